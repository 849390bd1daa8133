/*
 * Holds one expense record, either read by Gson or built on the device through the constructor.
 * Every field is fixed after creation, since there are no setters.
 */
package com.galnelin.model.expense;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An expense. created_at_user is the date the user gave it ("yyyy-MM-dd..."); status 1 marks it
 * deleted on the server. Passed in Intent extras, so Serializable.
 */
public class Expense implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("seller_id")
    private int sellerId;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private double price;
    @SerializedName("status")
    private int status;
    @SerializedName("created_at_user")
    private String createdAtUser;

    /**
     * Sets all six fields at once. Callers building an expense locally must supply the date text
     * in the server's format themselves.
     */
    public Expense(int id, int sellerId, String name, double price, int status, String createdAtUser) {
        this.id = id;
        this.sellerId = sellerId;
        this.name = name;
        this.price = price;
        this.status = status;
        this.createdAtUser = createdAtUser;
    }

    public int getId() {
        return id;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the created_at_user text untouched; any date parsing is left to the caller.
     */
    public String getCreatedAtUserDate() {
        return createdAtUser;
    }
}
