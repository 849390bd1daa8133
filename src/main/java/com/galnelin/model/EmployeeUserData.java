package com.galnelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "employee" block of a profile: the user's role as an employee and the count of their
 * employees. Serializable because UserData is.
 */
public class EmployeeUserData implements Serializable {
    @SerializedName("role")
    private int role;
    @SerializedName("count")
    private int count;

    public int getRole() {
        return role;
    }

    public int getCount() {
        return count;
    }
}
