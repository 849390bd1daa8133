/*
 * Gson target for a reply whose "data" array holds PaymentApi entries, plus a boxed "success"
 * flag.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentsResponse {
    /**
     * Starts empty, so a reply without data yields an empty list rather than null.
     */
    @SerializedName("data")
    private List<PaymentApi> payments = new ArrayList<>();
    @SerializedName("success")
    private Boolean mSuccess;

    public List<PaymentApi> getData() {
        return payments;
    }

    public void setData(List<PaymentApi> payments) {
        this.payments = payments;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
