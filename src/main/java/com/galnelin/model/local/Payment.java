package com.galnelin.model.local;

import java.util.List;

/**
 * A payment kept on the device before it was sent to the server; id 0 until the server gives one.
 */
public class Payment {
    private int id;
    private String name;
    private List<Product> products;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<Product> getProducts() {
        return products;
    }
}
