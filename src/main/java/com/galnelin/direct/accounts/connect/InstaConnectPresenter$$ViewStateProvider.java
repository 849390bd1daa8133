/*
 * Gives Moxy a fresh ConnectView$$State for InstaConnectPresenter, so the presenter's getViewState
 * calls pass through that state object rather than going straight to the activity.
 */
package com.galnelin.direct.accounts.connect;

import androidx.annotation.NonNull;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InstaConnectPresenter$$ViewStateProvider extends ViewStateProvider {

    @NonNull
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConnectView$$State();
    }


}
