/*
 * Describes one conversation in two forms: as a Room row in the "chats" table and as a Gson-mapped
 * object. It also serves the chatkit list as both the dialog and its only user, the other party.
 * Identity rests on chatId alone. The last message is stored only as lastMessageId, while the
 * ChatMessage itself sits in a transient field that Gson skips and setLastMessage fills. lastOpen
 * holds a wall-clock millisecond time, stamped by the full constructor and refreshed by
 * updateOpen.
 */
package com.galnelin.model.chat;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Entity(tableName = "chats")
public class ChatDialog implements IDialog, IUser {
    /**
     * Defaults to "0" so the non-null primary key holds even when the no-arg constructor is used
     * and the JSON lacks the field.
     */
    @PrimaryKey @NonNull
    private String chatId = "0";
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
    @SerializedName("last_message")
    private String lastMessageId;
    /**
     * Starts at 0 and changes only through setUnreadCount.
     */
    private int unreadCount = 0;

    /**
     * Milliseconds since the epoch. It stays 0 for objects made with the no-arg constructor until
     * updateOpen or setLastOpen runs.
     */
    private long lastOpen;

    private transient ChatMessage lastMessage;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String id) {
        this.chatId = id;
    }

    public ChatDialog() {

    }

    /**
     * The last argument is a message id and becomes lastMessageId, and lastOpen is stamped with
     * the current time.
     */
    public ChatDialog(String chatId, String sender, String senderName, String channel, String instance, String avatar, String socialType, String accountName, String lastMessage) {
        this.chatId = chatId;
        this.sender = sender;
        this.senderName = senderName;
        this.channel = channel;
        this.instance = instance;
        this.avatar = avatar;
        this.socialType = socialType;
        this.accountName = accountName;
        this.lastMessageId = lastMessage;
        this.lastOpen = System.currentTimeMillis();
    }

    public long getLastOpen(){
        return lastOpen;
    }

    public void updateOpen() {
        lastOpen = System.currentTimeMillis();
    }

    public void setLastOpen(long lastOpen){
        this.lastOpen = lastOpen;
    }

    /**
     * Equality and the hash both use chatId only, so two objects for the same chat collapse into
     * one entry in a HashSet or HashMap whatever their other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ChatDialog dialog = (ChatDialog) obj;
        return chatId.equals(dialog.chatId);
    }

    @Override
    public int hashCode() {

        return Objects.hash(chatId);
    }

    public void setId(String id) {
        this.chatId = id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * Returns "" for a missing name, so getName and getDialogName never start from null.
     */
    public String getSenderName() {
        return senderName == null ? "" : senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    @Override
    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    @Override
    public String getId() {
        return chatId;
    }

    @Override
    public String getName() {
        return getSenderName();
    }

    @Override
    public String getDialogPhoto() {
        return getAvatar();
    }

    /**
     * Appends the account name after a space when it is non-empty. Sender name "alpha" with
     * account "beta" gives "alpha beta", and with an empty account just "alpha".
     */
    @Override
    public String getDialogName() {
        String name = getSenderName();
        if (!accountName.isEmpty())
            name += " " + getAccountName();
        return name;
    }

    /**
     * Builds a new one-element list on each call holding this object, since the dialog is its own
     * participant.
     */
    @Override
    public List<? extends IUser> getUsers() {
        final List<IUser> users = new ArrayList<>();
        users.add(this);
        return users;
    }

    @Override
    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Keeps lastMessageId equal to the message's id so the persisted link matches the in-memory
     * message. The argument must not be null.
     */
    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessageId = lastMessage.getId();
        this.lastMessage = lastMessage;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public void setLastMessage(IMessage iMessage) {

    }
}
