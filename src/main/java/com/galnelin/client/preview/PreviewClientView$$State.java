/*
 * Moxy view state for PreviewClientView. Each view method wraps its arguments in a command, passes
 * the command to viewCommands.beforeApply, calls the method on every attached view and then calls
 * afterApply. Every command here uses SkipStrategy, so a call made while no view is attached is
 * dropped and is not replayed when a view attaches later.
 */
package com.galnelin.client.preview;

import com.galnelin.model.Order;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class PreviewClientView$$State extends MvpViewState<PreviewClientView> implements PreviewClientView {
    @Override
    public void showError(String message) {

        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);

        // With no view attached the call ends here, after beforeApply, and no view receives it.
        if (hasNotView()) return;

        // Each attached view receives the same arguments, in the order the views are held.
        for(PreviewClientView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showClientOrders(List<Order> clientOrderList, double totalPrice, boolean showOnlyNewOrders) {

        ShowClientOrdersCommand showClientOrdersCommand = new ShowClientOrdersCommand(clientOrderList, totalPrice, showOnlyNewOrders);
        viewCommands.beforeApply(showClientOrdersCommand);

        if (hasNotView()) return;

        for(PreviewClientView view : views) {
            view.showClientOrders(clientOrderList, totalPrice, showOnlyNewOrders);
        }

        viewCommands.afterApply(showClientOrdersCommand);
    }

    @Override
    public void orderStatusUpdated(int position, int status) {

        OrderStatusUpdatedCommand orderStatusUpdatedCommand = new OrderStatusUpdatedCommand(position, status);
        viewCommands.beforeApply(orderStatusUpdatedCommand);

        if (hasNotView()) return;

        for(PreviewClientView view : views) {
            view.orderStatusUpdated(position, status);
        }

        viewCommands.afterApply(orderStatusUpdatedCommand);
    }

    /**
     * Holds the message so Moxy's strategy can replay it through apply.
     */
    public class ShowErrorCommand extends ViewCommand<PreviewClientView> {
        public final String message;

        ShowErrorCommand(String message)
        {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PreviewClientView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Keeps the order list by reference together with the total and the flag, and apply passes
     * them to the view unchanged.
     */
    public class ShowClientOrdersCommand extends ViewCommand<PreviewClientView> {
        public final List<Order> clientOrderList;
        public final double totalPrice;
        public final boolean showOnlyNewOrders;

        ShowClientOrdersCommand(List<Order> clientOrderList, double totalPrice, boolean showOnlyNewOrders)
        {
            super("showClientOrders", SkipStrategy.class);
            this.clientOrderList = clientOrderList;
            this.totalPrice = totalPrice;
            this.showOnlyNewOrders = showOnlyNewOrders;
        }

        @Override
        public void apply(PreviewClientView mvpView) {
            mvpView.showClientOrders(clientOrderList, totalPrice, showOnlyNewOrders);
        }
    }

    /**
     * Carries the list position and the status the server returned for one order update.
     */
    public class OrderStatusUpdatedCommand extends ViewCommand<PreviewClientView> {
        public final int position;
        public final int status;

        OrderStatusUpdatedCommand(int position, int status)
        {
            super("orderStatusUpdated", SkipStrategy.class);
            this.position = position;
            this.status = status;
        }

        @Override
        public void apply(PreviewClientView mvpView) {
            mvpView.orderStatusUpdated(position, status);
        }
    }
}
