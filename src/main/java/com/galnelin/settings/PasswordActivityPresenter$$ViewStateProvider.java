/*
 * Supplies Moxy with the view state for PasswordActivityPresenter. Each call returns a new
 * PasswordView$$State, and the presenter's view calls pass through it.
 */
package com.galnelin.settings;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PasswordActivityPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Create ViewState instance
        return new PasswordView$$State();
    }
}
