package com.galnelin.model.local;

import com.galnelin.model.Order;

import java.util.List;

/**
 * A phone contact with the orders made for it, kept on the device.
 */
public class Contact {
    private String name;
    private String phone;
    private List<Order> orders;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
