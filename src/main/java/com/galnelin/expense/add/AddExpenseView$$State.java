/*
 * Stands between the presenter and its attached AddExpenseView objects. Each call wraps itself in
 * a command, hands it to the command queue and forwards it to every attached view. Both commands
 * use SkipStrategy, so the queue keeps nothing, and a call made while no view is attached is lost.
 */
package com.galnelin.expense.add;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AddExpenseView$$State extends MvpViewState<AddExpenseView> implements AddExpenseView {
    public AddExpenseView$$State() {

    }

    @Override
    public void expenseAdded() {
        AddExpenseView$$State.ExpenseAddedCommand expenseAddedCommand = new AddExpenseView$$State.ExpenseAddedCommand();
        viewCommands.beforeApply(expenseAddedCommand);

        // Returning here after beforeApply drops the call, since SkipStrategy does not store it
        // for a later view.
        if(this.hasNotView()) {
            return;
        }

        Iterator<AddExpenseView> iterator = views.iterator();

        while(iterator.hasNext()) {
            AddExpenseView view = iterator.next();
            view.expenseAdded();
        }

        // afterApply runs only after every attached view has handled the call.
        viewCommands.afterApply(expenseAddedCommand);
    }

    @Override
    public void showError(String error) {
        AddExpenseView$$State.ShowErrorCommand showErrorCommand = new AddExpenseView$$State.ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator<AddExpenseView> iterator = views.iterator();

        while(iterator.hasNext()) {
            AddExpenseView view = iterator.next();
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<AddExpenseView> {
        /**
         * Keeps the error text so apply can hand it to a view.
         */
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AddExpenseView mvpView) {
            mvpView.showError(this.text);
        }
    }

    public class ExpenseAddedCommand extends ViewCommand<AddExpenseView> {
        ExpenseAddedCommand() {
            super("expenseAdded", SkipStrategy.class);
        }

        @Override
        public void apply(AddExpenseView mvpView) {
            mvpView.expenseAdded();
        }
    }
}
