/*
 * A plain mutable record for one group entry with seven fields: five strings and two ints. The
 * constructor sets all seven fields together. Each field has a getter and a setter that read or
 * replace it without any checks.
 */
package com.galnelin.direct.accounts.connectvk.model;

public class VkApiGroup {
    /**
     * The string fields are stored exactly as passed. Nothing here rejects null or empty values,
     * so callers decide what a missing value means.
     */
    private String _id;
    private String userId;
    private String vk_userId;
    private String vk_group_name;
    private String vk_group_avatar;
    /**
     * Unlike the string user ids, the group id is a primitive int and can never be null. A caller
     * without a real id must still pass some number, such as 0.
     */
    private int vk_group_id;

    private int server_id;

    /**
     * The argument order must match the field order here. The two trailing ints are easy to swap,
     * because the compiler cannot tell them apart.
     */
    public VkApiGroup(String _id, String userId, String vk_userId, String vk_group_name, String vk_group_avatar, int vk_group_id, int server_id) {
        this._id = _id;
        this.userId = userId;
        this.vk_userId = vk_userId;
        this.vk_group_name = vk_group_name;
        this.vk_group_avatar = vk_group_avatar;
        this.vk_group_id = vk_group_id;
        this.server_id=server_id;
    }

    public String get_id() { return _id; }

    public int getServer_id() {
        return server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVk_userId() {
        return vk_userId;
    }

    public void setVk_userId(String vk_userId) {
        this.vk_userId = vk_userId;
    }

    public String getVk_group_name() {
        return vk_group_name;
    }

    public void setVk_group_name(String vk_group_name) {
        this.vk_group_name = vk_group_name;
    }

    public String getVk_group_avatar() {
        return vk_group_avatar;
    }

    public void setVk_group_avatar(String vk_group_avatar) {
        this.vk_group_avatar = vk_group_avatar;
    }

    public int getVk_group_id() {
        return vk_group_id;
    }

    public void setVk_group_id(int vk_group_id) {
        this.vk_group_id = vk_group_id;
    }
}
