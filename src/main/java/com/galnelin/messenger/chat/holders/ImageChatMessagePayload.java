/*
 * Pairs a chat message with its adapter position, so an image loader receiving this payload knows
 * which message and list row an image belongs to.
 */
package com.galnelin.messenger.chat.holders;

import com.galnelin.model.chat.ChatMessage;

public class ImageChatMessagePayload {
    public ChatMessage getMessage() {
        return message;
    }

    private ChatMessage message;

    private int position;

    public ImageChatMessagePayload(ChatMessage message, int position) {
        this.message = message;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
