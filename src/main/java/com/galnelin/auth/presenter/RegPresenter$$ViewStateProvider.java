/*
 * Supplies Moxy with a new RegView$$State each time a view state is requested for this presenter.
 */
package com.galnelin.auth.presenter;

import com.galnelin.auth.view.RegView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegPresenter$$ViewStateProvider extends ViewStateProvider {
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RegView$$State();
    }
}
