/*
 * Room query interface over the chats and messages tables. Chats are read, inserted or replaced,
 * and updated column by column. Messages are read per chat or by id, inserted, updated, and
 * flagged through the queued column.
 */
package com.galnelin.messenger.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.util.List;

/**
 * The chats and their messages of one account. Every call runs off the main thread.
 */
@Dao
public interface DialogDao {

    /**
     * Most recently opened first, since updateChatPosition writes lastOpen.
     */
    @Query("SELECT * FROM chats ORDER BY lastOpen DESC")
    List<ChatDialog> getAllChats();

    @Query("SELECT * FROM chats WHERE chatId = :chatId")
    ChatDialog getChat(String chatId);

    /**
     * EXISTS yields 1 or 0, which Room returns as true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM chats WHERE chatId = :chatId)")
    boolean isChatExists(String chatId);

    /**
     * A row with a conflicting key is replaced whole, so inserting a known chat overwrites all its
     * columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChat(ChatDialog chat);

    @Query("UPDATE chats SET lastMessageId = :messageId WHERE chatId = :chatId")
    void updateLastMessageId(String chatId, String messageId);

    @Query("UPDATE chats SET lastOpen = :time WHERE chatId = :chatId")
    void updateChatPosition(String chatId, long time);

    /**
     * Adds one inside SQL, so no read-modify-write is needed. setUnreadCount overwrites instead;
     * e.g. setting 0 clears the count.
     */
    @Query("UPDATE chats SET unreadCount = unreadCount + 1 WHERE chatId = :chatId")
    void updateUnreadCount(String chatId);

    @Query("UPDATE chats SET unreadCount = :count WHERE chatId = :chatId")
    void setUnreadCount(String chatId, int count);

    @Query("SELECT unreadCount FROM chats WHERE chatId = :chatId")
    int getUnreadCount(String chatId);

    @Query("SELECT * FROM chats WHERE unreadCount > 0")
    List<ChatDialog> unreadChats();

    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdTime")
    List<ChatMessage> getAllMessages(String chatId);

    @Query("SELECT * FROM messages WHERE id = :messageId")
    ChatMessage getMessage(String messageId);

    @Query("SELECT EXISTS(SELECT 1 FROM messages WHERE id = :messageId)")
    boolean isMessageExists(String messageId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(ChatMessage message);

    @Update
    void updateMessage(ChatMessage message);

    /**
     * Oldest first by createdTime, so queued messages come back in the order they were written.
     */
    @Query("SELECT * FROM messages WHERE queued = 1 ORDER BY createdTime")
    List<ChatMessage> getQueuedMessages();

    @Query("UPDATE messages SET queued = :queued WHERE id = :messageId")
    void setQueued(String messageId, boolean queued);
}
