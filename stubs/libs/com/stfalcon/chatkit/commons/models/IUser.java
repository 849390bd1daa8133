// Stand-in for ChatKit (not served): a chat participant, as the app's chat models use it.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
