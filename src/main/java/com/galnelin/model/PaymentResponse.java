/*
 * Wraps a single PaymentApi from the reply's "data" object with a boxed success flag;
 * PaymentsResponse reads the list form of the same key.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    @SerializedName("data")
    private PaymentApi payment;
    @SerializedName("success")
    private Boolean mSuccess;

    public PaymentApi getData() {
        return payment;
    }

    public void setData(PaymentApi payment) {
        this.payment = payment;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
