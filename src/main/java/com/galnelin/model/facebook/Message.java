/*
 * Bundles a user id, a Facebook user id, name and avatar with a list of Instagram entries. Every
 * value is set once in the constructor and exposed only by getters.
 */
package com.galnelin.model.facebook;

import java.util.List;

public class Message {

    private String userId;
    private String fb_userId;
    private String fb_username;
    private String fb_user_avatar;
    private List<Instagram> instagram;

    public Message(String userId, String fb_userId, String fb_username, String fb_user_avatar, List<Instagram> instagram) {
        this.userId = userId;
        this.fb_userId = fb_userId;
        this.fb_username = fb_username;
        this.fb_user_avatar = fb_user_avatar;
        // The list reference is kept as passed, and getInstagram returns that same object rather
        // than a copy.
        this.instagram = instagram;
    }

    public String getUserId() {
        return userId;
    }

    public String getFb_userId() {
        return fb_userId;
    }

    public String getFb_username() {
        return fb_username;
    }

    public String getFb_user_avatar() {
        return fb_user_avatar;
    }

    public List<Instagram> getInstagram() {
        return instagram;
    }
}
