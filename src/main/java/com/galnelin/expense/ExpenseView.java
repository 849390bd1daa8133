/*
 * View contract for showing an error text or an expense list, with @Skip covering both.
 */
package com.galnelin.expense;

import com.galnelin.model.expense.Expense;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ExpenseView extends MvpView {
    void showError(String text);
    void showExpenses(List<Expense> expenses);
}
