/*
 * The two calls the presenter makes on the activity; @Skip means neither is kept for replay.
 */
package com.galnelin.contact;

import com.galnelin.model.Order;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
interface ContactOrdersView extends MvpView {

    void showOrders(List<Order> orders);

    void showError(String error);
}
