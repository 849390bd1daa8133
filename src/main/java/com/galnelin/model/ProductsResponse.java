/*
 * Maps a reply whose "data" array holds ProductPayment entries, with a boxed success flag.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsResponse {
    /**
     * Starts empty, so getData returns an empty list when data is absent.
     */
    @SerializedName("data")
    private List<ProductPayment> products = new ArrayList<>();
    @SerializedName("success")
    private Boolean mSuccess;

    public List<ProductPayment> getData() {
        return products;
    }

    public void setData(List<ProductPayment> productsPayment) {
        products = productsPayment;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
