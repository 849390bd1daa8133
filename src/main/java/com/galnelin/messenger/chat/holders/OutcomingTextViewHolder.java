/*
 * Binds outgoing text messages, hiding or showing a status view and adjusting the text's right
 * margin to match.
 */
package com.galnelin.messenger.chat.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.stfalcon.chatkit.messages.MessageHolders;
import com.galnelin.R;
import com.galnelin.model.chat.ChatMessage;

public class OutcomingTextViewHolder extends MessageHolders.OutcomingTextMessageViewHolder<ChatMessage> {
    private View sendStatus;
    private TextView textView;

    public OutcomingTextViewHolder(View itemView, Object payload) {
        super(itemView, payload);
        sendStatus = itemView.findViewById(R.id.status);
        textView = itemView.findViewById(R.id.messageText);
    }

    @Override
    public void onBind(ChatMessage message) {
        super.onBind(message);
        // The cast requires the text view's parent to be a FrameLayout; any other parent type
        // throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();

        if(message.isStatus()) {
            sendStatus.setVisibility(View.GONE);
            // The right margin is 0 while the status view is gone and 50 while it shows;
            // setMargins takes pixels, not dp, so the gap varies with screen density.
            params.setMargins(params.leftMargin, params.topMargin, 0, params.bottomMargin);
        }else{
            sendStatus.setVisibility(View.VISIBLE);
            params.setMargins(params.leftMargin, params.topMargin, 50, params.bottomMargin);
        }

        // Reassigning the params applies the margin change to this recycled row; both branches
        // reset the margin so no stale value carries over.
        textView.setLayoutParams(params);
    }
}
