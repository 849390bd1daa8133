/*
 * Gson wrapper whose "data" object becomes a single Order; no success flag is read.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

public class GetOrderResponse {
    @SerializedName("data")
    private Order mOrder;

    public Order getmOrder() {
        return mOrder;
    }

    public void setmOrder(Order mOrder) {
        this.mOrder = mOrder;
    }
}
