/*
 * Reads a profile reply: the "data" object becomes a UserData, exposed as getUserData, beside a
 * boxed "success" flag that is null if the key is missing.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("success")
    private Boolean mSuccess;
    @SerializedName("data")
    private UserData mUserData;

    public UserData getUserData() {
        return mUserData;
    }

    public void setUserData(UserData data) {
        mUserData = data;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
