package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cost-price product: its price for the given volume (kept as text) and the price of one unit.
 * The products API names the unit price "price_one_item", the payments API "priceOneItem".
 * Passed in Intent extras and inside PaymentApi, so Serializable.
 */
public class ProductPayment implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("volume")
    private String volume;
    @SerializedName("price")
    private double price;
    @SerializedName(value = "price_one_item", alternate = {"priceOneItem"})
    private double priceOneItem;

    public ProductPayment(int id, String name, String volume, double price, double priceOneItem) {
        this.id = id;
        this.name = name;
        this.volume = volume;
        this.price = price;
        this.priceOneItem = priceOneItem;
    }

    /**
     * The unit price stays 0 until setPriceOneItem.
     */
    public ProductPayment(int id, String name, String volume, double price) {
        this.id = id;
        this.name = name;
        this.volume = volume;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceOneItem() {
        return priceOneItem;
    }

    public void setPriceOneItem(double priceOneItem) {
        this.priceOneItem = priceOneItem;
    }
}
