/*
 * Stands in for the view inside the presenter. Each ConnectVkView call becomes a command object,
 * is handed to the command queue, and is forwarded to every view attached at that moment. Every
 * command uses SkipStrategy, so a call made while no view is attached is dropped rather than
 * replayed later.
 */
package com.galnelin.direct.accounts.connectvk;

import androidx.annotation.NonNull;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ConnectVkView$$State extends MvpViewState<ConnectVkView> implements ConnectVkView {

    public class OnCodeSendedCommand extends ViewCommand<ConnectVkView> {
        OnCodeSendedCommand() {
            // The tag names the method. Both showError commands share the tag "showError".
            super("onCodeSended", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectVkView mvpView) {
            mvpView.onCodeSended();
        }
    }


    public class ShowErrorCommand extends ViewCommand<ConnectVkView> {
        public final int code;

        ShowErrorCommand(int code) {
            super("showError", SkipStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(@NonNull ConnectVkView mvpView) {
            mvpView.showError(code);
        }
    }


    /**
     * The String overload of showError, carrying raw text where ShowErrorCommand carries a
     * resource id.
     */
    public class ShowError1Command extends ViewCommand<ConnectVkView> {
        public final String errorText;

        ShowError1Command(String errorText) {
            super("showError", SkipStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(@NonNull ConnectVkView mvpView) {
            mvpView.showError(errorText);
        }
    }

    @Override
    public void onCodeSended() {
        ConnectVkView$$State.OnCodeSendedCommand command = new ConnectVkView$$State.OnCodeSendedCommand();
        // Queue hook runs before the no-view check, so the strategy sees every call, including
        // ones with no view to receive them.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        // Reaches each attached view, so more than one view would each get the call.
        for (com.galnelin.direct.accounts.connectvk.ConnectVkView view : views) {
            view.onCodeSended();
        }

        // Runs only when views were present; under SkipStrategy the command is not kept
        // afterwards.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int code) {
        ConnectVkView$$State.ShowErrorCommand command = new ConnectVkView$$State.ShowErrorCommand(code);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (com.galnelin.direct.accounts.connectvk.ConnectVkView view : views) {
            view.showError(code);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String errText) {
        ConnectVkView$$State.ShowError1Command command = new ConnectVkView$$State.ShowError1Command(errText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (com.galnelin.direct.accounts.connectvk.ConnectVkView view : views) {
            view.showError(errText);
        }

        viewCommands.afterApply(command);
    }

}
