/*
 * Gson target for a messenger registration reply, holding the JwtTokenData found under the JSON
 * key "message".
 */
package com.galnelin.model.chat;

import com.google.gson.annotations.SerializedName;

public class MessengerRegistrationResponse {
    private boolean success;

    @SerializedName("message")
    private JwtTokenData message;

    public JwtTokenData getMessage() {
        return message;
    }

    public void setMessage(JwtTokenData message) {
        this.message = message;
    }
}
