package com.galnelin.direct.accounts.connectvk.model;

import java.util.List;

/**
 * Reply to the VK user token: success and, under "message", the groups the user may connect.
 */
public class VkRegResponse {
    private boolean success;
    private List<VkGroup> message;

    public boolean getSuccess() {
        return success;
    }

    public List<VkGroup> getMessage() {
        return message;
    }
}
