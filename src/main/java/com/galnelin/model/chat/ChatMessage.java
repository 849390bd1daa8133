/*
 * Represents one chat message as a Room row in the "messages" table, a Gson-mapped server object
 * and a chatkit message that may carry an image. The creation time is kept twice: as the text in
 * createdDate and as the millisecond value createdTime. The constructors and updateTime derive
 * createdTime by parsing that text through ConverterUtil, and getOrder returns it. Outgoing
 * messages are built from an existing ChatDialog and report the shared ME user. Incoming ones may
 * carry chatInfo, from which createChatDialog makes a dialog and links it back to this message.
 */
package com.galnelin.model.chat;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.galnelin.messenger.list.ChatListPresenter;

import java.util.Date;

@Entity(tableName = "messages")
public class ChatMessage implements IMessage, MessageContentType.Image {
    public static final int maxImageSizePx = 700;
    @PrimaryKey @NonNull
    @SerializedName("_id")
    private String id;
    @SerializedName("message_type")
    private String messageType; //TEXT - 1 IMAGE - 2
    private String chatId;
    private String message;
    private String instance;
    @SerializedName("created_at")
    private String createdDate;
    /**
     * Derived from createdDate. setCreatedDate and setCreatedAt change only the text, so
     * updateTime or setCreatedTime must follow to keep this in step.
     */
    private long createdTime;
    private boolean fromMe;
    private String channel;
    @SerializedName("social_type")
    private String socialType;
    private boolean showed;
    private boolean status;
    private FilesInfo files;
    @SerializedName("media_img")
    private String mediaImg;
    /**
     * Sender details sent under "dialoginfo", which createChatDialog turns into a ChatDialog.
     */
    @Expose
    @SerializedName("dialoginfo")
    private ChatInfo chatInfo;

    private String localFile;

    /**
     * Gson skips transient fields, so after parsing this stays null until setChatDialog or
     * createChatDialog links a dialog.
     */
    @Expose
    private transient ChatDialog chat;

    /**
     * Decoded image held in memory only. Gson skips it as a transient field.
     */
    private transient Bitmap loadedImage;

    private boolean queued = false;

    public ChatMessage() {
    }

    public ChatMessage(String id, String messageType, String chatId, String message, String instance, String createdDate, boolean fromMe, String channel, String socialType, boolean showed, boolean status, FilesInfo files, String mediaImg, ChatInfo chatInfo, String localFileUri) {
        this.id = id;
        this.messageType = messageType;
        this.chatId = chatId;
        this.message = message;
        this.instance = instance;
        this.createdDate = createdDate;
        // createdDate must parse. A string containing "Z" has its last character dropped and is
        // read as UTC. Any other string has its last colon removed, so an offset such as +03:00
        // reads as +0300. A failed parse makes getCreatedAt return null.
        this.createdTime = getCreatedAt().getTime();
        this.fromMe = fromMe;
        this.channel = channel;
        this.socialType = socialType;
        this.showed = showed;
        this.status = status;
        this.files = files;
        this.mediaImg = mediaImg;
        this.chatInfo = chatInfo;
        this.localFile = localFileUri;
    }

    public ChatMessage(String message, boolean showed, boolean status, String mediaImg, String localFileUri, ChatDialog chatDialog) {
        this.id = ChatListPresenter.getFreeId();
        // mediaImg must not be null: an empty value gives text type "1", anything else image type
        // "2".
        this.messageType = mediaImg.isEmpty() ? "1" : "2";
        this.message = message;
        this.instance = chatDialog.getInstance();
        // Formatted in UTC with milliseconds and a trailing "Z", so the next line reads it back
        // through the UTC branch and createdTime is the current instant to the millisecond.
        this.createdDate = ConverterUtil.messageDateToString(new Date());
        this.createdTime = getCreatedAt().getTime();
        // Marked as sent by this device, so getUser returns ME rather than the dialog.
        this.fromMe = true;
        this.channel = chatDialog.getChannel();
        this.socialType = chatDialog.getSocialType();
        this.showed = showed;
        this.status = status;
        this.files = null;
        this.mediaImg = mediaImg;
        this.chatInfo = null;
        this.chatId = chatDialog.getChatId();
        this.localFile = localFileUri;
        this.chat = chatDialog;
    }

    public boolean isQueued() {
        return queued;
    }

    public void setQueued(boolean queued) {
        this.queued = queued;
    }

    public boolean isImageLoaded() {
        // Same test getImageUrl uses to prefer the local file over the server file.
        return localFile != null && !localFile.isEmpty();
    }

    public long getOrder() {
        return createdTime;
    }

    /**
     * With chatInfo present, builds a new dialog on every call, records this message's id as its
     * last message, links both ways and stamps lastOpen with the current time. Without chatInfo,
     * returns whatever dialog is already linked, possibly null.
     */
    public ChatDialog createChatDialog() {
        if (chatInfo != null) {
            chat = new ChatDialog(
                    chatInfo.getChatId(),
                    chatInfo.getSender(),
                    chatInfo.getSenderName(),
                    chatInfo.getChannel(),
                    chatInfo.getInstance(),
                    chatInfo.getAvatar(),
                    chatInfo.getSocialType(),
                    chatInfo.getAccountName(),
                    id
            );
            chat.setLastMessage(this);
        }
        return chat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedDate() {
        return createdDate;
    }
    /**
     * Reads the stored time as device-local, adds the device's zone offset with DST, and rewrites
     * both the string and createdTime in UTC, so a "Z" time from the server keeps its value.
     */
    public void updateTime() {
        setCreatedAt(ConverterUtil.messageDateToString(ConverterUtil.stringDateWithTimeZone(getCreatedDate())));
        // setCreatedAt only replaces the text, so the millisecond value is recomputed from the new
        // string here.
        this.createdTime = getCreatedAt().getTime();
    }

    @Override
    public String getId() {
        return id;
    }

    public void setText(String text) {
        message = text;
    }

    @Override
    public Date getCreatedAt() {
        // Parses createdDate on every call and returns null when it matches neither accepted form.
        return ConverterUtil.stringToMessageDate(createdDate);
    }

    @Override
    public IUser getUser() {
        // Own messages use the shared ME user. Others use the linked dialog, which doubles as the
        // sender and is null until one is linked.
        return fromMe? ME: chat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageType() {
        return messageType;
    }

    @Override
    public String getText() {
        return message;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdDate = createdAt;
    }

    public boolean isFromMe() {
        return fromMe;
    }

    public void setFromMe(boolean fromMe) {
        this.fromMe = fromMe;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Fixed user for this device's messages, with id "0" and an empty name and avatar.
     */
    public static final IUser ME = new IUser() {
        @Override
        public String getId() {
            return "0";
        }

        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getAvatar() {
            return "";
        }
    };

    public ChatDialog getChat() {
        return chat;
    }

    /**
     * Copies the dialog's id into chatId so the stored value matches the linked object. chat must
     * not be null.
     */
    public void setChatDialog(ChatDialog chat) {
        this.chatId = chat.getId();
        this.chat = chat;
    }

    /**
     * Text messages ("1") return null. Otherwise a non-empty local file wins, then the server
     * file's URL, and "" when neither exists, so type "2" with no local file and no files gives
     * "". messageType must not be null.
     */
    @Override
    public String getImageUrl() {
        if (messageType.equals("1")) {
            return null;
        }
        else if (localFile != null && !localFile.isEmpty()) {
            return localFile;
        } else {
            if (files == null) {
                return "";
            } else {
                return files.getFileUrl();
            }
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public FilesInfo getFiles() {
        return files;
    }

    public void setFiles(FilesInfo files) {
        this.files = files;
    }

    public String getMediaImg() {
        return mediaImg;
    }

    public void setMediaImg(String mediaImg) {
        this.mediaImg = mediaImg;
    }

    public String getLocalFile() {
        return localFile;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public Bitmap getLoadedImage() {
        return loadedImage;
    }

    public void setLoadedImage(Bitmap loadedImage) {
        this.loadedImage = loadedImage;
    }
}
