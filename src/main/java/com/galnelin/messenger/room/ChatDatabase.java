/*
 * Room database for chats and messages, opened at schema version 2. getDao gives the queries, and
 * MIGRATION_1_2 brings a version-1 file up to date. Converters store the FilesInfo and ChatInfo
 * fields of an entity as JSON text.
 */
package com.galnelin.messenger.room;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatInfo;
import com.galnelin.model.chat.ChatMessage;
import com.galnelin.model.chat.FilesInfo;
import com.google.gson.Gson;

/**
 * One account's chats and messages. Version 2 added the queue flag of messages sent while offline.
 */
@Database(entities = {ChatDialog.class, ChatMessage.class}, version = 2, exportSchema = false)
@TypeConverters(ChatDatabase.Converters.class)
public abstract class ChatDatabase extends RoomDatabase {

    public abstract DialogDao getDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // NOT NULL with DEFAULT 0 fills the new column for every existing row, so messages
            // stored before the upgrade read as not queued.
            database.execSQL("ALTER TABLE messages ADD COLUMN queued INTEGER NOT NULL DEFAULT 0");
        }
    };

    /** The file and dialog info of a message are kept as their JSON. */
    public static class Converters {
        /**
         * One shared Gson instance serves all four converters.
         */
        private static final Gson gson = new Gson();

        @TypeConverter
        public static String fromFiles(FilesInfo files) {
            // A null value maps to a null column, and the matching to-method maps a null column
            // back to null, so absent info round-trips.
            return files == null ? null : gson.toJson(files);
        }

        @TypeConverter
        public static FilesInfo toFiles(String json) {
            return json == null ? null : gson.fromJson(json, FilesInfo.class);
        }

        @TypeConverter
        public static String fromChatInfo(ChatInfo info) {
            return info == null ? null : gson.toJson(info);
        }

        @TypeConverter
        public static ChatInfo toChatInfo(String json) {
            return json == null ? null : gson.fromJson(json, ChatInfo.class);
        }
    }
}
