package com.galnelin.orders;

import com.galnelin.model.Order;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

/**
 * The order list of the main tab. Nothing is kept for replay.
 */
@Skip
public interface OrderHistoryView extends MvpView {
    void showOrders(List<Order> orders);

    void showErrorMessage(String message);

    void showEndSubscribtion(boolean isEndSubscribe);

    void showDate(String date);

    void showOwnerSubsctiption();

    void showHistoryByDate();
}
