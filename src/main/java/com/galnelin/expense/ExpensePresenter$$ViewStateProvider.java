/*
 * Supplies Moxy with a new ExpenseView$$State that relays commands to ExpensePresenter's views.
 */
package com.galnelin.expense;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ExpensePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExpenseView$$State();
    }
}
