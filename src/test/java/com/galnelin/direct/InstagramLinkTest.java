/*
 * Covers linking Instagram through a Facebook login. ConnectInstaActivity opens a login page for
 * result, and the test answers it with an access token. The test server's answer then decides the
 * outcome: a stored FbLogin list and the account list, a dialog saying no Instagram accounts are
 * linked, or a rejection toast. Each test signs in with signInWithJwt first, because the server
 * calls carry the messenger's JWT. The setup also clears any Facebook session and gives the
 * package a signature.
 */
package com.galnelin.direct;

import static com.galnelin.direct.DirectTabTest.next;
import static com.galnelin.direct.DirectTabTest.rows;
import static com.galnelin.direct.DirectTabTest.signInWithJwt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.direct.accounts.AccountListActivity;
import com.galnelin.direct.accounts.accountlist.InstaAccountActivity;
import com.galnelin.direct.accounts.connect.ConnectInstaActivity;
import com.galnelin.model.facebook.Message;

import io.paperdb.Paper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Linking Instagram through the Facebook login: the login page's answer, the server's accounts, the list, logging out. */
@RunWith(RobolectricTestRunner.class)
public class InstagramLinkTest {

    @Before
    public void fresh() {
        FreshState.reset();
        // Logging out of the Facebook SDK first means the null-token asserts reflect only what
        // this test's flow did.
        LoginManager.getInstance().logOut();
        // an installed app is signed (ConnectInstaActivity digests the signatures); Robolectric's is not
        Context app = ApplicationProvider.getApplicationContext();
        // Gives the package one signature, so the activity's digest step has something to read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a")};
    }

    /** Taps the login button and answers for the Facebook login page with the token. */
    static ConnectInstaActivity logIn(String token) {
        ConnectInstaActivity connect = Robolectric.buildActivity(ConnectInstaActivity.class).setup().get();
        connect.findViewById(R.id.login).performClick();
        // The loading view shows as soon as login starts, before any answer arrives.
        assertEquals(View.VISIBLE, connect.findViewById(R.id.loading).getVisibility());
        // Takes the intent the activity started for result and returns it as RESULT_OK with an
        // access_token extra, as the login page would; what follows depends on the server's answer
        // to that token.
        Intent page = shadowOf(connect).getNextStartedActivityForResult().intent;
        shadowOf(connect).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("access_token", token));
        return connect;
    }

    @Test
    public void linksInstagramListsTheAccountsAndLogsOut() {
        signInWithJwt("insta@test.ru", 16878);
        AccountListActivity accounts = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        // User id 16878 sees the Instagram entry in the account list.
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.instagram).getVisibility());
        accounts.findViewById(R.id.instagram).performClick();
        assertEquals(ConnectInstaActivity.class.getName(), next());

        ConnectInstaActivity connect = logIn("fb-token-1");
        // Once the server's answer is handled, the connect activity finishes and opens the
        // Instagram account list.
        TestServer.idleUntil(connect::isFinishing);
        assertEquals(InstaAccountActivity.class.getName(), next());
        // The linked accounts are stored under FbLogin; the first entry carries the Facebook user
        // name the test server returns for this token.
        List<Message> stored = Paper.book(AccountManager.getDBname()).read("FbLogin");
        assertEquals("Анна Кондитер", stored.get(0).getFb_username());
        // With FbLogin stored, the same entry goes straight to the account list instead of the
        // connect screen.
        accounts.findViewById(R.id.instagram).performClick();
        assertEquals(InstaAccountActivity.class.getName(), next());

        InstaAccountActivity list = Robolectric.buildActivity(InstaAccountActivity.class).setup().get();
        RecyclerView rows = rows(list.findViewById(R.id.accounts));
        // Three rows are expected: the first has no logout button, and the third is the Facebook
        // row, which does.
        assertEquals(3, rows.getChildCount());
        assertEquals("anna.tortiki", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.logout).getVisibility());
        View facebook = rows.getChildAt(2);
        assertEquals("facebook", ((TextView) facebook.findViewById(R.id.social_type)).getText().toString());

        // Logging out through the Facebook row clears the stored list and the SDK token, then
        // sends the user back to the connect screen.
        facebook.findViewById(R.id.logout).performClick();
        assertNull(Paper.book(AccountManager.getDBname()).read("FbLogin"));
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(ConnectInstaActivity.class.getName(), next());
    }

    @Test
    public void aFacebookUserWithoutInstagramAccountsIsTold() {
        signInWithJwt("no-insta@test.ru", 5612);
        ConnectInstaActivity connect = logIn("fb-token-no-instagram");
        // A token whose Facebook user has no Instagram accounts ends in an alert dialog; the login
        // button returns and nothing is kept, neither the token nor FbLogin.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(connect.getString(R.string.no_linked_instagram_accounts), title.getText().toString());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.login).getVisibility());
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(Paper.book(AccountManager.getDBname()).read("FbLogin"));
    }

    @Test
    public void aLoginTheServerRejectsSaysSoAndCanBeTriedAgain() {
        App app = signInWithJwt("insta-rejected@test.ru", 5612);
        app.getJwtReceiver().resetJwt(); // the messenger's token is gone: the server answers 401
        ConnectInstaActivity connect = logIn("fb-token-1");
        // The server's rejection text reaches the user as a toast, the login button shows again
        // for another try, and no Facebook token is kept.
        TestServer.idleUntil(() -> connect.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("unknown access_token", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.login).getVisibility());
        assertNull(AccessToken.getCurrentAccessToken());
    }
}
