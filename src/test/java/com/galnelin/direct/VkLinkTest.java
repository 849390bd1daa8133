/*
 * Walks the VK link flow, which runs through two web sign-in pages shown in dialogs. The user's
 * page yields a code that fetches the user's groups; the groups' page yields a code that connects
 * the chosen groups, which are stored under apiVkGroups. Neither page is really loaded.
 * answerSignInPage checks the URL the WebView was asked to load, then passes a redirect URL
 * carrying a code to the client's onPageFinished. The test server's answer to that code picks the
 * branch: success, no groups, an unknown code, or rejection once the JWT is cleared.
 */
package com.galnelin.direct;

import static com.galnelin.direct.DirectTabTest.next;
import static com.galnelin.direct.DirectTabTest.rows;
import static com.galnelin.direct.DirectTabTest.signInWithJwt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.direct.accounts.AccountListActivity;
import com.galnelin.direct.accounts.connectvk.ConnectVkActivity;
import com.galnelin.direct.accounts.connectvk.model.VkApiGroup;
import com.galnelin.direct.accounts.connectvk.selectvkgroups.SelectVkGroupsActivity;
import com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupListActivity;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Linking VK: the user's sign-in page, choosing groups, the groups' sign-in page, the connected groups. */
@RunWith(RobolectricTestRunner.class)
public class VkLinkTest {

    @Before
    public void fresh() {
        FreshState.reset();
    }

    /** The sign-in page in the latest dialog: checks what it loads, then answers for it with the redirect URL. */
    static void answerSignInPage(String expectedPart, String redirect) {
        // Reads the WebView from the most recently shown dialog, so this must run right after the
        // click that opens the page.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(expectedPart));
        // The activity is expected to pick the code out of the URL it is handed here.
        shadowOf(page).getWebViewClient().onPageFinished(page, redirect);
    }

    static ConnectVkActivity signInToVk(String code) {
        // The newAccount action matches what the account list passes on a first link, as the first
        // test checks.
        ConnectVkActivity connect = Robolectric.buildActivity(ConnectVkActivity.class, new Intent("newAccount")).setup().get();
        connect.findViewById(R.id.login).performClick();
        // The user's page is expected to ask for the groups and offline scopes.
        answerSignInPage("scope=groups,offline", "https://api.service.example/api/vk/user-auth?code=" + code);
        return connect;
    }

    @Test
    public void vkSignInThenChosenGroupsAreConnectedAfterTheirSignIn() {
        // User id 1 gets no Instagram entry, but the VK entry works for it.
        signInWithJwt("vk@test.ru", 1);
        AccountListActivity accounts = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        assertEquals(View.GONE, accounts.findViewById(R.id.instagram).getVisibility());
        accounts.findViewById(R.id.vk).performClick();
        // The VK entry asks the server first and hides the progress bar once the answer is
        // handled; with no groups connected yet, it opens the connect screen with newAccount.
        TestServer.idleUntil(() -> accounts.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        Intent connectVk = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(ConnectVkActivity.class.getName(), connectVk.getComponent().getClassName());
        assertEquals("newAccount", connectVk.getAction());

        ConnectVkActivity connect = signInToVk("vk-user-code-anna");
        // After the user's code is accepted, the connect activity finishes and passes its action
        // on to the group picker, which lists the user's groups.
        TestServer.idleUntil(connect::isFinishing);
        Intent selectIntent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(SelectVkGroupsActivity.class.getName(), selectIntent.getComponent().getClassName());
        assertEquals("newAccount", selectIntent.getAction());
        SelectVkGroupsActivity select = Robolectric.buildActivity(SelectVkGroupsActivity.class, selectIntent).setup().get();
        RecyclerView rows = rows(select.findViewById(R.id.rv_groups));
        assertEquals("Торты на заказ", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Капкейки и пирожные", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // Next with nothing ticked only shows a toast; no page opens.
        select.findViewById(R.id.next).performClick();
        assertEquals(select.getString(R.string.noGroupSelected), ShadowToast.getTextOfLatestToast());

        ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        // With the first group ticked, Next opens the groups' page, whose URL names that group's
        // id.
        select.findViewById(R.id.next).performClick();
        answerSignInPage("group_ids=201&", "https://api.backend.example/api/vk/group-auth?code=vk-group-code-201");
        // Once the group code is accepted, the picker finishes, the connected group is stored, and
        // the active group list opens.
        TestServer.idleUntil(select::isFinishing);
        assertEquals(ActiveVkGroupListActivity.class.getName(), next());
        List<VkApiGroup> connected = Paper.book(AccountManager.getDBname()).read("apiVkGroups");
        assertEquals(1, connected.size());
        assertEquals(201, connected.get(0).getVk_group_id());
    }

    @Test
    public void aVkUserWithoutGroupsIsTold() {
        signInWithJwt("vk-no-groups@test.ru", 1);
        ConnectVkActivity connect = signInToVk("vk-user-code-no-groups");
        TestServer.idleUntil(() -> connect.findViewById(R.id.loading).getVisibility() == View.GONE);
        // A VK user with no groups gets a toast and the login button back, and nothing is stored
        // under availableVkGroups.
        assertEquals(connect.getString(R.string.no_vk_groups), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.login).getVisibility());
        assertNull(Paper.book(AccountManager.getDBname()).read("availableVkGroups"));
    }

    @Test
    public void anUnknownVkCodeShowsTheAppsMessage() {
        signInWithJwt("vk-unknown@test.ru", 1);
        ConnectVkActivity connect = signInToVk("vk-user-code-unknown");
        TestServer.idleUntil(() -> connect.findViewById(R.id.loading).getVisibility() == View.GONE);
        // A code the server does not recognise shows the app's generic message rather than any
        // server text.
        assertEquals(connect.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vkStepsTheServerRejectsSaySoAndCanBeTriedAgain() {
        App app = signInWithJwt("vk-rejected@test.ru", 1);
        ConnectVkActivity first = signInToVk("vk-user-code-anna");
        // Runs one accepted sign-in before the JWT is cleared; the group picker below then has
        // rows to tick.
        TestServer.idleUntil(first::isFinishing);
        app.getJwtReceiver().resetJwt(); // the messenger's token is gone: the server answers 401

        AccountListActivity accounts = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        accounts.findViewById(R.id.vk).performClick();
        TestServer.idleUntil(() -> accounts.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // A rejected lookup from the account list shows the generic message, and the entry stays
        // usable: a second tap shows the progress bar again.
        assertEquals(accounts.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        accounts.findViewById(R.id.vk).performClick();
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.progress_bar).getVisibility());

        ConnectVkActivity connect = signInToVk("vk-user-code-anna");
        TestServer.idleUntil(() -> connect.findViewById(R.id.loading).getVisibility() == View.GONE);
        // A rejected user code leaves the connect screen on its login button instead of finishing.
        assertEquals(View.VISIBLE, connect.findViewById(R.id.login).getVisibility());

        SelectVkGroupsActivity select = Robolectric.buildActivity(SelectVkGroupsActivity.class, new Intent("newAccount")).setup().get();
        ((CheckBox) rows(select.findViewById(R.id.rv_groups)).getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        select.findViewById(R.id.next).performClick();
        answerSignInPage("group_ids=201&", "https://api.backend.example/api/vk/group-auth?code=vk-group-code-201");
        TestServer.idleUntil(() -> select.findViewById(R.id.loading).getVisibility() == View.GONE);
        // A rejected group code keeps the picker open with Next visible, so the user can try
        // again.
        assertEquals(View.VISIBLE, select.findViewById(R.id.next).getVisibility());
        assertFalse(select.isFinishing());
    }

    @Test
    public void backClosesTheVkSignInPages() {
        signInWithJwt("vk-back@test.ru", 1);
        ConnectVkActivity connect = Robolectric.buildActivity(ConnectVkActivity.class, new Intent("newAccount")).setup().get();
        connect.findViewById(R.id.login).performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        // Back on the user's page dismisses its dialog, and the connect screen then leaves its
        // loading state.
        page.onBackPressed();
        assertFalse(page.isShowing());
        TestServer.idleUntil(() -> connect.findViewById(R.id.loading).getVisibility() == View.GONE);

        // A fresh sign-in that finishes lets the group picker list groups, so back can then be
        // tried on the groups' page.
        TestServer.idleUntil(signInToVk("vk-user-code-anna")::isFinishing);
        SelectVkGroupsActivity select = Robolectric.buildActivity(SelectVkGroupsActivity.class, new Intent("newAccount")).setup().get();
        ((CheckBox) rows(select.findViewById(R.id.rv_groups)).getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        select.findViewById(R.id.next).performClick();
        page = ShadowDialog.getLatestDialog();
        page.onBackPressed();
        assertFalse(page.isShowing());
    }

    @Test
    public void connectedGroupsAreListedAndDisconnected() {
        App app = signInWithJwt("vk-active@test.ru", 1);
        // the user has signed in to VK and granted both groups (server side of the two sign-in pages)
        JsonObject body = new JsonObject();
        // The same body is reused: it carries the JWT and the user code, then addProperty replaces
        // the code with the group code, and the later get-groups call sends it again.
        body.addProperty("access_token", app.getJwtReceiver().getJwt());
        body.addProperty("code", "vk-user-code-anna");
        // Posting straight to the test server sets up the connected state without going through
        // either page.
        TestServer.post("vk/user-token", body);
        body.addProperty("code", "vk-group-code-all");
        TestServer.post("vk/groups-token", body);

        AccountListActivity accounts = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        accounts.findViewById(R.id.vk).performClick();
        TestServer.idleUntil(() -> accounts.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // With groups connected, the VK entry opens the active group list instead of the connect
        // screen.
        assertEquals(ActiveVkGroupListActivity.class.getName(), next());

        ActiveVkGroupListActivity active = Robolectric.buildActivity(ActiveVkGroupListActivity.class).setup().get();
        assertEquals(active.getString(R.string.connected_groups), ((TextView) active.findViewById(R.id.textView)).getText().toString());
        active.findViewById(R.id.connectNew).performClick();
        // Connecting a new group starts an activity with the addingGroup action, not the
        // newAccount action used for a first link.
        assertEquals("addingGroup", shadowOf(active).getNextStartedActivity().getAction());
        RecyclerView rows = rows(active.findViewById(R.id.accounts));
        assertEquals(2, rows.getChildCount());
        assertEquals("VK", ((TextView) rows.getChildAt(0).findViewById(R.id.social_type)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.logout).performClick();
        // The row goes away once the server answers; the condition lays the list out again on each
        // check, so the new child count is seen.
        TestServer.idleUntil(() -> rows(rows).getChildCount() == 1);
        assertEquals("Капкейки и пирожные", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The server agrees: get-groups now returns one group.
        assertEquals(1, TestServer.post("vk/get-groups", body).getAsJsonArray("message").size());

        rows.getChildAt(0).findViewById(R.id.logout).performClick();
        // Disconnecting the last group finishes the screen and removes apiVkGroups from storage.
        TestServer.idleUntil(active::isFinishing);
        assertNull(Paper.book(AccountManager.getDBname()).read("apiVkGroups"));

    }
}
