/*
 * Sits between AccountListPresenter and the attached AccountListView instances. Each method wraps
 * its call in a command and lets viewCommands see it first. It then calls every attached view and
 * finally reports the command as applied. All three commands use SkipStrategy, under which Moxy
 * keeps nothing in the queue. A call made while no view is attached is therefore lost rather than
 * replayed when a view attaches later.
 */
package com.galnelin.direct.accounts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AccountListView$$State extends MvpViewState<AccountListView> implements AccountListView {
    @Override
    public void onVkConfirmed(boolean authorized) {
        OnVkConfirmedCommand onVkConfirmedCommand = new OnVkConfirmedCommand(authorized);
        viewCommands.beforeApply(onVkConfirmedCommand);

        // Returning here after beforeApply drops the call, because SkipStrategy did not queue it.
        if (hasNotView()) {
            return;
        }

        for (AccountListView view : views) {
            view.onVkConfirmed(authorized);
        }

        // Runs only after every attached view has received the call.
        viewCommands.afterApply(onVkConfirmedCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountListView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(int stringId) {
        ShowError1Command showError1Command = new ShowError1Command(stringId);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (AccountListView view : views) {
            view.showError(stringId);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * The int overload's command shares the "showError" tag with ShowErrorCommand; the 1 only
     * separates the class names.
     */
    public class ShowError1Command extends ViewCommand<AccountListView> {
        public final int stringId;

        ShowError1Command(int stringId) {
            super("showError", SkipStrategy.class);
            this.stringId = stringId;
        }

        /**
         * Used when Moxy replays a stored command to a view, which SkipStrategy never leaves it to
         * do.
         */
        @Override
        public void apply(AccountListView mvpView) {
            mvpView.showError(stringId);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AccountListView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AccountListView mvpView) {
            mvpView.showError(error);
        }
    }

    public class OnVkConfirmedCommand extends ViewCommand<AccountListView> {
        public final boolean authorized;

        OnVkConfirmedCommand(boolean authorized) {
            super("onVkConfirmed", SkipStrategy.class);
            this.authorized = authorized;
        }

        @Override
        public void apply(AccountListView mvpView) {
            mvpView.onVkConfirmed(authorized);
        }
    }
}
