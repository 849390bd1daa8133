/*
 * Hosts ChatListFragment, or DirectFragment in the second test, in a bare AppCompatActivity. It
 * checks which rows the list shows as customer messages arrive through Chats. Rows are read by
 * child index once idleUntil sees the expected count. The second test recreates the host activity
 * and checks that the restored tab's search view still filters the list.
 */
package com.galnelin.messenger;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.direct.DirectFragment;
import com.galnelin.messenger.list.ChatListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Direct tab's chat list: chats from Room, newest first, unread counts, live updates, search. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    /**
     * A hidden view reads as "", so a row whose unread bubble is hidden compares to "" and not to
     * stale text.
     */
    static String text(RecyclerView list, int row, int id) {
        TextView view = list.getChildAt(row).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void chatsShowNewestFirstWithUnreadCountsAndFilterBySearch() throws Exception {
        try (Chats chats = Chats.connect("msg-list@test.ru")) {
            chats.say("101", "Анна", "Здравствуйте");
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ChatListFragment fragment = new ChatListFragment();
            // commitNow attaches the fragment synchronously, so getView is available on the next
            // line.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RecyclerView list = fragment.getView().findViewById(R.id.chatList);
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            assertEquals("Анна", text(list, 0, R.id.dialogName));

            chats.say("102", "Борис", "Есть в наличии?");
            chats.say("102", "Борис", "А доставка?");
            // The chat that got the two newest messages must move to the top with an unread count
            // of 2; the older chat keeps its count of 1.
            TestServer.idleUntil(() -> list.getChildCount() == 2 && text(list, 0, R.id.dialogUnreadBubble).equals("2"));
            assertEquals("Борис", text(list, 0, R.id.dialogName));
            assertEquals("А доставка?", text(list, 0, R.id.dialogLastMessage));
            assertEquals("shop", text(list, 0, R.id.accountName));
            assertEquals("1", text(list, 1, R.id.dialogUnreadBubble));

            // The query is in capitals while the stored name is not, so the filter must ignore
            // case.
            fragment.getSearchField().onQuery("АНН");
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            assertEquals("Анна", text(list, 0, R.id.dialogName));
        }
    }

    @Test
    public void theDirectTabsSearchStillFiltersAfterTheScreenIsRecreated() throws Exception {
        try (Chats chats = Chats.connect("msg-list-recreated@test.ru")) {
            chats.say("103", "Анна", "Здравствуйте");
            chats.say("104", "Борис", "Есть в наличии?");
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DirectFragment()).commitNow();
            // The list exists only once DirectFragment has built its views, so the view is checked
            // for before its row count.
            TestServer.idleUntil(() -> host.get().findViewById(R.id.chatList) != null
                    && ((RecyclerView) host.get().findViewById(R.id.chatList)).getChildCount() == 2);

            // e.g. a rotation: the tab and its chat list come back from saved state
            host.recreate();
            // Recreation replaces the views, so the list is looked up again from the new activity.
            RecyclerView list = host.get().findViewById(R.id.chatList);
            TestServer.idleUntil(() -> list.getChildCount() == 2);

            ((TextView) host.get().findViewById(R.id.search)).setText("АНН");
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            assertEquals("Анна", text(list, 0, R.id.dialogName));
        }
    }
}
