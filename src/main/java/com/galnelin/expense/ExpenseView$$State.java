/*
 * Sits between ExpensePresenter and its attached ExpenseView instances. Each view call is wrapped
 * in a command and passed to beforeApply on the command queue. It is then forwarded to every
 * attached view and finally reported through afterApply. Both commands use SkipStrategy, so
 * neither is kept for replay to a view that attaches later.
 */
package com.galnelin.expense;

import com.galnelin.model.expense.Expense;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ExpenseView$$State extends MvpViewState<ExpenseView> implements ExpenseView {

    @Override
    public void showError(String text) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(text);
        viewCommands.beforeApply(showErrorCommand);

        // With no view attached the call returns after beforeApply, so the error is dropped and
        // afterApply never runs.
        if (hasNotView()) {
            return;
        }

        for(ExpenseView view : views) {
            view.showError(text);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ExpenseView> {
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ExpenseView mvpView) {
            mvpView.showError(text);
        }
    }

    @Override
    public void showExpenses(List<Expense> expenses) {
        ShowExpensesCommand showExpensesCommand = new ShowExpensesCommand(expenses);
        viewCommands.beforeApply(showExpensesCommand);

        // As in showError, a list sent while no view is attached is not delivered.
        if (hasNotView()) {
            return;
        }

        for(ExpenseView view : views) {
            view.showExpenses(expenses);
        }

        viewCommands.afterApply(showExpensesCommand);
    }

    public class ShowExpensesCommand extends ViewCommand<ExpenseView> {
        public final List<Expense> expenses;

        ShowExpensesCommand(List<Expense> expenses) {
            super("showExpenses", SkipStrategy.class);
            this.expenses = expenses;
        }

        @Override
        public void apply(ExpenseView mvpView) {
            mvpView.showExpenses(expenses);
        }
    }
}
