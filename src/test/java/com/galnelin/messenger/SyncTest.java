/*
 * Tests of how the messenger catches up with its channel. awayWhile closes the messenger's
 * websocket and publishes messages, waiting until the stub has recorded each one. back calls
 * checkChatInit, as on a fresh start, and waits until each message id is in the local database.
 * The stream position lives in the Paper book named by AccountManager.getDBname() under "offset"
 * and "epoch". The tests read it to see the offset advance, or to see a new epoch taken after the
 * stub's history is expired. Other tests check unread counts against an open chat, and that a
 * profile_updated event restarts MainActivity.
 */
package com.galnelin.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.TestServer;
import com.galnelin.generalui.MainActivity;
import com.google.gson.JsonObject;

import io.paperdb.Paper;
import stubserver.Centrifugo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Keeping up with the channel: history after being away, recovery of a lost position, unread counts, profile events. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /** The messenger goes away; the customers write meanwhile (waits until the backend has each message). */
    static void awayWhile(Chats chats, JsonObject... messages) {
        App app = Chats.app();
        // With the socket closed first, the messages published below can only reach the app later,
        // through history or recovery.
        app.closeWebSocketMessanger();
        for (JsonObject m : messages) {
            chats.publish(m);
            // Each message is matched by _id in chats.published, so back() never starts catching
            // up before the stub holds every message.
            TestServer.idleUntil(() -> chats.published.stream().anyMatch(p -> m.get("_id").equals(p.get("_id"))));
        }
    }

    /** The messenger comes back as on the next start, and catches up. */
    static void back(JsonObject... messages) {
        // checkChatInit reopens the messenger as on the next start, which triggers the catch-up.
        Chats.app().checkChatInit();
        // Messages are awaited by _id rather than by count, so the order in which they arrive does
        // not matter.
        for (JsonObject m : messages) TestServer.idleUntil(() -> Chats.db(d -> d.isMessageExists(m.get("_id").getAsString())));
    }

    @Test
    public void messagesMissedWhileAwayComeFromHistoryAfterTheStoredPosition() throws Exception {
        try (Chats chats = Chats.connect("msg-history@test.ru")) {
            chats.say("701", "Зоя", "Первое");
            // After one message the stored offset must be 1, a known position to resume from after
            // being away.
            TestServer.idleUntil(() -> Paper.book(AccountManager.getDBname()).read("offset", 0L) == 1L);
            JsonObject second = Chats.message("701", "Зоя", "Второе", "1");
            JsonObject fresh = Chats.message("702", "Игорь", "Новый клиент", "3");
            awayWhile(chats, second, fresh);
            back(second, fresh);

            // Chat 701 has 2 unread: the first message said before going away and the second
            // published while away.
            assertEquals(2, (int) Chats.db(d -> d.getUnreadCount("701")));
            assertEquals("Игорь", Chats.db(d -> d.getChat("702").getSenderName()));
            // The chat created while away is expected at index 0 of getAllChats, ahead of 701.
            assertEquals("702", Chats.db(d -> d.getAllChats().get(0).getChatId()));
            // Offset 3 counts all three published messages: one said before, two while away.
            TestServer.idleUntil(() -> Paper.book(AccountManager.getDBname()).read("offset", 0L) == 3L);
        }
    }

    @Test
    public void aLostPositionIsRecoveredWithTheLastMessagesCall() throws Exception {
        try (Chats chats = Chats.connect("msg-recover@test.ru")) {
            chats.say("801", "Кира", "До перерыва");
            // The epoch is kept before going away so that a change can be detected after recovery.
            String epoch = Paper.book(AccountManager.getDBname()).read("epoch");
            JsonObject missed = Chats.message("801", "Кира", "Во время перерыва", "2");
            awayWhile(chats, missed);
            // Expiring the stub's history for this user means the stored offset can no longer be
            // replayed, so the app must recover some other way.
            Centrifugo.expireHistory(chats.user.getId());
            back(missed);

            assertEquals("Во время перерыва", Chats.db(d -> d.getMessage(missed.get("_id").getAsString()).getMessage()));
            assertEquals(2, (int) Chats.db(d -> d.getUnreadCount("801")));
            // A different epoch shows the app took a new stream position instead of keeping the
            // lost one.
            TestServer.idleUntil(() -> !epoch.equals(Paper.book(AccountManager.getDBname()).read("epoch")));
        }
    }

    @Test
    public void onlyMessagesOutsideTheOpenChatAreCountedUnread() throws Exception {
        try (Chats chats = Chats.connect("msg-unread@test.ru")) {
            chats.say("901", "Лев", "Вопрос");
            chats.say("902", "Мила", "Заказ");
            ChatActivityTest.open("901");
            // This waits until opening chat 901 has cleared its count before more messages arrive.
            TestServer.idleUntil(() -> Chats.db(d -> d.getUnreadCount("901")) == 0);

            chats.say("901", "Лев", "Ещё вопрос");
            chats.say("902", "Мила", "Ещё заказ");
            // The new message in the open chat is not counted, while 902 reaches 2. unreadChats
            // counts chats, not messages, so only 902 is in it.
            assertEquals(0, (int) Chats.db(d -> d.getUnreadCount("901")));
            assertEquals(2, (int) Chats.db(d -> d.getUnreadCount("902")));
            assertEquals(1, (int) Chats.db(d -> d.unreadChats().size()));
        }
    }

    @Test
    public void aProfileEventRestartsTheMainScreen() throws Exception {
        try (Chats chats = Chats.connect("msg-profile@test.ru")) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            JsonObject event = new JsonObject();
            event.addProperty("event_type", "profile_updated");
            chats.publish(event);
            // A restart finishes the current MainActivity and starts a new one, so finishing is
            // polled before the started intent is read.
            TestServer.idleUntil(main::isFinishing);
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The stored offset must have moved off its default 0, so the channel position is
            // still saved while the event is handled.
            assertNotEquals(0L, (long) Paper.book(AccountManager.getDBname()).read("offset", 0L));
        }
    }
}
