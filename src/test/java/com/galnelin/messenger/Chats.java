package com.galnelin.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.messenger.room.DialogDao;
import com.galnelin.model.UserData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import io.github.centrifugal.centrifuge.Client;
import io.paperdb.Paper;
import io.github.centrifugal.centrifuge.EventListener;
import io.github.centrifugal.centrifuge.Options;
import io.github.centrifugal.centrifuge.PublicationEvent;
import io.github.centrifugal.centrifuge.SubscribedEvent;
import io.github.centrifugal.centrifuge.Subscription;
import io.github.centrifugal.centrifuge.SubscriptionEventListener;

/**
 * The messenger's test side: the signed-in user's connection, the Room reads (off the main thread, as Room
 * requires), and the customers, whose messages reach the user's channel as the backend puts them there: a
 * second connection with the user's token publishing into "#<user id>". It also sees what the app publishes.
 */
final class Chats implements AutoCloseable {

    final List<JsonObject> published = new CopyOnWriteArrayList<>();
    final UserData user;
    private final Client client;

    private Chats(UserData user) throws Exception {
        this.user = user;
        Options options = new Options();
        options.setToken(app().getJwtReceiver().getJwt());
        client = new Client(System.getProperty("server.url").replace("http", "ws") + "connection/websocket", options, new EventListener() {
        });
        CountDownLatch subscribed = new CountDownLatch(1);
        client.newSubscription("#" + user.getId(), new SubscriptionEventListener() {
            @Override
            public void onSubscribed(Subscription sub, SubscribedEvent event) {
                subscribed.countDown();
            }

            @Override
            public void onPublication(Subscription sub, PublicationEvent event) {
                published.add(new JsonParser().parse(new String(event.getData(), StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }).subscribe();
        client.connect();
        if (!subscribed.await(10, TimeUnit.SECONDS)) throw new AssertionError("customer side not subscribed");
    }

    static App app() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * Signs in and starts the messenger as the main screen does (App.checkChatInit), until it is subscribed
     * and has read the channel's history. The
     * app counts as in the foreground: Robolectric does not run the manifest's ProcessLifecycleOwnerInitializer,
     * so the process lifecycle is moved to STARTED here, as a visible screen would.
     */
    static Chats connect(String email) throws Exception {
        FreshState.reset();
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        UserData user = TestServer.signIn(email, "secret1");
        app().checkChatInit();
        TestServer.idleUntil(() -> app().getMessenger().isConnected());
        TestServer.idleUntil(() -> Paper.book(AccountManager.getDBname()).read("epoch") != null);
        return new Chats(user);
    }

    /** Reads Room on a worker thread (Room refuses the main thread) and returns the result. */
    static <T> T db(Function<DialogDao, T> read) {
        Object[] result = new Object[1];
        Thread t = new Thread(() -> result[0] = read.apply(app().getChatDatabase()));
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** A customer's message in chat chatId (social type: "1" WhatsApp, "2" Instagram, "3" VK). */
    static JsonObject message(String chatId, String sender, String text, String socialType) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject info = new JsonObject();
        info.addProperty("chatId", chatId);
        info.addProperty("sender", "s" + chatId);
        info.addProperty("sender_name", sender);
        info.addProperty("channel", "channel-" + socialType);
        info.addProperty("instance", "shop");
        info.addProperty("avatar", "");
        info.addProperty("social_type", socialType);
        info.addProperty("account_name", "shop");
        JsonObject m = new JsonObject();
        m.addProperty("_id", UUID.randomUUID().toString());
        m.addProperty("message_type", "1");
        m.addProperty("chatId", chatId);
        m.addProperty("message", text);
        m.addProperty("instance", "shop");
        m.addProperty("created_at", utc.format(new Date()));
        m.addProperty("fromMe", false);
        m.addProperty("channel", "channel-" + socialType);
        m.addProperty("social_type", socialType);
        m.add("dialoginfo", info);
        return m;
    }

    /** Publishes into the user's channel. */
    void publish(JsonObject message) {
        client.publish("#" + user.getId(), message.toString().getBytes(StandardCharsets.UTF_8), (e, r) -> {
        });
    }

    /** A customer writes; returns once the app has stored the message. */
    String say(String chatId, String sender, String text) {
        JsonObject m = message(chatId, sender, text, "1");
        publish(m);
        String id = m.get("_id").getAsString();
        stored(id);
        return id;
    }

    /** Returns once the app has stored the message and its screens were told of it. */
    static void stored(String id) {
        TestServer.idleUntil(() -> db(d -> d.isMessageExists(id)));
        synchronized (app().getChatDatabase()) {
            // the app handles a message under this lock: once it is free, the screens' update is posted
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() throws Exception {
        client.close(1000);
    }
}
