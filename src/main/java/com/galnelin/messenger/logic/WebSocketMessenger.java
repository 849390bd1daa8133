package com.galnelin.messenger.logic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.messenger.room.DialogDao;
import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.ChatMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class WebSocketMessenger {

    public static final String UPDATE_MESSAGES = "update_message";
    public static final String UPDATE_USER_EVENT = "update_user";
    public static final String EXTRA_UNREAD_COUNT = "unread_count";
    private static final int RECONNECTION_ATTEMPT_DELAY = 3000;

    public static final String TAG  = "websocket messanger";


    private ChatDialog openedChat;

    private final DialogDao dialogDao;
    private LocalBroadcastManager broadcaster;

    private final Context context;

    private boolean isAppOpened = false;



    private MessangerServerConnection server;

    private boolean updateUserProfileFlag = false;

    private static final String IMAGES_FOLDER = "/ProBiznes Images";

    public WebSocketMessenger(Context context, int userId, DialogDao dialogDao) {
        this.dialogDao = dialogDao;
        this.context = context;

        server = new MessangerServerConnection("#" + userId, context);
        broadcaster =  LocalBroadcastManager.getInstance(context);

        server.setUpdateProfileListener(() -> {
            if (isAppOpened) {
                Log.i(TAG, "onPublish: send broadcast");

                Intent intent = new Intent(UPDATE_USER_EVENT);
                broadcaster.sendBroadcast(intent);
            }
            else {
                updateUserProfileFlag = true;
            }

        });

        server.setErrorListener(error -> ChatUtils.runOnUi(() -> messageCallback.onError(error, 0)));

        server.setOnNewMessageListener(message -> new Thread(() ->
        {
            synchronized (dialogDao) {
                processMessage(message);
            }
        }).start());

        server.setConnectionListener(new ConnectionListener() {
            @Override
            public void onConnect() {
                connectionListener.onConnect();
                sendQueuedMessages();
            }

            @Override
            public void onDisconnect(String description) {
                if (isAppOpened) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        server.checkConnection();
                    }, RECONNECTION_ATTEMPT_DELAY);
                }

                connectionListener.onDisconnect(description);
            }
        });

        server.setHistoryCallback(new MessangerServerConnection.HistoryCallback() {
            @Override
            public void onLoaded(List<ChatMessage> messages) {
                synchronized (dialogDao) {
                    for (ChatMessage message : messages) {
                        processHistoryMessage(message);
                    }
                }
                onHistoryUpdateListener.onHistoryUpdated();

                int unreadCount = getUnreadChatsCount();
                ChatUtils.runOnUi(() -> sendNewMessageBroadcast(unreadCount));

                onHistoryUpdateListener = new OnHistoryUpdateListener() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onHistoryUpdated() {

                    }
                };
            }

            @Override
            public void onError(String description) {

            }
        });


        Log.i(TAG, "WebSocketMessenger: create new");
    }

    private void sendNewMessageBroadcast(int unreadCount) {
        Intent intent = new Intent(WebSocketMessenger.UPDATE_MESSAGES);
        intent.putExtra(WebSocketMessenger.EXTRA_UNREAD_COUNT, unreadCount);
        broadcaster.sendBroadcast(intent);
    }

    private void sendQueuedMessages() {
        new Thread(() -> {
            List <ChatMessage> messages = dialogDao.getQueuedMessages();
            for (ChatMessage message : messages) {
                dialogDao.setQueued(message.getId(), false);
                server.sendMessage(message);
            }
        }).start();
    }

    private OnHistoryUpdateListener onHistoryUpdateListener  = new OnHistoryUpdateListener() {
        @Override
        public void onHistoryUpdated() {

        }

        @Override
        public void onError() {

        }
    };

    public void connect(String token) {
        server.setJWTtoken(token);
        server.checkConnection();

    }

    public void updateUnreadCount() {
        new Thread(() -> {
            int unreadCount = getUnreadChatsCount();
            ChatUtils.runOnUi(() -> sendNewMessageBroadcast(unreadCount));
        }).start();
    }

    public void disconnect() {
        server.disconnect();

    }

    private void processHistoryMessage(ChatMessage message) {
        if (!dialogDao.isMessageExists(message.getId())) {
            if (!dialogDao.isChatExists(message.getChatId())) {
                message.createChatDialog();

                message.getChat().setUnreadCount(1);

                dialogDao.insertChat(message.getChat());
            }
            else {
                ChatDialog chatDialog = dialogDao.getChat(message.getChatId());

                chatDialog.setLastMessage(message);
                message.setChatDialog(chatDialog);
                chatDialog.setLastOpen(message.getCreatedAt().getTime());

                dialogDao.updateLastMessageId(message.getChatId(), message.getId());

                dialogDao.updateChatPosition(message.getChatId(), message.getCreatedAt().getTime());

                if (!message.isFromMe()) {
                    if (openedChat == null || !chatDialog.getChatId().equals(openedChat.getChatId()) || !isAppOpened) {
                        chatDialog.setUnreadCount(chatDialog.getUnreadCount() + 1);
                        dialogDao.updateUnreadCount(message.getChatId());
                    }

                    chatDialog.setAvatar(message.getChatInfo().getAvatar());
                } else {
                    chatDialog.setUnreadCount(0);
                    dialogDao.setUnreadCount(chatDialog.getChatId(), 0);
                }
            }

            ChatUtils.runOnUi(() -> messageCallback.onNewMessage(message, true));

            dialogDao.insertMessage(message);
        }
    }

    private void processMessage(ChatMessage message) {
        if (!dialogDao.isMessageExists(message.getId())) {
            if (!dialogDao.isChatExists(message.getChatId())) {
                message.createChatDialog();

                message.getChat().setUnreadCount(1);

                dialogDao.insertChat(message.getChat());
            }
            else {
                ChatDialog chatDialog = dialogDao.getChat(message.getChatId());

                chatDialog.setLastMessage(message);
                message.setChatDialog(chatDialog);

                if (openedChat != null) {
                    if ((chatDialog.getChatId().equals(openedChat.getChatId()) || message.isFromMe()) && isAppOpened) {
                        //not update unread count
                    }
                    else {
                        dialogDao.updateUnreadCount(message.getChatId());
                    }
                } else {
                    if (!message.isFromMe()) {
                        dialogDao.updateUnreadCount(message.getChatId());
                    }
                }
                dialogDao.updateLastMessageId(message.getChatId(), message.getId());
                message.getChat().setUnreadCount(dialogDao.getUnreadCount(message.getChatId()));

            }
            dialogDao.updateChatPosition(message.getChatId(), System.currentTimeMillis());
            dialogDao.insertMessage(message);
            int unreadCount = getUnreadChatsCount();
            ChatUtils.runOnUi(() -> {
                messageCallback.onNewMessage(message, true);
                sendNewMessageBroadcast(unreadCount);
            });
        }
        else {
            ChatMessage oldMessage = dialogDao.getMessage(message.getId());
            oldMessage.setFiles(message.getFiles());
            boolean updateNeed = false;
            if (oldMessage.getMessageType().equals("2") && !oldMessage.isImageLoaded()) {
                updateNeed = true;
            }
            if (oldMessage.isStatus() != message.isStatus()) {
                oldMessage.setStatus(true);
                updateNeed = true;
                dialogDao.updateChatPosition(message.getChatId(), System.currentTimeMillis());
                oldMessage.setChatDialog(dialogDao.getChat(message.getChatId()));
                oldMessage.getChat().setLastMessage(oldMessage);
                if (oldMessage.isFromMe() && oldMessage.getMessageType().equals("2")) {
                    try {
                        Bitmap file = Glide.with(context)
                                .asBitmap().load(oldMessage.getImageUrl()).submit().get();
                        oldMessage.setLoadedImage(file);
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                ChatUtils.runOnUi(() -> messageCallback.onNewMessage(oldMessage, false));
            }
            if (updateNeed) {
                dialogDao.updateMessage(oldMessage);
            }
        }
    }


    public int getUnreadChatsCount() {

        return dialogDao.unreadChats().size();

    }

    public void imageSaveRequest (ChatMessage message) {
        if (isConnected()) {
            String openedChatId = (openedChat != null) ? openedChat.getChatId() : "";
            new Thread(() -> {
                synchronized (dialogDao) {
                    if (message.getFiles() == null) return;
                    if (message.getChat() == null) {
                        message.setChatDialog(dialogDao.getChat(message.getChatId()));
                    }


                    Log.i(TAG, "message with image name: " + message.getFiles().getFileName());

                    String imageName = message.getFiles().getFileName() + ".jpg";
                    File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + IMAGES_FOLDER);

                    File imageFile = new File(storageDir, imageName);
                    if (!isInsideDir(storageDir, imageFile)) return;
                    if (!imageFile.exists()) {
                        try {
                            Bitmap file = Glide.with(context)
                                    .asBitmap().load(message.getFiles().getFileUrl()).submit().get();
                            String path = Utils.saveImage(file, message.getFiles().getFileName());
                            Log.i("image save debug", "image saved to: " + path);
                            message.setLocalFile(path);
                            message.setLoadedImage(file);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        message.setLocalFile(imageFile.toString());
                    }
                    dialogDao.updateMessage(message);
                    ChatDialog currentChat = openedChat;
                    if (currentChat != null && Objects.equals(currentChat.getChatId(), openedChatId)) {
                        ChatUtils.runOnUi(() -> messageCallback.onNewMessage(message, false));
                    }
                }
            }).start();
        }
        else {
            Toast.makeText(context, "not connected", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public ArrayList<ChatDialog> getChatHistory() {
        synchronized (dialogDao) {
            ArrayList <ChatDialog> chats = new ArrayList<>(dialogDao.getAllChats());
            for (ChatDialog chat : chats) {
                ChatMessage message = dialogDao.getMessage(chat.getLastMessageId());
                Log.i(TAG, "getChatHistory: not null: " + (message != null) + "; id: " + chat.getLastMessageId());
                message.setChatDialog(chat);
                chat.setLastMessage(message);
            }
            return chats;
        }
    }

    public ChatDialog openChat(String clickedUserId) {
        if (openedChat != null && openedChat.getChatId().equals(clickedUserId)) {
            return openedChat;
        }
        synchronized (dialogDao) {
            Log.i(TAG, "openChat: " + clickedUserId);
            final ChatDialog chat = dialogDao.getChat(clickedUserId);
            chat.setUnreadCount(0);
            dialogDao.insertChat(chat);
            openedChat = chat;

            int unreadCount = getUnreadChatsCount();
            ChatUtils.runOnUi(() -> sendNewMessageBroadcast(unreadCount));


            return chat;
        }
    }

    public void closeChat() {
        openedChat = null;
    }

    public List<ChatMessage> getMessageHistory(ChatDialog chat) {
        final List<ChatMessage> messages = dialogDao.getAllMessages(chat.getChatId());
        for (ChatMessage message : messages) {
            message.setChatDialog(chat);
        }
        return messages;
    }

    public void setMessageCallback(OnNewMessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    private OnNewMessageCallback messageCallback = new OnNewMessageCallback() {
        @Override
        public void onError(String description, int code) {

        }

        @Override
        public void onNewMessage(ChatMessage message, boolean adapterUpdate) {

        }
    };

    public void sendAttachment(Bitmap bitmap, String path, ChatDialog chat) {

        new Thread(() -> {
            String encodedImage = Utils.encodeBitmap(bitmap);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ChatMessage newMessage = new ChatMessage(context.getString(R.string.image), false, false, encodedImage, path, chat);
            newMessage.setLoadedImage(bitmap);
            if (server.getConnectionState() != MessangerServerConnection.ConnectionState.CONNECTED) {
                newMessage.setQueued(true);
            }
            dialogDao.insertMessage(newMessage);
            chat.setLastMessage(newMessage);
            dialogDao.updateLastMessageId(chat.getChatId(), newMessage.getId());

            ChatUtils.runOnUi(() -> {
                messageCallback.onNewMessage(newMessage, true);
            });
            if (server.getConnectionState() == MessangerServerConnection.ConnectionState.CONNECTED )
                server.sendMessage(newMessage);
        }).start();

    }

    public void sendTextMessage(String text, ChatDialog chat) {
        new Thread (() -> {
            ChatMessage newMessage = new ChatMessage(text, false, false, "", "", chat);
            if (server.getConnectionState() != MessangerServerConnection.ConnectionState.CONNECTED) {
                newMessage.setQueued(true);
            }
            dialogDao.insertMessage(newMessage);
            chat.setLastMessage(newMessage);
            dialogDao.updateLastMessageId(chat.getChatId(), newMessage.getId());


            ChatUtils.runOnUi(() -> {
                messageCallback.onNewMessage(newMessage, true);
            });
            if (server.getConnectionState() == MessangerServerConnection.ConnectionState.CONNECTED )
                server.sendMessage(newMessage);

        }).start();
    }


    public void setAppOpened(boolean appOpened) {
        this.isAppOpened = appOpened;
        Log.i(TAG, "setAppOpened: " + appOpened);
        if (appOpened) {
            server.checkConnection();
            if (openedChat != null) {
                new Thread(() -> dialogDao.setUnreadCount(openedChat.getChatId(), 0)).start();
            }
        }
    }

    public ChatDialog getOpenedChat() {
        return openedChat;
    }

    public boolean isConnected() {
        return server.getConnectionState() == MessangerServerConnection.ConnectionState.CONNECTED;
    }

    private ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnect() {
        }

        @Override
        public void onDisconnect(String description) {
        }
    };

    public void setOnConnectListener(ConnectionListener listener) {
        this.connectionListener = listener;
        if (isConnected()) listener.onConnect();
    }

    public void setOnHistoryUpdateListener(OnHistoryUpdateListener onHistoryUpdateListener) {
        this.onHistoryUpdateListener = onHistoryUpdateListener;
    }

    public boolean isUpdateUserProfileFlag() {
        boolean result = updateUserProfileFlag;
        updateUserProfileFlag = false;
        return result;
    }
}
