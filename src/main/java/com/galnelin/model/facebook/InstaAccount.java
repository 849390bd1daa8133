package com.galnelin.model.facebook;

/**
 * A linked messenger account as listed: avatar, name and social type.
 */
public class InstaAccount {
    private String avatar;
    private String name;
    private String socialType;

    public InstaAccount(String avatar, String name, String socialType) {
        this.avatar = avatar;
        this.name = name;
        this.socialType = socialType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSocialType() {
        return socialType;
    }
}
