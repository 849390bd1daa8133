/*
 * Supplies Moxy with a new AuthFView$$State each time a view state is requested for this
 * presenter.
 */
package com.galnelin.auth.presenter;

import com.galnelin.auth.view.AuthFView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AuthFPresenter$$ViewStateProvider extends ViewStateProvider {
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthFView$$State();
    }
}
