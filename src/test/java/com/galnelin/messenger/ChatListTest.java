package com.galnelin.messenger;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.messenger.list.ChatListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Direct tab's chat list: chats from Room, newest first, unread counts, live updates, search. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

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
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            RecyclerView list = fragment.getView().findViewById(R.id.chatList);
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            assertEquals("Анна", text(list, 0, R.id.dialogName));

            chats.say("102", "Борис", "Есть в наличии?");
            chats.say("102", "Борис", "А доставка?");
            TestServer.idleUntil(() -> list.getChildCount() == 2 && text(list, 0, R.id.dialogUnreadBubble).equals("2"));
            assertEquals("Борис", text(list, 0, R.id.dialogName));
            assertEquals("А доставка?", text(list, 0, R.id.dialogLastMessage));
            assertEquals("shop", text(list, 0, R.id.accountName));
            assertEquals("1", text(list, 1, R.id.dialogUnreadBubble));

            fragment.getSearchField().onQuery("АНН");
            TestServer.idleUntil(() -> list.getChildCount() == 1);
            assertEquals("Анна", text(list, 0, R.id.dialogName));
        }
    }
}
