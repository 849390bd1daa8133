package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

/**
 * A reply read only for its "message" text, e.g. an error body.
 */
public class BaseResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
