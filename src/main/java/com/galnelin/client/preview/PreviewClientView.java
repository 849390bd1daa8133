/*
 * Declares the three callbacks that the preview presenter drives; @Skip gives each of them
 * SkipStrategy, which matches the generated state.
 */
package com.galnelin.client.preview;

import com.galnelin.model.Order;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface PreviewClientView extends MvpView {

    void showError(String message);

    void showClientOrders(List<Order> clientOrderList, double totalPrice, boolean showOnlyNewOrders);

    void orderStatusUpdated(int position, int status);
}
