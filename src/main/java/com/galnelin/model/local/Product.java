package com.galnelin.model.local;

/**
 * A product kept on the device before it was sent to the server; id 0 until the server gives one.
 * Price and volume are kept as typed.
 */
public class Product {
    private int id;
    private String name;
    private String price;
    private String volume;
    private double priceOneItem;

    public Product(String name, String price, String volume) {
        this.name = name;
        this.price = price;
        this.volume = volume;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public double getPriceOneItem() {
        return priceOneItem;
    }
}
