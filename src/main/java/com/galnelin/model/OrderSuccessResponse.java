/*
 * Reads a reply that carries an order id under "orderId" and a full Order under "order", with a
 * boxed success flag.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

public class OrderSuccessResponse {
    /**
     * Primitive, so it reads 0 rather than null when orderId is absent.
     */
    @SerializedName("orderId")
    private int mOrderId;
    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("order")
    private Order mOrder;

    public int getOrderId() {
        return mOrderId;
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    public Order getmOrder() {
        return mOrder;
    }

    public void setmOrder(Order mOrder) {
        this.mOrder = mOrder;
    }
}
