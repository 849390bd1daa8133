/*
 * Drives AuthorisationActivity under Robolectric against the test server. Each test starts from
 * empty Paper storage and sets up accounts through TestServer or by typing into the screens. It
 * then checks three things: which activity the launcher starts, which toast is shown, and what
 * ends up in the default book and the per-account books. Registration, login and password recovery
 * go over real HTTP, so every wait on them uses TestServer.idleUntil rather than a single idle.
 */
package com.galnelin.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.auth.fragment.AuthFragment;
import com.galnelin.generalui.MainActivity;
import com.galnelin.generalui.accounts.Account;
import com.galnelin.tutorial.TutorialActivity;
import com.google.gson.JsonObject;

import java.util.List;

import io.paperdb.Paper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher's routing, signing in, registering and recovering a password. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshStorage() {
        // Runs before each test, so sessions, accounts and flags from one test never reach the
        // next.
        FreshState.reset();
    }

    private static Intent next() {
        // Reads the application's record of started activities, so it sees starts from any
        // activity. Each call takes one intent off that record and returns null when none is left.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static AuthorisationActivity launch() {
        AuthorisationActivity activity = Robolectric.buildActivity(AuthorisationActivity.class).setup().get();
        // Runs the messages posted during startup, such as fragment transactions and routing,
        // before the caller inspects the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void routesBySession() {
        // With no stored session, the launcher stays put and shows the login fragment in its
        // container.
        AuthorisationActivity loggedOut = launch();
        assertTrue(loggedOut.getSupportFragmentManager().findFragmentById(R.id.auth_container) instanceof AuthFragment);
        assertNotNull(loggedOut.findViewById(R.id.login));

        // signIn writes a session into the current account's book, so the next launch routes
        // straight to MainActivity and finishes itself.
        TestServer.signIn("route@test.ru", "secret1");
        AuthorisationActivity signedIn = launch();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(signedIn.isFinishing());

        // The session from signIn is still there; adding this flag to the same book makes the
        // launcher pick the tutorial instead.
        Paper.book(AccountManager.getDBname()).write("new_reg", true);
        launch();
        assertEquals(TutorialActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void signsInWithTheRightPasswordOnly() {
        TestServer.signIn("login@test.ru", "secret1");
        // The user stays registered on the server, but both the default book and the account's
        // book are emptied, so the launcher has no session to route by.
        Paper.book().destroy();
        Paper.book(AccountManager.getDBname()).destroy();
        AuthorisationActivity activity = launch();

        type(activity, R.id.login, "login@test.ru");
        type(activity, R.id.password, "wrong-one");
        activity.findViewById(R.id.next_button).performClick();
        // Waits for the wrong-login-or-password toast, which appears only after the server's reply
        // has been handled on the main looper.
        TestServer.idleUntil(() -> "Неверный логин или пароль".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must not start any activity.
        assertEquals(null, next());

        type(activity, R.id.password, "secret1");
        activity.findViewById(R.id.next_button).performClick();
        // The launcher finishing is the signal that the successful login has been handled.
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        Account current = Paper.book().read("currentAccount");
        // A fresh login returns the server's id for these credentials, which must equal the
        // account the app stored as current in the default book.
        assertEquals(TestServer.login("login@test.ru", "secret1").get("id").getAsInt(), current.getId());
        // The user data sits in a book named after the account id, not in the default book.
        assertNotNull(Paper.book(String.valueOf(current.getId())).read("local_user"));
    }

    @Test
    public void registersAndStartsWithTheTutorial() {
        AuthorisationActivity activity = launch();
        // The registration button swaps in the registration form, and the idle runs that fragment
        // transaction.
        activity.findViewById(R.id.reg_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        JsonObject taken = new JsonObject();
        taken.addProperty("email", "taken@test.ru");
        taken.addProperty("password", "secret1");
        JsonObject registration = new JsonObject();
        registration.add("credentials", taken);
        // Registers the address directly through the API first, so the form's attempt takes the
        // duplicate-email path.
        TestServer.post("auth/registration", registration);
        type(activity, R.id.name, "Новичок");
        type(activity, R.id.editText, "taken@test.ru");
        type(activity, R.id.editText2, "secret1");
        activity.findViewById(R.id.next_button).performClick();
        // Waits for the toast saying this e-mail is already registered.
        TestServer.idleUntil(() -> "Этот e-mail уже зарегистрирован".equals(ShadowToast.getTextOfLatestToast()));

        // Only the e-mail field changes; the name and password typed before stay in the form.
        type(activity, R.id.editText, "new@test.ru");
        activity.findViewById(R.id.next_button).performClick();
        TestServer.idleUntil(activity::isFinishing);

        assertEquals(TutorialActivity.class.getName(), next().getComponent().getClassName());
        int id = TestServer.login("new@test.ru", "secret1").get("id").getAsInt();
        List<Account> accounts = Paper.book().read("accounts");
        // Storage started empty, so the new account is the first entry of the default book's
        // accounts list.
        assertEquals(id, accounts.get(0).getId());
        // the session is in the new account's own book, so the next start routes there again
        assertEquals(Boolean.TRUE, Paper.book(String.valueOf(id)).read("new_reg"));
        launch();
        assertEquals(TutorialActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void recoveryMailsANewPassword() throws Exception {
        TestServer.signIn("forgot@test.ru", "secret1");
        Paper.book().destroy();
        Paper.book(AccountManager.getDBname()).destroy();
        AuthorisationActivity activity = launch();
        // The recover link swaps in the recovery form, and the idle runs that fragment
        // transaction.
        activity.findViewById(R.id.txt_recover).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        type(activity, R.id.email, "forgot@test.ru");
        activity.findViewById(R.id.send_email).performClick();
        // The login field returning means the recovery reply has been handled and the form has
        // gone back.
        TestServer.idleUntil(() -> activity.findViewById(R.id.login) != null);

        // The test server's mail endpoint lists the letters sent to an address, and the first
        // letter is read from its JSON reply.
        Request mail = new Request.Builder().url(System.getProperty("server.url") + "mail?to=forgot@test.ru").build();
        String letter;
        try (okhttp3.Response response = new OkHttpClient().newCall(mail).execute()) {
            letter = new com.google.gson.Gson().fromJson(response.body().string(), JsonObject.class)
                    .getAsJsonArray("letters").get(0).getAsString();
        }
        // Takes the text after the letter's last space. For a letter ending in "password: k3Tz"
        // that is "k3Tz".
        String password = letter.substring(letter.lastIndexOf(' ') + 1);
        // Logging in with the mailed password must succeed.
        assertTrue(TestServer.login("forgot@test.ru", password).get("success").getAsBoolean());
    }
}
