/*
 * Carries four string values for one Instagram profile entry, set only through the constructor and
 * read through getters, since the class has no setters. Message keeps a list of these alongside
 * its own Facebook fields.
 */
package com.galnelin.model.facebook;

public class Instagram {

    private String fb_userId;
    private String instagram_profile_name;
    private String instagram_profile_avatar;
    private String instagram_profile_id;

    /**
     * Arguments are stored in the order given; nothing is checked, so any of them may be null.
     */
    public Instagram(String fb_userId, String instagram_profile_name, String instagram_profile_avatar, String instagram_profile_id) {
        this.fb_userId = fb_userId;
        this.instagram_profile_name = instagram_profile_name;
        this.instagram_profile_avatar = instagram_profile_avatar;
        this.instagram_profile_id = instagram_profile_id;
    }

    public String getFb_userId() {
        return fb_userId;
    }

    public String getInstagram_profile_name() {
        return instagram_profile_name;
    }

    public String getInstagram_profile_avatar() {
        return instagram_profile_avatar;
    }

    public String getInstagram_profile_id() {
        return instagram_profile_id;
    }
}
