/*
 * Extends ChatKit's message list adapter for ChatMessage items, keeping an image-load callback
 * alongside the standard sender id, holders and image loader.
 */
package com.galnelin.messenger.chat;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.galnelin.model.chat.ChatMessage;

public class CustomMessageAdapter extends MessagesListAdapter<ChatMessage> {
    private OnImageLoadCallback onImageLoadCallback;


    public CustomMessageAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader, OnImageLoadCallback onLoadImage) {
        // ChatKit compares senderId with each message's author id to choose between incoming and
        // outgoing layouts from holders.
        super(senderId, holders, imageLoader);
        this.onImageLoadCallback = onLoadImage;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);

        MessageHolders.BaseMessageViewHolder baseMessageViewHolder = (MessageHolders.BaseMessageViewHolder) holder;
    }

    /**
     * Receives the message whose image is being loaded.
     */
    interface OnImageLoadCallback {
        void onImageLoad(ChatMessage message);
    }

}
