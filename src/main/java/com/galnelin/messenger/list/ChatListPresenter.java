/*
 * Presenter for the chat list screen: it loads dialogs from the WebSocketMessenger, filters them
 * by name and relays incoming messages, errors and connection changes to the view through
 * getViewState. setup must be called first, since every other method reads messenger without a
 * check. originalDialogs holds the full list and filteredDialogs the search result, and filter
 * switches searchMode depending on whether the query is blank.
 */
package com.galnelin.messenger.list;

import android.os.Build;

import com.github.f4b6a3.uuid.UuidCreator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnelin.ChatUtils;
import com.galnelin.messenger.logic.ConnectionListener;
import com.galnelin.messenger.logic.OnNewMessageCallback;
import com.galnelin.messenger.logic.WebSocketMessenger;
import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.util.ArrayList;
import java.util.UUID;

import moxy.MvpPresenter;

public class ChatListPresenter extends MvpPresenter<ChatListView> {

    private final static Gson gson = new GsonBuilder().create();
    /**
     * Full dialog list from the last getDialogs; filter only reads it.
     */
    private ArrayList<ChatDialog> originalDialogs = new ArrayList<>();
    /**
     * The same list object is handed to the view, so later clear and add calls change the list the
     * view was given.
     */
    private ArrayList<ChatDialog> filteredDialogs = new ArrayList<>();
    private boolean searchMode;
    private WebSocketMessenger messenger;

    /**
     * Returns a new UUID string: time-based from UuidCreator on SDK 26 and above, random from
     * java.util.UUID below that.
     */
    public static String getFreeId() {
        String id;
        if (Build.VERSION.SDK_INT >= 26) {
            id = UuidCreator.getTimeBased().toString();
        } else {
            id = UUID.randomUUID().toString();
        }
        return id;
    }


    public ChatListPresenter() {
        super();
    }

    public void setup(WebSocketMessenger messenger){
        this.messenger = messenger;
    }

    /**
     * The fetch runs on a new thread, while both list fields are assigned only inside the runOnUi
     * block after it; filteredDialogs is refilled as a copy of the new full list before it is
     * shown.
     */
    void getDialogs() {
        new Thread(() -> {
            ArrayList<ChatDialog> history = messenger.getChatHistory();

            ChatUtils.runOnUi(() -> {
                originalDialogs = history;
                filteredDialogs.clear();
                filteredDialogs.addAll(originalDialogs);
                getViewState().setupDialogs(filteredDialogs);
            });
        }).start();
    }

    void filter(String input) {
        // Blank or whitespace-only input shows the full list and leaves search mode;
        // filteredDialogs is left as it was.
        if (input.trim().isEmpty()) {
            getViewState().setupDialogs(originalDialogs);
            searchMode = false;
        } else {
            filteredDialogs.clear();
            // Case-insensitive substring match on account name or sender name: input "an" keeps a
            // dialog whose sender is "Dan" or whose account is "ANNA".
            for (ChatDialog dialog : originalDialogs) {
                if (dialog.getAccountName().toLowerCase().contains(input.toLowerCase()) || dialog.getSenderName().toLowerCase().contains(input.toLowerCase())) {
                    filteredDialogs.add(dialog);
                }
            }
            searchMode = true;
            getViewState().setupDialogs(filteredDialogs);
        }
    }

    /**
     * Replaces the messenger's message callback with one that forwards to the view state; the
     * success flag is ignored, and unlike the connection callbacks these calls are not posted to
     * the UI thread.
     */
    public void updateListener() {
        messenger.setMessageCallback(new OnNewMessageCallback() {
            @Override
            public void onNewMessage(ChatMessage message, boolean success) {
                getViewState().onNewMessage(message);
            }

            @Override
            public void onError(String error, int code) {
                getViewState().onError(error, code);
            }
        });
    }

    public boolean isConnected() {
        return messenger.isConnected();
    }

    /**
     * Connection changes are posted to the UI thread before they reach the view; the disconnect
     * reason is dropped.
     */
    public void subscribeForReconnection() {
        messenger.setOnConnectListener(new ConnectionListener() {
            @Override
            public void onConnect() {
                ChatUtils.runOnUi( () -> getViewState().onReconnect());
            }

            @Override
            public void onDisconnect(String error) {
                ChatUtils.runOnUi( () -> getViewState().onDisconnect());
            }
        });
    }


    /**
     * True after a non-blank filter and false after a blank one; getDialogs does not change it.
     */
    public boolean isSearchMode() {
        return searchMode;
    }
}
