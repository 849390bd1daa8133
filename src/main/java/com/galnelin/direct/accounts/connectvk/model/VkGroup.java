package com.galnelin.direct.accounts.connectvk.model;

import com.google.gson.annotations.SerializedName;

/**
 * A VK group the user may connect: id, name and avatar URL (key "image", as in GroupModel).
 */
public class VkGroup {
    private String id;
    private String name;
    @SerializedName("image")
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
