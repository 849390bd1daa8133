/*
 * Holds one parsed reply: a Client read from the JSON key "data" and a success flag read from
 * "success". Gson fills both fields through the annotations, and the setters let callers replace
 * either value.
 */
package com.galnelin.model.client;

import com.google.gson.annotations.SerializedName;

public class ClientResponse {

    @SerializedName("data")
    private Client data;

    /**
     * The JSON key "success" lands in a field named isSuccessful, which isSuccessful() and
     * setSuccessful() read and write.
     */
    @SerializedName("success")
    private boolean isSuccessful;

    public ClientResponse(Client data, boolean isSuccessful) {
        this.data = data;
        this.isSuccessful = isSuccessful;
    }

    public Client getData() {
        return data;
    }

    public void setData(Client data) {
        this.data = data;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }
}
