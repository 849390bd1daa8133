/*
 * Supplies the view state Moxy places between AddExpensePresenter and its views; each call returns
 * a new AddExpenseView$$State.
 */
package com.galnelin.expense.add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddExpensePresenter$$ViewStateProvider extends ViewStateProvider {
    public AddExpensePresenter$$ViewStateProvider() {

    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddExpenseView$$State();
    }
}
