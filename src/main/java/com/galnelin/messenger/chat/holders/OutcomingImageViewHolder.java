/*
 * Binds outgoing image messages and toggles a status view for each message, handing the image
 * loader a payload with the message and its position.
 */
package com.galnelin.messenger.chat.holders;

import android.view.View;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.galnelin.R;
import com.galnelin.model.chat.ChatMessage;

public class OutcomingImageViewHolder extends MessageHolders.OutcomingImageMessageViewHolder<ChatMessage> {
    private View sendStatus;

    public OutcomingImageViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        sendStatus = itemView.findViewById(R.id.status);

    }

    @Override
    public void onBind(ChatMessage chatMessage) {
        super.onBind(chatMessage);
        // Both branches set visibility because holders are recycled; without the else branch, a
        // row left GONE by a message with isStatus() true would stay hidden for the next message
        // bound to it.
        if(chatMessage.isStatus()) {
            sendStatus.setVisibility(View.GONE);
        }else{
            sendStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Object getPayloadForImageLoader(ChatMessage chatMessage) {
        return new ImageChatMessagePayload(chatMessage, getAdapterPosition());
    }
}
