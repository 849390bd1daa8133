package com.galnelin.model.chat;

/**
 * The messenger's sign-in token, under "message" of its registration reply.
 */
public class JwtTokenData {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
