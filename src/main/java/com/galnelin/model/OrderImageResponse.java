/*
 * Gson target for a reply whose list sits under "images" rather than "data", plus a boxed
 * "success" flag.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderImageResponse {
    /**
     * No initializer, so getImages returns null, not an empty list, when the key is missing.
     */
    @SerializedName("images")
    private ArrayList<OrderImage> mImages;

    @SerializedName("success")
    private Boolean mSuccess;

    public ArrayList<OrderImage> getImages() {
        return mImages;
    }

    public void setImages(ArrayList<OrderImage> data) {
        mImages = data;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
