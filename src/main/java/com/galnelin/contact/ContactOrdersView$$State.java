/*
 * Moxy view state for ContactOrdersView: each call is wrapped in a command, passed to the command
 * queue before and after it reaches the attached views, and dropped early when no view is
 * attached.
 */
package com.galnelin.contact;

import com.galnelin.model.Order;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ContactOrdersView$$State extends MvpViewState<com.galnelin.contact.ContactOrdersView> implements com.galnelin.contact.ContactOrdersView {

    @Override
    public void showOrders(List<Order> orders) {
        // beforeApply runs before the view check, so the queue sees the command even when no view
        // is attached.
        ShowOrdersCommand showOrdersCommand = new ShowOrdersCommand(orders);
        viewCommands.beforeApply(showOrdersCommand);

        // With no view attached no view gets the call, and a view attached later does not get it
        // either, since SkipStrategy keeps nothing for replay.
        if (hasNotView()) return;

        for (com.galnelin.contact.ContactOrdersView view : views) {
            view.showOrders(orders);
        }

        viewCommands.afterApply(showOrdersCommand);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (com.galnelin.contact.ContactOrdersView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * apply replays the call on one view; the stored list is the caller's own list, not a copy.
     */
    public class ShowOrdersCommand extends ViewCommand<com.galnelin.contact.ContactOrdersView> {
        public final List<Order> orders;

        ShowOrdersCommand(List<Order> orders) {
            super("showOrders", SkipStrategy.class);
            this.orders = orders;
        }

        @Override
        public void apply(com.galnelin.contact.ContactOrdersView mvpView) {
            mvpView.showOrders(orders);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.galnelin.contact.ContactOrdersView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.galnelin.contact.ContactOrdersView mvpView) {
            mvpView.showError(error);
        }
    }

}
