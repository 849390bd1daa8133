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

    /** Groups are equal by id, so a group read again from storage is still found among the ticked ones. */
    @Override
    public boolean equals(Object o) {
        return o instanceof VkGroup && java.util.Objects.equals(id, ((VkGroup) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
