/*
 * Sits between a presenter and its attached SubscriptionView instances: each call is wrapped in a
 * command, passed through viewCommands, then sent to every attached view.
 */
package com.galnelin.subscription;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class SubscriptionView$$State extends MvpViewState<com.galnelin.subscription.SubscriptionView>
        implements SubscriptionView {

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        // beforeApply runs before the view check, so the command reaches the command queue even
        // when no view is attached; with SkipStrategy it is not kept for later views, so a call
        // made with no view attached is dropped.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SubscriptionView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void subscribed(boolean isIssubscribe) {
        SubscribedCommand command = new SubscribedCommand(isIssubscribe);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (SubscriptionView view : views) {
            view.subscribed(isIssubscribe);
        }

        viewCommands.afterApply(command);
    }
    

    /**
     * Holds a showError argument so the call can be replayed on a view through apply.
     */
    public class ShowErrorCommand extends ViewCommand<com.galnelin.subscription.SubscriptionView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.galnelin.subscription.SubscriptionView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Same pattern as ShowErrorCommand, carrying the subscribed flag.
     */
    public class SubscribedCommand extends ViewCommand<com.galnelin.subscription.SubscriptionView> {
        public final boolean isIssubscribe;

        SubscribedCommand(boolean isIssubscribe) {
            super("subscribed", SkipStrategy.class);
            this.isIssubscribe = isIssubscribe;
        }

        @Override
        public void apply(com.galnelin.subscription.SubscriptionView mvpView) {
            mvpView.subscribed(isIssubscribe);
        }
    }
}
