/*
 * Gson target for a reply whose "data" array holds UserData entries and whose "success" flag is a
 * boxed Boolean.
 */
package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployerResponse {
    /**
     * Starts as an empty list, so getData returns an empty list, not null, when the reply has no
     * data key.
     */
    @SerializedName("data")
    private List<UserData> employees = new ArrayList<>();
    @SerializedName("success")
    private Boolean mSuccess;

    public List<UserData> getData() {
        return employees;
    }

    public void setData(List<UserData> employees) {
        this.employees = employees;
    }

    public Boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(Boolean success) {
        mSuccess = success;
    }

}
