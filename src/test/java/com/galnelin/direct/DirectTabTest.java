/*
 * Checks the Direct tab fragment, hosted in a bare AppCompatActivity: its two tabs, the chat-list
 * page, the web inbox page, and the account button, whose visibility depends on the stored local
 * user id. The static helpers are shared with the Instagram and VK link tests. signInWithJwt has
 * to run before any screen that talks to the test server. frames, rows, page and next drive
 * Robolectric's looper, layout pass and queue of started activities.
 */
package com.galnelin.direct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.databinding.FragmentDirectBinding;
import com.galnelin.direct.accounts.AccountListActivity;
import com.galnelin.insta.InstaWebView;
import com.galnelin.messenger.list.ChatListFragment;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Direct tab: the chat list and Instagram's web inbox, and the account button for the users the code names. */
@RunWith(RobolectricTestRunner.class)
public class DirectTabTest {

    @Before
    public void freshStorage() {
        FreshState.reset();
    }

    /** Signs in as the given user id (the code names some) with the messenger's JWT, as MainActivity starts it. */
    static App signInWithJwt(String email, int localId) {
        // Signs in on the test server, then overrides the id before storing the user as
        // local_user, so the stored user carries the chosen id rather than the server's.
        UserData user = TestServer.signIn(email, "secret1");
        user.setId(localId);
        Paper.book(AccountManager.getDBname()).write("local_user", user);
        App app = ApplicationProvider.getApplicationContext();
        app.checkChatInit();
        // Keeps running the looper until the JWT receiver holds a token, so every caller starts
        // with one; the rejection tests clear it later on purpose.
        TestServer.idleUntil(() -> app.getJwtReceiver().getJwt() != null);
        return app;
    }

    static DirectFragment open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DirectFragment fragment = new DirectFragment();
        // commitNow attaches the fragment at once, but its child pages appear only after layout
        // passes, hence the wait for a non-empty child list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        frames(() -> !fragment.getChildFragmentManager().getFragments().isEmpty());
        return fragment;
    }

    /** Lets frames pass (layout of the pager) until the condition holds. */
    static void frames(BooleanSupplier condition) {
        // Advances the main looper in 20 ms steps, at most 100 times (2 s of simulated time),
        // stopping as soon as the condition holds; the assert fails the test if it never does.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(condition.getAsBoolean());
    }

    static String next() {
        // Pops the next activity started through the application context; each call consumes one
        // entry, and a NullPointerException follows if nothing was started.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Lays the list out so that its rows exist. */
    static RecyclerView rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The pager's page of that type. */
    static Fragment page(DirectFragment direct, Class<?> type) {
        // Returns the first child fragment that is an instance of the type, or null while the
        // pager has not created that page.
        for (Fragment f : direct.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void showsTheChatsThenInstagramsInboxAndOpensTheAccounts() {
        // User id 5612 is one of the ids that get the account button; the second test uses id 1,
        // which does not.
        signInWithJwt("direct@test.ru", 5612);
        DirectFragment direct = open();
        FragmentDirectBinding binding = direct.binding;

        assertEquals("Сообщения", binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Директ", binding.tabLayout.getTabAt(1).getText().toString());
        assertTrue(page(direct, ChatListFragment.class) != null);

        binding.tabLayout.getTabAt(1).select();
        // The inbox page and its view can appear only after more frames, so both are waited for
        // before the WebView is read.
        frames(() -> page(direct, InstaWebView.class) != null && page(direct, InstaWebView.class).getView() != null);
        WebView inbox = page(direct, InstaWebView.class).getView().findViewById(R.id.webview);
        // The inbox page is expected to have asked its WebView to load Instagram's direct inbox.
        assertEquals("https://www.instagram.com/direct/inbox/", shadowOf(inbox).getLastLoadedUrl());

        assertEquals(View.VISIBLE, binding.account.getVisibility());
        // The click starts the account list, which next() picks up from the application's started
        // activities.
        binding.account.performClick();
        assertEquals(AccountListActivity.class.getName(), next());
    }

    @Test
    public void otherUsersHaveNoAccountButton() {
        signInWithJwt("direct-other@test.ru", 1);
        assertEquals(View.GONE, open().binding.account.getVisibility());
    }
}
