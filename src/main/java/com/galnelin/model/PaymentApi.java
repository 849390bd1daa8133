package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A cost-price payment: a named set of products. checked and newCount are set on the device when
 * the payment is picked for an order. Passed in Intent extras, so Serializable.
 */
public class PaymentApi implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("products")
    private List<ProductPayment> products;
    private boolean checked;
    private double newCount;

    public PaymentApi(int id, String name, List<ProductPayment> products) {
        this.id = id;
        this.name = name;
        this.products = products;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductPayment> getProducts() {
        return products;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getNewCount() {
        return newCount;
    }

    public void setNewCount(double newCount) {
        this.newCount = newCount;
    }
}
