/*
 * Gives the presenter framework a new ConnectVkView$$State each time one is asked for.
 */
package com.galnelin.direct.accounts.connectvk;

import androidx.annotation.NonNull;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConnectVkPresenter$$ViewStateProvider extends ViewStateProvider {

    public ConnectVkPresenter$$ViewStateProvider() {
        super();
    }

    @NonNull
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConnectVkView$$State();
    }

}
