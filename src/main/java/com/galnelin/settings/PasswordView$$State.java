/*
 * Sits between the password presenter and the attached PasswordView instances. Each call wraps its
 * arguments in a command, registers it with viewCommands, forwards the call to every attached
 * view, and then marks the command as applied. Both commands use SkipStrategy, so a call made
 * while no view is attached is dropped rather than replayed later.
 */
package com.galnelin.settings;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class PasswordView$$State extends MvpViewState<PasswordView> implements PasswordView {

    @Override
    public void success() {
        SuccessCommand successCommand = new SuccessCommand();
        viewCommands.beforeApply(successCommand);

        // With no view attached, the method returns before afterApply, so the call reaches no
        // view.
        if (hasNotView()) {
            return;
        }

        for (PasswordView view : views) {
            view.success();
        }

        viewCommands.afterApply(successCommand);
    }

    public class SuccessCommand extends ViewCommand<PasswordView> {

        SuccessCommand() {
            super("success", SkipStrategy.class);
        }

        public void apply(PasswordView mvpView) {
            mvpView.success();
        }
    }


    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PasswordView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<PasswordView> {

        /**
         * Keeps the message so that apply can repeat the same showError call on a view.
         */
        public final String error;
        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(PasswordView mvpView) {
            mvpView.showError(error);
        }
    }

}
