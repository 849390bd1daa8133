/*
 * Robolectric tests cover holding several accounts: adding one by signing in from the main
 * screen's account list, adding one by registering, switching accounts, and switching while the
 * messenger is still starting. Accounts are put in place with TestServer.signIn before any screen
 * opens. The tests then check the "accounts" list and "currentAccount" in the default Paper book,
 * the current id in AccountManager, and each account's own book, which is named by its id. Screen
 * changes are read back through MainActivityTest.next().
 */
package com.galnelin.generalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.generalui.accounts.Account;
import com.galnelin.generalui.accounts.AddAccountDialog;
import com.galnelin.generalui.accounts.LoginNewAccountActivity;
import com.galnelin.generalui.accounts.RegNewAccountActivity;
import com.galnelin.model.UserData;
import com.galnelin.subscription.SubscriptionActivity;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.util.List;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Several accounts: adding one by signing in or registering, and switching between them. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void freshStorage() {
        // Clears local storage so that the account list starts empty for every test.
        FreshState.reset();
    }

    /**
     * Rows exist only after measure and layout, so tapRow lays out the list before it finds the
     * row holder at the adapter position. It then idles the main looper so that work posted by the
     * click runs before the caller checks anything.
     */
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.account_list);
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text of the EditText with the given id.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Gets an account's server id by logging in with its credentials, so the test can compare it
     * with the ids stored locally.
     */
    private static int id(String email, String password) {
        return TestServer.login(email, password).get("id").getAsInt();
    }

    @Test
    public void addsAnAccountBySigningIn() {
        // The second account is only registered on the server and not signed in locally, so the
        // main screen starts with just the first account stored.
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", "second@test.ru");
        credentials.addProperty("name", "Второй");
        credentials.addProperty("password", "secret2");
        JsonObject registration = new JsonObject();
        registration.add("credentials", credentials);
        TestServer.post("auth/registration", registration);
        TestServer.signIn("first@test.ru", "secret1");
        MainActivity main = MainActivityTest.open();

        tapRow(main, 1); // the "add" row after the one account
        // The add-account dialog is looked up under the empty tag it is shown with.
        AddAccountDialog dialog = (AddAccountDialog) main.getSupportFragmentManager().findFragmentByTag("");
        dialog.getDialog().findViewById(R.id.login).performClick();
        // The dialog's login button starts the sign-in activity, and the test builds that activity
        // itself from the captured intent.
        Intent login = MainActivityTest.next();
        assertEquals(LoginNewAccountActivity.class.getName(), login.getComponent().getClassName());

        LoginNewAccountActivity activity = Robolectric.buildActivity(LoginNewAccountActivity.class, login).setup().get();
        type(activity, R.id.login, "second@test.ru");
        type(activity, R.id.password, "secret2");
        activity.findViewById(R.id.next_button).performClick();
        // Sign-in is asynchronous, so the test waits until the form closes itself.
        TestServer.idleUntil(activity::isFinishing);

        // After signing in, the main screen is started again for the new account.
        assertEquals(MainActivity.class.getName(), MainActivityTest.next().getComponent().getClassName());
        // The default book is shared by all accounts and holds the list: the first account plus
        // the one just added.
        List<Account> accounts = Paper.book().read("accounts");
        assertEquals(2, accounts.size());
        // The newly signed-in account becomes the current one.
        assertEquals(id("second@test.ru", "secret2"), AccountManager.getInstance().getCurrentAccountId());
        // each account keeps its own data
        UserData first = Paper.book(String.valueOf(id("first@test.ru", "secret1"))).read("local_user");
        assertEquals("first@test.ru", first.getEmail());
        UserData second = Paper.book(AccountManager.getDBname()).read("local_user");
        assertEquals("second@test.ru", second.getEmail());
    }

    @Test
    public void addsAnAccountByRegistering() {
        TestServer.signIn("owner-one@test.ru", "secret1");
        // The form is built with no intent while an account is already signed in, so completing it
        // registers a second account.
        RegNewAccountActivity activity = Robolectric.buildActivity(RegNewAccountActivity.class).setup().get();
        type(activity, R.id.name, "Ещё один");
        type(activity, R.id.editText, "owner-two@test.ru");
        // The fields are name, then the email in editText, then the password in editText2.
        type(activity, R.id.editText2, "secret2");
        activity.findViewById(R.id.next_button).performClick();
        TestServer.idleUntil(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), MainActivityTest.next().getComponent().getClassName());
        assertEquals(id("owner-two@test.ru", "secret2"), AccountManager.getInstance().getCurrentAccountId());
        assertEquals(2, ((List<?>) Paper.book().read("accounts")).size());
        // The new account's own book marks it as freshly registered under "new_reg".
        assertEquals(Boolean.TRUE, Paper.book(AccountManager.getDBname()).read("new_reg"));
        // the new account has paid for nothing: a gated tab leads to the subscription screen
        MainActivity main = MainActivityTest.open();
        ((BottomNavigationViewEx) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_clients);
        assertEquals(SubscriptionActivity.class.getName(), MainActivityTest.next().getComponent().getClassName());
    }

    @Test
    public void theRegistrationFormsSignInButtonOpensTheSignInForm() {
        RegNewAccountActivity activity = Robolectric.buildActivity(RegNewAccountActivity.class).setup().get();
        // The "enter" button opens the sign-in form and closes the registration form.
        activity.findViewById(R.id.enter).performClick();
        assertEquals(LoginNewAccountActivity.class.getName(), MainActivityTest.next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesToAnotherAccount() {
        TestServer.signIn("switch-b@test.ru", "secret1");
        // Signed in in this order, switch-b is stored first and switch-a becomes current.
        TestServer.signIn("switch-a@test.ru", "secret1");
        MainActivity main = MainActivityTest.open();

        tapRow(main, 0); // switch-b, stored first
        // Switching finishes the current main screen and starts a new one.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), MainActivityTest.next().getComponent().getClassName());
        int b = id("switch-b@test.ru", "secret1");
        assertEquals(b, AccountManager.getInstance().getCurrentAccountId());
        // The switch is kept both in AccountManager and as "currentAccount" in the shared default
        // book.
        assertEquals(b, ((Account) Paper.book().read("currentAccount")).getId());
        // getDBname now names switch-b's book, which holds switch-b's profile.
        assertEquals("switch-b@test.ru", ((UserData) Paper.book(AccountManager.getDBname()).read("local_user")).getEmail());
        // the next start restores the current account and still lists each account once
        FreshState.reset();
        assertEquals(2, ((List<?>) Paper.book().read("accounts")).size());
    }

    @Test
    public void switchesWhileTheMessengerIsStarting() {
        TestServer.signIn("early-b@test.ru", "secret1");
        TestServer.signIn("early-a@test.ru", "secret1");
        // Only create() runs, not setup(), so the activity has not been started or resumed when
        // the switch happens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        App app = (App) main.getApplication();
        // as the account row does, before the messenger's token request has come back
        AccountManager.getInstance().switchAccount(id("early-b@test.ru", "secret1"), main);
        // Waits until the pending JWT reply has arrived, so that the checks below see the state
        // after it lands on an account that is no longer current.
        TestServer.idleUntil(() -> app.getJwtReceiver().getJwt() != null);
        assertTrue(main.isFinishing());
        // After the late token reply, the app holds no messenger.
        assertNull(app.getMessenger());
    }
}
