/*
 * Wraps a single ProductPayment from the reply's "data" object with a boxed "success" flag; it is
 * the one-item form of ProductsResponse.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

public class ProductResponse {
    @SerializedName("data")
    private ProductPayment product;
    @SerializedName("success")
    private Boolean mSuccess;

    public ProductPayment getData() {
        return product;
    }

    public void setData(ProductPayment productPayment) {
        product = productPayment;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
