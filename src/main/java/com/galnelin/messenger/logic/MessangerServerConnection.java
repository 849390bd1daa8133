/*
 * Keeps one Centrifuge websocket client subscribed to a single channel, turns its publications
 * into ChatMessage objects and forwards them to listeners. connect or checkConnection starts
 * createNewConnection, which replaces any old client, authenticates with the stored JWT and
 * subscribes; a successful subscribe marks the state CONNECTED, notifies the ConnectionListener
 * and calls loadHistory to fetch what was missed. The stream position (epoch and offset) and the
 * date of the last parsed message are persisted with Paper, so history resumes from the saved
 * point. When the server rejects that position with code 112, recoverHistory asks for messages by
 * date over RPC and then refreshes the position. Listeners are plain fields called without null
 * checks, so each must be set before the code path that uses it runs.
 */
package com.galnelin.messenger.logic;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.model.chat.ChatMessage;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.ConnectedEvent;
import io.github.centrifugal.centrifuge.DisconnectedEvent;
import io.github.centrifugal.centrifuge.DuplicateSubscriptionException;
import io.github.centrifugal.centrifuge.ErrorEvent;
import io.github.centrifugal.centrifuge.EventListener;
import io.github.centrifugal.centrifuge.HistoryOptions;
import io.github.centrifugal.centrifuge.HistoryResult;
import io.github.centrifugal.centrifuge.Options;
import io.github.centrifugal.centrifuge.Publication;
import io.github.centrifugal.centrifuge.PublicationEvent;
import io.github.centrifugal.centrifuge.PublishResult;
import io.github.centrifugal.centrifuge.RPCResult;
import io.github.centrifugal.centrifuge.ResultCallback;
import io.github.centrifugal.centrifuge.ReplyError;
import io.github.centrifugal.centrifuge.StreamPosition;
import io.github.centrifugal.centrifuge.SubscribedEvent;
import io.github.centrifugal.centrifuge.Subscription;
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent;
import io.github.centrifugal.centrifuge.SubscriptionEventListener;
import io.paperdb.Paper;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

@SuppressWarnings("FieldCanBeLocal")
class MessangerServerConnection {
    /**
     * One Gson instance serves both the outgoing JSON and the parsing of every incoming payload,
     * including the event_type envelope check.
     */
    final static Gson gson = new GsonBuilder().create();

    /**
     * Told about subscribe success through onConnect and about disconnects of the current client.
     */
    private ConnectionListener connectionListener;

    private UpdateProfileListener updateProfileListener;

    public static final String TAG = "websocket server";
    private static final String webSocketUrl = Const.webSocketUrl();

    /**
     * The only channel this object subscribes to, publishes on and reads history from.
     */
    private final String channel;

    /**
     * Turns one JSON payload into a ChatMessage marked with status true. Its created date is
     * stored under last_message_date as received, before updateTime runs, and recoverHistory later
     * sends that stored value back. Messages of type "2" get the image string resource as their
     * text. Any exception is logged and swallowed, and the caller gets whatever was assigned by
     * then: null when Gson produced nothing, which is why callers test for null.
     */
    private ChatMessage parseMessage(String msg) {
        ChatMessage message = null;

        try {
            message = gson.fromJson(msg, ChatMessage.class);

            message.setStatus(true);

            Log.i(TAG, "parseMessage: " + message.getCreatedDate());

            Paper.book(AccountManager.getDBname()).write("last_message_date", message.getCreatedDate());
            message.updateTime();
            Log.i(TAG, "parseMessage: " + message.getCreatedDate());
            if (message.getMessageType().equals("2")) message.setText(context.getString(R.string.image));
        } catch (Exception e) {
            Log.i("debug", "error deserialize message");
        }

        if (message != null)
            Log.i(TAG, "parseMessage: " + message.getCreatedDate());
        return message;
    }

    /**
     * Receives history batches; loadHistory and recoverHistory both call it from a thread they
     * start themselves, not from the caller's thread.
     */
    HistoryCallback historyCallback;
    public void setHistoryCallback(HistoryCallback historyCallback) {
        this.historyCallback = historyCallback;
    }

    /**
     * NOT_CONNECTED until the first connect, CONNECTING while createNewConnection runs, CONNECTED
     * once the channel subscription succeeds, and DISCONNECTED after disconnect, a client error or
     * a disconnect of the current client; connect and checkConnection only start a connection from
     * the first or the last of these.
     */
    public enum ConnectionState {
        NOT_CONNECTED, CONNECTING, CONNECTED, DISCONNECTED
    }

    /**
     * Subscription of the current client; loadHistory reads it, so history can only be requested
     * after createNewConnection has assigned it.
     */
    private Subscription sub;

    private ErrorListener errorListener;

    Context context;

    private Client client;


    private ConnectionState state;
    /**
     * Null until connect or setJWTtoken is called; checkConnection does not reconnect while it is
     * null.
     */
    private String JWTtoken = null;


    public interface ErrorListener {
        void onError(String error);
    }

    public MessangerServerConnection(String channel, Context context) {
        state = ConnectionState.NOT_CONNECTED;
        this.channel = channel;
        this.context = context;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setOnNewMessageListener(OnNewServerMessageListener listener) {
        onNewMessageListener = listener;
    }

    private OnNewServerMessageListener onNewMessageListener;

    public interface OnNewServerMessageListener {
        void onNewMessage(ChatMessage message);
    }

    public interface HistoryCallback {
        void onLoaded(List<ChatMessage> messages);

        void onError(String error);
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setUpdateProfileListener(UpdateProfileListener updateProfileListener) {
        this.updateProfileListener = updateProfileListener;
    }

    public interface UpdateProfileListener {
        void onUpdateEvent();
    }

    /**
     * The same listener object is passed to every Client created here, which is why onDisconnected
     * compares against the current client.
     */
    private final EventListener listener = new EventListener() {
        @Override
        public void onConnected(Client client, ConnectedEvent event) {
            // The text after '@' in client.toString() is used only as a label in the log.
            String id = client.toString().split("@")[1];
            Log.i(TAG, "client " + id + " connected");
        }

        @Override
        public void onDisconnected(Client client, DisconnectedEvent event) {
            String id = client.toString().split("@")[1];

            Log.i(TAG, "client " + id + " disconnected: " + event.getReason() + " code " + event.getCode());
            // Only the current client changes state; a disconnect reported by a client that
            // createNewConnection has already replaced is just logged.
            if (client == MessangerServerConnection.this.client) {
                state = ConnectionState.DISCONNECTED;

                try {
                    // Close failures from interruption or a rejected executor are printed and do
                    // not stop the listener from being told.
                    client.close(0);
                } catch (InterruptedException | RejectedExecutionException e) {
                    e.printStackTrace();
                }
                MessangerServerConnection.this.connectionListener.onDisconnect(event.getReason());
            }
        }

        @Override
        public void onError(Client client, ErrorEvent event) {
            super.onError(client, event);
            // A client error marks the state DISCONNECTED and disconnects the client, so a later
            // connect or checkConnection builds a fresh one.
            state = ConnectionState.DISCONNECTED;
            client.disconnect();
            String id = client.toString().split("@")[1];
            Log.i(TAG, "onError " + id + ": " + event.getError().getMessage());

        }
    };


    private final SubscriptionEventListener subListener = new SubscriptionEventListener() {


        @Override
        public void onSubscribed(Subscription sub, SubscribedEvent event) {
            Log.i(TAG, "subscribed to " + sub.getChannel() + " ");
            state = ConnectionState.CONNECTED;
            connectionListener.onConnect();

            loadHistory(false);
        }

        @Override
        public void onError(Subscription sub, SubscriptionErrorEvent event) {
            Log.i(TAG, "subscribe error " + sub.getChannel() + " " + event.getError().getMessage());
            // The toast has to be shown on the UI thread, so it is posted through
            // ChatUtils.runOnUi; errorListener gets the same error text.
            ChatUtils.runOnUi(() -> Toast.makeText(context, context.getString(R.string.connecting_to_chat) + sub.getChannel() + context.getString(R.string.failed_in) + event.getError().getMessage(), Toast.LENGTH_SHORT).show());
            errorListener.onError(event.getError().getMessage());
        }

        @Override
        public void onPublication(Subscription sub, PublicationEvent event) {
            // Payload bytes are decoded as UTF-8 JSON. Objects with an event_type key go to
            // updateProfileListener, and anything else is parsed as a chat message and forwarded
            // only when parsing returned a message.
            String msg = new String(event.getData(), StandardCharsets.UTF_8);
            long offset = event.getOffset();
            Log.i(TAG, "message from " + sub.getChannel() + " " + msg + "; offset " + offset);

            JsonObject json = gson.fromJson(msg, JsonObject.class);

            if (json.has("event_type")) {
                updateProfileListener.onUpdateEvent();
            } else {
                ChatMessage message = parseMessage(msg);
                if (message != null) onNewMessageListener.onNewMessage(message);
            }

            // The offset is saved for every publication, events included, so the next normal
            // history load starts after it; the epoch is refreshed only by loadHistory.
            Paper.book(AccountManager.getDBname()).write("offset", offset);
        }


    };

    /**
     * Always stores the token but starts a connection only from NOT_CONNECTED or DISCONNECTED;
     * while CONNECTING or CONNECTED, the new token just waits for the next reconnect.
     */
    public void connect(String JWT) {
        JWTtoken = JWT;

        if (state == ConnectionState.NOT_CONNECTED || state == ConnectionState.DISCONNECTED) {
            createNewConnection();
        }
    }

    public void setJWTtoken(String JWTtoken) {
        this.JWTtoken = JWTtoken;
    }

    /**
     * Reconnects with the last token after a drop, and does nothing before any token has been
     * given.
     */
    public void checkConnection() {
        if ((state == ConnectionState.DISCONNECTED || state == ConnectionState.NOT_CONNECTED) && JWTtoken != null) {
            createNewConnection();
        }
    }

    /**
     * Closes and forgets the client; sendMessage and recoverHistory dereference client, so they
     * need a new connect after this.
     */
    public void disconnect() {
        if (client != null) {
            try {
                client.close(0);
            } catch (InterruptedException | RejectedExecutionException e) {
                e.printStackTrace();
            }
        }
        client=null;
        state = ConnectionState.DISCONNECTED;

    }

    /**
     * Sets CONNECTING first, so connect calls made in the meantime do not start a second client.
     * It then closes any previous client, builds a new one with the stored token, connects and
     * subscribes to the channel.
     */
    private void createNewConnection() {
        Log.i(TAG, "connect + subscribe");
        Options options = new Options();
        options.setTimeout(10000);

        state = ConnectionState.CONNECTING;

        if (client != null) {
            try {
                client.close(0);
            } catch (InterruptedException | RejectedExecutionException e) {
                e.printStackTrace();
            }
        }

        client = new Client(webSocketUrl, options, listener);
        client.setToken(JWTtoken);
        client.connect();


        try {
            // On a duplicate, the method returns without calling subscribe, and sub keeps its
            // previous value.
            sub = client.newSubscription(channel, subListener);
        } catch (DuplicateSubscriptionException e) {
            // Subscription already exists.
            e.printStackTrace();
            return;
        }

        sub.subscribe();
    }

    /**
     * With isRecovery false and a saved epoch, history is requested from the saved offset and
     * epoch; with no saved epoch (offset 0 and an empty epoch by default), or in recovery mode, no
     * start position is set. Recovery mode only stores the returned position, while normal mode
     * parses and delivers the messages.
     */
    final void loadHistory(boolean isRecovery) {
        long offset = Paper.book(AccountManager.getDBname()).read("offset", 0L);

        String epoch = Paper.book(AccountManager.getDBname()).read("epoch", "");

        Log.i(TAG, "manually history loading " + epoch + " " + offset);

        HistoryOptions.Builder hb = new HistoryOptions.Builder();

        if (!epoch.isEmpty() && !isRecovery)
            hb.withSince(new StreamPosition(offset, epoch));

        sub.history(hb.withLimit(-1).build(), new ResultCallback<HistoryResult>() {
            @Override
            public void onDone(Throwable t, HistoryResult res) {
                // Any error stops here except a ReplyError with code 112, which falls through. For
                // example, a ReplyError with code 100 goes through onFailure to errorListener,
                // while code 112 in normal mode leads to recoverHistory.
                if (t != null && !(t instanceof ReplyError && ((ReplyError) t).getCode() == 112)) {
                    onFailure(t);
                    return;
                }
                // After the check, t is either null or a ReplyError, so the cast cannot fail.
                ReplyError err = (ReplyError) t;
                Log.i(TAG, "history recovery: " + isRecovery);

                // A recovery call only refreshes the saved epoch and offset, even when it also got
                // code 112, and delivers no messages.
                if (isRecovery) {
                    if (res != null) {
                        Paper.book(AccountManager.getDBname()).write("epoch", res.getEpoch());
                        Paper.book(AccountManager.getDBname()).write("offset", res.getOffset());
                    }
                    return;
                }

                // 112: stream position is no longer available, recover via RPC
                if (err != null && err.getCode() == 112) {
                    recoverHistory();
                    return;
                }

                // Parsing runs on a new thread, and historyCallback is called from that thread.
                new Thread(() -> {
                    List<ChatMessage> messages = new ArrayList<>();

                    if (res != null) {
                        for (Publication pub : res.getPublications()) {
                            String msg = new String(pub.getData(), StandardCharsets.UTF_8);

                            JsonObject json = gson.fromJson(msg, JsonObject.class);
                            // Event publications are skipped here; each message that fails to
                            // parse triggers onError but does not stop the batch.
                            if (!json.has("event_type")) {
                                ChatMessage message = parseMessage(msg);
                                if (message != null)
                                    messages.add(message);
                                else
                                    historyCallback.onError("deserialized message is null");
                            }
                        }
                    }

                    // onLoaded is called even for an empty list, and before the new position is
                    // saved, so if it throws the old position stays stored.
                    historyCallback.onLoaded(messages);

                    if (res != null) {
                        Paper.book(AccountManager.getDBname()).write("epoch", res.getEpoch());
                        Paper.book(AccountManager.getDBname()).write("offset", res.getOffset());
                    }

                }).start();
            }

            public void onFailure(Throwable t) {
                errorListener.onError(t.getMessage());
            }
        });
    }

    private void processHistory() {
    }

    /**
     * Used when the saved stream position is no longer available. It sends the saved
     * last_message_date to the last-messages RPC as {"message_date": ...} and delivers the
     * returned list. Without a saved date, nothing is sent and no callback fires.
     */
    private void recoverHistory() {
        String last_date = Paper.book(AccountManager.getDBname()).read("last_message_date");

        Log.i(TAG, "recoverHistory: " + last_date);
        if (last_date == null)
            return;

        String date = gson.toJson(new LastDateObject(last_date));
        byte[] data = date.getBytes(StandardCharsets.UTF_8);

        client.rpc("last-messages", data, new ResultCallback<RPCResult>() {
            @Override
            public void onDone(Throwable err, RPCResult result) {
                // A failed call is ignored.
                if (result == null) return;
                new Thread(() -> {
                    String data = new String(result.getData(), StandardCharsets.UTF_8);
                    Log.i(TAG, "onDone: recover history " + data);
                    Type type = new TypeToken<ArrayList<ChatMessage>>() {
                    }.getType();
                    // The reply is a JSON array of ChatMessage. These messages get the same
                    // status, time and image-text handling as in parseMessage, but
                    // last_message_date is not updated from them.
                    List<ChatMessage> messageList = gson.fromJson(data, type);

                    for (ChatMessage message : messageList) {
                        message.setStatus(true);
                        message.updateTime();

                        if (message.getMessageType().equals("2"))
                            message.setText(context.getString(R.string.image));
                    }


                    // loadHistory(true) stores the server's current epoch and offset so the next
                    // normal load starts from a usable position; it is started before onLoaded is
                    // called.
                    loadHistory(true);

                    historyCallback.onLoaded(messageList);
                }).start();
            }
        });
    }

    /**
     * Publishes the whole message as UTF-8 JSON on the channel; only a failure is reported,
     * through errorListener, and nothing confirms success.
     */
    public void sendMessage(ChatMessage message) {
        String data = gson.toJson(message);
        byte[] d = data.getBytes(StandardCharsets.UTF_8);

        client.publish(channel, d, new ResultCallback<PublishResult>() {
            @Override
            public void onDone(Throwable t, PublishResult res) {
                if (t != null) errorListener.onError(t.getMessage());
            }
        });
    }

    public ConnectionState getConnectionState() {
        return state;
    }

    /**
     * Request body for the last-messages RPC; Gson writes its one field under the key
     * message_date.
     */
    private class LastDateObject {
        private String message_date;

        public LastDateObject(String message_date) {
            this.message_date = message_date;
        }

        public String getMessage_date() {
            return message_date;
        }

        public void setMessage_date(String message_date) {
            this.message_date = message_date;
        }
    }
}
