/*
 * Event pairing a selected date string with a list of orders, both stored as given and returned
 * unchanged by the two getters.
 */
package com.galnelin.events;

import com.galnelin.model.Order;

import java.util.List;

public class UpdateAllOrders {

    private String selectedDate;
    private List<Order> orderList;

    public UpdateAllOrders(String selectedDate, List<Order> orderList) {
        this.selectedDate = selectedDate;
        this.orderList = orderList;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public List<Order> getOrderFromApi() {
        return orderList;
    }
}
