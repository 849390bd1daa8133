/*
 * Sits between the employer presenter and the attached EmployerView instances. Each call wraps its
 * arguments in a command, registers it with viewCommands, forwards the call to every attached
 * view, and then marks the command as applied. Both commands use SkipStrategy, so a list or error
 * sent while no view is attached is dropped rather than replayed later. As a result, a reply that
 * arrives with no view attached is lost until the next onResume reloads the list.
 */
package com.galnelin.settings.employer;

import com.galnelin.model.UserData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class EmployerView$$State extends MvpViewState<EmployerView> implements EmployerView {

    @Override
    public void showEmployerList(List<UserData> employers) {
        ShowEmployerListCommand showEmployerListCommand = new ShowEmployerListCommand(employers);
        viewCommands.beforeApply(showEmployerListCommand);

        // With no view attached, the method returns before afterApply, so the call reaches no
        // view.
        if (hasNotView()) {
            return;
        }

        for (EmployerView view : views) {
            view.showEmployerList(employers);
        }

        viewCommands.afterApply(showEmployerListCommand);
    }

    public class ShowEmployerListCommand extends ViewCommand<EmployerView> {

        /**
         * Keeps the list reference so that apply hands the same list to a view. Its name differs
         * from the method's parameter, but it holds the same value.
         */
        public final List<UserData> employees;

        ShowEmployerListCommand(List<UserData> employees) {
            super("showEmployerList", SkipStrategy.class);
            this.employees = employees;
        }

        public void apply(EmployerView mvpView) {
            mvpView.showEmployerList(employees);
        }
    }


    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (EmployerView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<EmployerView> {

        /**
         * Keeps the message so that apply can repeat the same showError call on a view.
         */
        public final String error;
        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(EmployerView mvpView) {
            mvpView.showError(error);
        }
    }

}
