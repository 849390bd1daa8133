/*
 * Chat list screen contract: show dialogs, add a new message, and report errors and connection
 * changes; @Skip gives every command SkipStrategy.
 */
package com.galnelin.messenger.list;

import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ChatListView  extends MvpView{

    void onNewMessage(ChatMessage message);

    void setupDialogs(List<ChatDialog> dialogs);

    void onError(String error, int code);

    void onReconnect();

    void onDisconnect();
}
