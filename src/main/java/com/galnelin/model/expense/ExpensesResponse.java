package com.galnelin.model.expense;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the expenses list. Gson maps the JSON keys "data" and "success" onto these fields.
 */
public class ExpensesResponse {

    @SerializedName("data")
    private List<Expense> data;

    @SerializedName("success")
    private boolean isSuccessful;

    public List<Expense> getData() {
        return data;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
