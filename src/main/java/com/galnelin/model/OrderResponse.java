/*
 * Maps a reply that carries a list of Orders under "data", a boxed success flag, and an
 * EmployerSubscribe block under the camelCase key employerSubscribe.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse {
    /**
     * Unlike most list responses here, this list has no default, so getData returns null when data
     * is absent.
     */
    @SerializedName("data")
    private List<Order> orders;
    @SerializedName("success")
    private Boolean mSuccess;
    /**
     * Null unless the reply includes the employerSubscribe object.
     */
    @SerializedName("employerSubscribe")
    private EmployerSubscribe employerSubscribe;

    public List<Order> getData() {
        return orders;
    }

    public void setData(List<Order> orders) {
        this.orders = orders;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

    public EmployerSubscribe getEmployerSubscribe() {
        return employerSubscribe;
    }

    public void setEmployerSubscribe(EmployerSubscribe employerSubscribe) {
        this.employerSubscribe = employerSubscribe;
    }
}
