/*
 * Robolectric tests of the push path. Each chat test first publishes a channel message through the
 * Chats helper and waits until the local database holds the chat. It then hands a RemoteMessage
 * built from a Bundle straight to MyFirebaseMessagingService.onMessageReceived and polls the
 * shadow NotificationManager until a notification keyed by the numeric chat id appears. The tap
 * intent saved in that notification's PendingIntent is replayed into MainActivity to check that it
 * forwards to ChatActivity. The token test calls onNewToken and waits until the stub Centrifugo
 * server has recorded both token fields for the signed-in user.
 */
package com.galnelin.messenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.galnelin.FreshState;
import com.galnelin.MyFirebaseMessagingService;
import com.galnelin.TestServer;
import com.galnelin.generalui.MainActivity;
import com.galnelin.messenger.chat.ChatActivity;
import com.galnelin.model.UserData;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Centrifugo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pushes: a chat message not on screen shows a notification that opens the chat; a new push token is registered. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aChatPushShowsANotificationThatOpensTheChat() throws Exception {
        // Chats.connect sits in try-with-resources so that the connection it opens is closed when
        // the test ends, even if an assertion fails.
        try (Chats chats = Chats.connect("msg-push@test.ru")) {
            // The avatar is a real PNG written to the cache dir, so the file URI placed in
            // dialoginfo points at decodable image data; an 8x8 bitmap is enough.
            File avatar = new File(Chats.app().getCacheDir(), "avatar.png");
            try (FileOutputStream out = new FileOutputStream(avatar)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            JsonObject m = Chats.message("1001", "Нина", "Здравствуйте", "2");
            m.getAsJsonObject("dialoginfo").addProperty("avatar", Uri.fromFile(avatar).toString());
            chats.publish(m);
            // The push handler is only fed after the chat exists locally; without this wait the
            // push could arrive before the channel message is stored.
            TestServer.idleUntil(() -> Chats.db(d -> d.isChatExists("1001")));

            Bundle data = new Bundle();
            // Here chatId is wrapped in literal quotes, while pushFrom passes it bare; both must
            // lead to the same notification id, 1001.
            data.putString("chatId", "\"1001\"");
            data.putString("name", "Нина");
            data.putString("text", "Вы работаете сегодня?");
            // The service is built and created by Robolectric and its callback is called directly,
            // so Firebase delivery is not involved.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
            NotificationManager notifications = (NotificationManager) Chats.app().getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications are posted under the integer form of the chat id, so chat "1001" is
            // looked up as id 1001.
            TestServer.idleUntil(() -> shadowOf(notifications).getNotification(1001) != null);
            Notification shown = shadowOf(notifications).getNotification(1001);
            assertEquals("messenger-channel", shown.getChannelId());

            // getSavedIntent reads back the Intent inside the notification's PendingIntent without
            // firing it.
            Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals("openChat", tap.getAction());
            // setup runs create, start and resume with the tap intent, as if the notification had
            // launched MainActivity.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
            // A one-slot array lets the lambda below keep the intent it finds, since captured
            // locals must be effectively final.
            Intent[] next = new Intent[1];
            // Each getNextStartedActivity call consumes one started intent, so intents for other
            // activities are skipped until one targets ChatActivity.
            TestServer.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                    && next[0].getComponent() != null && ChatActivity.class.getName().equals(next[0].getComponent().getClassName()));
            assertEquals("1001", next[0].getStringExtra("chatId"));
        }
    }

    /** A customer without an avatar writes in chat chatId and the push for it arrives; returns the notification shown. */
    private static Notification pushFrom(Chats chats, String chatId, String name) {
        chats.publish(Chats.message(chatId, name, "Добрый день", "1"));
        TestServer.idleUntil(() -> Chats.db(d -> d.isChatExists(chatId)));
        Bundle data = new Bundle();
        data.putString("chatId", chatId);
        data.putString("text", "Добрый день");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) Chats.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Integer.parseInt requires a numeric chatId; a non-numeric id would throw
        // NumberFormatException here.
        TestServer.idleUntil(() -> shadowOf(notifications).getNotification(Integer.parseInt(chatId)) != null);
        return shadowOf(notifications).getNotification(Integer.parseInt(chatId));
    }

    @Test
    public void aPushFromACustomerWithoutAnAvatarShowsANotification() throws Exception {
        try (Chats chats = Chats.connect("msg-push-noavatar@test.ru")) {
            assertEquals("messenger-channel", pushFrom(chats, "1002", "Олег").getChannelId());
        }
    }

    @Test
    public void twoChatsNotificationsEachOpenTheirOwnChat() throws Exception {
        try (Chats chats = Chats.connect("msg-push-two@test.ru")) {
            // Two pushes in a row get notification ids 1003 and 1004, so the first notification is
            // not replaced by the second.
            Notification first = pushFrom(chats, "1003", "Олег");
            Notification second = pushFrom(chats, "1004", "Вера");
            // Both are checked after the second push, so each PendingIntent must still carry its
            // own chat id.
            assertEquals("1003", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("chatId"));
            assertEquals("1004", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("chatId"));
        }
    }

    @Test
    public void aNewPushTokenIsRegisteredWithBothServers() {
        // State is reset before sign-in, so the token checked at the end can only come from this
        // onNewToken call.
        FreshState.reset();
        UserData user = TestServer.signIn("msg-token@test.ru", "secret1");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("device-token-2");

        // Both keys, fcmToken and messenger_fcm_token, must be present before the values are read,
        // because the two may be reported separately.
        TestServer.idleUntil(() -> Centrifugo.sent(user.getId()).has("messenger_fcm_token")
                && Centrifugo.sent(user.getId()).has("fcmToken"));
        JsonObject sent = Centrifugo.sent(user.getId());
        assertEquals("device-token-2", sent.get("fcmToken").getAsString());
        assertEquals("device-token-2", sent.get("messenger_fcm_token").getAsString());
        // The token must also be kept locally in the default shared preferences under
        // FCM_AUTH_KEY.
        assertEquals("device-token-2", PreferenceManager.getDefaultSharedPreferences(Chats.app()).getString("FCM_AUTH_KEY", null));
    }
}
