package com.galnelin.model.client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the clients list. Gson maps the JSON keys "data" and "success" onto these fields.
 */
public class ClientsResponse {

    @SerializedName("data")
    private List<Client> data;

    @SerializedName("success")
    private boolean isSuccessful;

    public List<Client> getData() {
        return data;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }
}
