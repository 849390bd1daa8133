/*
 * Binds incoming image messages with ChatKit's stock behaviour, looks up the messageBox container
 * from the row layout, and hands the image loader a message-and-position payload.
 */
package com.galnelin.messenger.chat.holders;

import android.view.View;
import android.widget.FrameLayout;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.galnelin.R;
import com.galnelin.model.chat.ChatMessage;

public class IncomingImageViewHolder extends MessageHolders.IncomingImageMessageViewHolder<ChatMessage> {
    private FrameLayout messageBox;

    public IncomingImageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        messageBox = itemView.findViewById(R.id.messageBox);

    }

    @Override
    public void onBind(ChatMessage message) {
        super.onBind(message);
    }

    @Override
    protected Object getPayloadForImageLoader(ChatMessage chatMessage) {
        return new ImageChatMessagePayload(chatMessage, getAdapterPosition());
    }
}
