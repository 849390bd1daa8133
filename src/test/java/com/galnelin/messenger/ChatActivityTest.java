/*
 * Drives ChatActivity under Robolectric against the test server. Chats.connect signs in and
 * connects the messenger, and Chats.say or Chats.publish push customer messages into the user's
 * channel. Each test then opens the chat and uses TestServer.idleUntil to run the main looper
 * until rows, status views or Room values settle. Rows are read by RecyclerView child index, with
 * index 0 as the newest message, and Room is always read through Chats.db. Two tests swap the JVM
 * default time zone and restore it in finally, so later tests see the original zone.
 */
package com.galnelin.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.messenger.chat.ChatActivity;
import com.galnelin.messenger.logic.WebSocketMessenger;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Centrifugo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A chat: its history (also with a message arriving as it opens), the unread count dropping to 0, sending text (delivered by the echo, or queued offline). */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Passes the chat id in the "chatId" extra and runs setup (create, start, resume, visible), so
     * the views exist on return, though the history rows may arrive later.
     */
    static ChatActivity open(String chatId) {
        return Robolectric.buildActivity(ChatActivity.class, new Intent(Chats.app(), ChatActivity.class).putExtra("chatId", chatId)).setup().get();
    }

    /** The texts of the message rows, newest first, and the row views. */
    static RecyclerView messages(ChatActivity activity) {
        return activity.findViewById(R.id.messagesList);
    }

    /**
     * getChildAt counts only laid-out rows, so callers first wait until the expected number of
     * rows is shown; row 0 is the newest message.
     */
    static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.messageText)).getText().toString();
    }

    @Test
    public void openingAChatShowsItsHistoryAndClearsItsUnreadCount() throws Exception {
        try (Chats chats = Chats.connect("msg-open@test.ru")) {
            chats.say("201", "Вера", "Добрый день");
            chats.say("201", "Вера", "Сколько стоит?");
            // Starts at -1, which is also getIntExtra's fallback when the extra is missing, so the
            // final check of 0 passes only if a broadcast actually carried an unread count of 0.
            AtomicInteger badge = new AtomicInteger(-1);
            LocalBroadcastManager.getInstance(Chats.app()).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    badge.set(intent.getIntExtra(WebSocketMessenger.EXTRA_UNREAD_COUNT, -1));
                }
            }, new IntentFilter(WebSocketMessenger.UPDATE_MESSAGES));
            // Both say calls arrive before the chat is opened, giving 2 unread; the later 0 shows
            // that opening the chat cleared them.
            assertEquals(2, (int) Chats.db(d -> d.getUnreadCount("201")));

            ChatActivity activity = open("201");
            RecyclerView list = messages(activity);
            // History loads after setup returns, so the headers and texts are read only once both
            // rows are laid out.
            TestServer.idleUntil(() -> list.getChildCount() == 2);
            assertEquals("Вера", ((TextView) activity.findViewById(R.id.senderName)).getText().toString());
            assertEquals("shop", ((TextView) activity.findViewById(R.id.accountName)).getText().toString());
            assertEquals("Сколько стоит?", text(list, 0));
            assertEquals("Добрый день", text(list, 1));
            // The stored count and the broadcast badge are both checked only after the two rows
            // are shown.
            assertEquals(0, (int) Chats.db(d -> d.getUnreadCount("201")));
            assertEquals(0, badge.get());
        }
    }

    @Test
    public void aSentTextIsPublishedAndMarkedDeliveredByTheEcho() throws Exception {
        try (Chats chats = Chats.connect("msg-send@test.ru")) {
            chats.say("301", "Глеб", "Привет");
            ChatActivity activity = open("301");
            RecyclerView list = messages(activity);
            TestServer.idleUntil(() -> list.getChildCount() == 1);

            ((TextView) activity.findViewById(R.id.text)).setText("Добрый вечер");
            activity.findViewById(R.id.send).performClick();
            // Waits for three things: the new row, a second publication on the channel, and the
            // new row's status view hidden. Chats also records the customer's own message, so the
            // second publication is the app's.
            TestServer.idleUntil(() -> list.getChildCount() == 2 && chats.published.size() == 2
                    && list.getChildAt(0).findViewById(R.id.status).getVisibility() == View.GONE);
            assertEquals("Добрый вечер", text(list, 0));
            // Index 0 is the customer's message from say; index 1 is what the app published.
            JsonObject sent = chats.published.get(1);
            assertEquals("Добрый вечер", sent.get("message").getAsString());
            assertEquals("301", sent.get("chatId").getAsString());
            // "channel-1" is the channel Chats.message gives social type "1", which say uses, so
            // the reply goes back on the chat's own channel.
            assertEquals("channel-1", sent.get("channel").getAsString());
            String id = sent.get("_id").getAsString();
            // Polls Room until the app's stored copy of the sent message has its status set, then
            // requires that it is no longer queued.
            TestServer.idleUntil(() -> Chats.db(d -> d.getMessage(id).isStatus()));
            assertFalse(Chats.db(d -> d.getMessage(id).isQueued()));
        }
    }

    @Test
    public void aTextSentOfflineIsQueuedAndGoesOutOnReconnect() throws Exception {
        try (Chats chats = Chats.connect("msg-queue@test.ru")) {
            chats.say("302", "Дарья", "Вы тут?");
            ChatActivity activity = open("302");
            TestServer.idleUntil(() -> messages(activity).getChildCount() == 1);
            // Drops the app's server connection to force the offline path; the next wait makes
            // sure the messenger has seen the drop before the text is sent.
            Centrifugo.dropConnections(chats.user.getId());
            TestServer.idleUntil(() -> !Chats.app().getMessenger().isConnected());

            ((TextView) activity.findViewById(R.id.text)).setText("Да, слушаю");
            activity.findViewById(R.id.send).performClick();
            TestServer.idleUntil(() -> messages(activity).getChildCount() == 2);
            // With no connection the text is stored as exactly one queued message, and its row
            // shows the status view.
            assertEquals(1, (int) Chats.db(d -> d.getQueuedMessages().size()));
            String id = Chats.db(d -> d.getQueuedMessages().get(0).getId());
            assertEquals(View.VISIBLE, messages(activity).getChildAt(0).findViewById(R.id.status).getVisibility());

            // Advances the main looper's clock by three seconds so delayed tasks posted to it can
            // run. The wait that follows then sees the row's status hidden and the stored message
            // marked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            TestServer.idleUntil(() -> messages(activity).getChildAt(0).findViewById(R.id.status).getVisibility() == View.GONE
                    && Chats.db(d -> d.getMessage(id).isStatus()));
            assertTrue(Chats.db(d -> d.getQueuedMessages().isEmpty()));
        }
    }

    @Test
    public void aMessageArrivingAsTheChatOpensIsShownWithItsHistory() throws Exception {
        try (Chats chats = Chats.connect("msg-opening@test.ru")) {
            chats.say("303", "Дарья", "Вы тут?");
            // Only create() runs here: the chat has started loading, but start, resume and
            // visibility are held back.
            ActivityController<ChatActivity> opening = Robolectric.buildActivity(ChatActivity.class,
                    new Intent(Chats.app(), ChatActivity.class).putExtra("chatId", "303")).create();
            JsonObject m = Chats.message("303", "Дарья", "Алло?", "1");
            chats.publish(m);
            // stored, its post to the screens still waiting on the main looper
            for (int i = 0; i < 500 && !Chats.db(d -> d.isMessageExists(m.get("_id").getAsString())); i++) Thread.sleep(20);
            // Holding the database object's monitor keeps any app code that synchronizes on it
            // waiting. The pending screen update therefore runs between create and the end of the
            // history load; the lock is released before resume.
            synchronized (Chats.app().getChatDatabase()) {
                // the chat is still opening (its worker waits for the database) when the post runs
                opening.start();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // After the lock is released the history load can finish. Both the old message and the
            // new one must end up in the list, the new one on top.
            RecyclerView list = messages(opening.resume().visible().get());
            TestServer.idleUntil(() -> list.getChildCount() == 2);
            assertEquals("Алло?", text(list, 0));
        }
    }

    @Test
    public void aMessageShowsTheTimeItWasWrittenUnderSummerTime() throws Exception {
        // The default zone is global to the JVM, so it is saved here and restored in finally;
        // otherwise later tests would run in Berlin time.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try (Chats chats = Chats.connect("msg-summer@test.ru")) {
            JsonObject m = Chats.message("304", "Ева", "Летом", "1");
            // Fixes the creation time at 10:00 UTC in July, when Berlin is on summer time at
            // UTC+2, so the row must show 12:00; a fixed +1 offset would show 11:00.
            m.addProperty("created_at", "2024-07-01T10:00:00.000Z");
            chats.publish(m);
            // Unlike say, publish does not wait for the app, so this waits until the message is
            // stored and the screens were told.
            Chats.stored(m.get("_id").getAsString());
            RecyclerView list = messages(open("304"));
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            assertEquals("12:00", ((TextView) list.getChildAt(0).findViewById(R.id.messageTime)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aTextSentOutsideUtcCarriesTheRealUtcTime() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Moscow is at UTC+3, so a local time sent with a Z suffix would be three hours off and
        // fail the one-minute check below.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try (Chats chats = Chats.connect("msg-sent-time@test.ru")) {
            chats.say("305", "Жанна", "Когда заберёте?");
            ChatActivity activity = open("305");
            RecyclerView list = messages(activity);
            TestServer.idleUntil(() -> list.getChildCount() == 1);

            ((TextView) activity.findViewById(R.id.text)).setText("Сейчас приеду");
            activity.findViewById(R.id.send).performClick();
            TestServer.idleUntil(() -> list.getChildCount() == 2 && chats.published.size() == 2
                    && list.getChildAt(0).findViewById(R.id.status).getVisibility() == View.GONE);
            // what the backend stored and relays: a UTC time, as the customers' messages carry
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date sentAt = utc.parse(chats.published.get(1).get("created_at").getAsString());
            // The sent time must be within 60,000 ms of now; for example, a Moscow local 15:00
            // sent as 15:00Z would be 10,800,000 ms off and fail.
            assertTrue(sentAt + " is not now", Math.abs(sentAt.getTime() - System.currentTimeMillis()) < 60_000);
            // and the screen still shows the local time it was written
            assertEquals(new SimpleDateFormat("HH:mm", Locale.US).format(sentAt),
                    ((TextView) list.getChildAt(0).findViewById(R.id.messageTime)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
