/*
 * Supplies Moxy with the view state for EmployerPresenter. Each call returns a new
 * EmployerView$$State, and the presenter's view calls pass through it.
 */
package com.galnelin.settings.employer;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EmployerPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Create ViewState instance
        return new EmployerView$$State();
    }
}
