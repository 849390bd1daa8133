package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item of the goods catalogue, also an order line under Order's "items", where volume is the
 * amount ordered. Passed through Java serialization in Intent extras and inside Order.
 */
public class Goods implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;
    @SerializedName("costprice")
    private double costprice;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("description")
    private String description;
    @SerializedName("description2")
    private String description2;
    @SerializedName("articul1")
    private String articul1;
    @SerializedName("articul2")
    private String articul2;
    @SerializedName("volume")
    private double volume;

    /**
     * Builds the local copy of an item sent to the server, which sends volume "1" with it.
     */
    public Goods(int id, String name, double price, double costprice, int quantity, String description, String articul1, String articul2, String description2) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.costprice = costprice;
        this.quantity = quantity;
        this.description = description;
        this.articul1 = articul1;
        this.articul2 = articul2;
        this.description2 = description2;
        this.volume = 1;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getCostprice() {
        return costprice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_2() {
        return description2;
    }

    public String getArticul1() {
        return articul1;
    }

    public String getArticul2() {
        return articul2;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
