/*
 * Holds one parsed reply: an Expense read from the JSON key "data" and a success flag read from
 * "success". Gson fills both fields through the annotations, and the setters let callers replace
 * either value.
 */
package com.galnelin.model.expense;

import com.google.gson.annotations.SerializedName;

public class ExpenseResponse {

    @SerializedName("data")
    private Expense data;

    /**
     * The JSON key "success" lands in isSuccessful, which isSuccessful() and setSuccessful() read
     * and write.
     */
    @SerializedName("success")
    private boolean isSuccessful;


    public ExpenseResponse(Expense data, boolean isSuccessful) {
        this.data = data;
        this.isSuccessful = isSuccessful;
    }

    public Expense getData() {
        return data;
    }

    public void setData(Expense data) {
        this.data = data;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }
}
