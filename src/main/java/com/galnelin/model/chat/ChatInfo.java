package com.galnelin.model.chat;

import com.google.gson.annotations.SerializedName;

/**
 * The dialog a message belongs to, as sent under the message's "dialoginfo"; ChatMessage builds
 * a ChatDialog from it. Keys as in ChatDialog.
 */
public class ChatInfo {
    private String chatId;
    private String sender;
    @SerializedName("sender_name")
    private String senderName;
    private String channel;
    private String instance;
    private String avatar;
    @SerializedName("social_type")
    private String socialType;
    @SerializedName("account_name")
    private String accountName;

    public String getChatId() {
        return chatId;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getChannel() {
        return channel;
    }

    public String getInstance() {
        return instance;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSocialType() {
        return socialType;
    }

    public String getAccountName() {
        return accountName;
    }
}
