/*
 * Declares the calls a presenter can make on a chat screen; @Skip puts every method under
 * SkipStrategy, so none is replayed to a view that attaches later.
 */
package com.galnelin.messenger.chat;

import com.galnelin.model.chat.ChatMessage;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ChatView extends MvpView {
    void setupMessages(List<ChatMessage> messages);

    void setupDialog(String userAvatar, String userName, String accountName);

    void onNewMessage(ChatMessage message, boolean isNew);

    void errorDeliveringMessage(ChatMessage message);

    void onError(String message, int code);

    void onReconnect();

    void onDisconnect();
}
