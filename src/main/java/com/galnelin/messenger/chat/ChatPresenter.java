/*
 * Links the chat screen to the WebSocketMessenger. setup stores the messenger, then on a new
 * thread opens the chat and fetches its history, posting the header and then the messages to the
 * UI thread through ChatUtils.runOnUi. chatDialog is written by that thread and read by
 * sendMessage, sendAttachment and the message callback, so calls made before the chat opens see
 * null. The other methods forward to the messenger, and the two listener methods pass its events
 * on to the view state.
 */
package com.galnelin.messenger.chat;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnelin.ChatUtils;
import com.galnelin.messenger.logic.ConnectionListener;
import com.galnelin.messenger.logic.OnNewMessageCallback;
import com.galnelin.messenger.logic.WebSocketMessenger;
import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.util.List;

import moxy.MvpPresenter;

public class ChatPresenter extends MvpPresenter<ChatView> {

    private static final Gson gson = new GsonBuilder().create();

    private WebSocketMessenger messenger;
    private ChatDialog chatDialog;


    public void setup(String dialog, WebSocketMessenger messenger) {

        this.messenger = messenger;

        // Both messenger calls may block, so they run off the UI thread. The header is posted
        // before the history is fetched, so it appears without waiting for the messages.
        new Thread(() -> {
            chatDialog = messenger.openChat(dialog);

            ChatUtils.runOnUi(() ->
                    getViewState().setupDialog(
                            chatDialog.getAvatar(),
                            chatDialog.getName(),
                            chatDialog.getAccountName()
                    ))
            ;

            // The history is fetched for the dialog just opened, so chatDialog is already set
            // here.
            List<ChatMessage> history = messenger.getMessageHistory(chatDialog);

            ChatUtils.runOnUi(() ->
                    getViewState().setupMessages(history)
            );

        }).start();
    }

    public void requestImageLoad(ChatMessage message) {
        messenger.imageSaveRequest(message);
    }

    public void close() {
        messenger.closeChat();
    }

    public void sendAttachment(Bitmap bitmap, String picturePath) {
        messenger.sendAttachment(bitmap, picturePath, chatDialog);
    }

    public void sendMessage(String message) {
        messenger.sendTextMessage(message, chatDialog);
    }

    public void updateListener() {
        messenger.setMessageCallback(new OnNewMessageCallback() {
            @Override
            public void onNewMessage(ChatMessage message, boolean newMessage) {
                // Messages from other chats are dropped.
                // One that comes before setup has opened the chat too: the history read next holds it.
                if (chatDialog != null && chatDialog.getChatId().equals(message.getChatId())) {
                    // Forwarded on whatever thread the messenger calls back on; the connection
                    // callbacks below post to the UI thread instead.
                    getViewState().onNewMessage(message, newMessage);
                }
            }

            @Override
            public void onError(String message, int id) {
                getViewState().onError(message, id);
            }
        });
    }

    public boolean isConnected() {
        return messenger.isConnected();
    }

    public void subscribeForReconnection() {
        // Replaces whatever connection listener the messenger held before. Both events are posted
        // to the UI thread because they change view visibility.
        messenger.setOnConnectListener(new ConnectionListener() {

            @Override
            public void onConnect() {
                ChatUtils.runOnUi(() -> getViewState().onReconnect());
            }

            @Override
            public void onDisconnect(String message) {
                ChatUtils.runOnUi(() -> getViewState().onDisconnect());
            }
        });
    }
}
