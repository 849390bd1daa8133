package com.galnelin.direct.accounts.connectvk.model;

import java.util.List;

/**
 * Reply listing the connected VK groups: success and, under "message", the groups.
 */
public class VkGroupSelectResponse {
    private boolean success;
    private List<VkApiGroup> message;

    public boolean isSuccess() {
        return success;
    }

    public List<VkApiGroup> getMessage() {
        return message;
    }
}
