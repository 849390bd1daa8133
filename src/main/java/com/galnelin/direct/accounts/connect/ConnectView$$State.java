/*
 * Moxy view state between InstaConnectPresenter and the attached ConnectView instances. Each call
 * wraps its arguments in a command, hands it to the command queue before and after forwarding, and
 * calls the same method on every attached view. Both commands use SkipStrategy.
 */
package com.galnelin.direct.accounts.connect;

import androidx.annotation.NonNull;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ConnectView$$State extends MvpViewState<ConnectView> implements ConnectView {

    @Override
    public void onConnected() {
        OnConnectedCommand onConnectedCommand
                = new OnConnectedCommand();
        viewCommands.beforeApply(onConnectedCommand);

        // With no view attached the call stops after beforeApply, and under SkipStrategy the
        // command is not queued, so a result arriving then, such as during a rotation, is not
        // replayed later.
        if (hasNotView()) return;

        for (ConnectView v : views) {
            v.onConnected();
        }

        viewCommands.afterApply(onConnectedCommand);
    }



    @Override
    public void onError(String message) {
        OnErrorCommand onErrorCommand
                = new OnErrorCommand(message);
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) return;

        for (ConnectView v : views) {
            v.onError(message);
        }

        viewCommands.afterApply(onErrorCommand);
    }

public class OnConnectedCommand extends ViewCommand<ConnectView> {
        OnConnectedCommand() {
            super("onConnected", SkipStrategy.class);
        }

        @Override
        public void apply(@NonNull ConnectView mvpView) {
            mvpView.onConnected();
        }
    }

    public class OnErrorCommand extends ViewCommand<ConnectView> {

        /**
         * Kept in the command so apply can repeat the call with the same text.
         */
        public final String message;

        OnErrorCommand(String message) {
            super("onError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(@NonNull ConnectView mvpView) {
            mvpView.onError(message);
        }
    }

}
