/*
 * Contract for receiving a new chat message with an adapter-update flag, or an error.
 */
package com.galnelin.messenger.logic;

import com.galnelin.model.chat.ChatMessage;

public interface OnNewMessageCallback {
    void onNewMessage(final ChatMessage message, final boolean adapterUpdate);

    void onError(String description, int code);
}
