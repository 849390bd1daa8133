/*
 * Callbacks that AddExpensePresenter sends to the add or edit expense screen.
 */
package com.galnelin.expense.add;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface AddExpenseView extends MvpView {

    void expenseAdded();
    void showError(String error);
}
