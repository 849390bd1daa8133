package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to creating goods: the stored item under "data".
 */
public class AddGoodResponse {
    @SerializedName("data")
    private Goods data;

    public Goods getData() {
        return data;
    }
}
