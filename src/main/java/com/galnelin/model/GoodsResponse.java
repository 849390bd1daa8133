/*
 * Gson target for a reply carrying a "data" array of Goods and a boxed "success" flag that is null
 * when the key is absent.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GoodsResponse {
    /**
     * Empty by default, so callers can iterate without a null check when data is missing.
     */
    @SerializedName("data")
    private List<Goods> goods = new ArrayList<>();
    @SerializedName("success")
    private Boolean mSuccess;

    public List<Goods> getData() {
        return goods;
    }

    public void setData(List<Goods> goods) {
        this.goods = goods;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
