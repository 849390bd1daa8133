/*
 * Runs PasswordActivity against the test server. After a sign-in, submit fills both password
 * fields and taps accept. The tests then read the newest snackbar text, the progress bar and
 * whether the activity is finishing, and confirm the result by logging in with the old and the new
 * password.
 */
package com.galnelin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    @Before
    public void freshState() {
        FreshState.reset();
    }

    @Test
    public void changesThePasswordOnTheServer() {
        TestServer.signIn("pass-change@test.ru", "oldpass1");
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();

        submit(activity, "newpass1", "newpass1");
        // shown on the click, gone once the server has answered (submit's idle may already have seen the answer)
        View progress = activity.findViewById(R.id.progress_bar);
        TestServer.idleUntil(() -> progress.getVisibility() == View.GONE);

        assertEquals("Пароль успешно изменён", snackbar(activity));
        // Advancing the looper by 400 ms lets any delayed finish run before the activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(activity.isFinishing());
        assertTrue(TestServer.login("pass-change@test.ru", "newpass1").get("success").getAsBoolean());
        // The old password must stop working once the change is saved.
        assertFalse(TestServer.login("pass-change@test.ru", "oldpass1").get("success").getAsBoolean());
    }

    @Test
    public void rejectsAnEmptyAShortAndAMismatchedEntry() {
        TestServer.signIn("pass-reject@test.ru", "oldpass1");
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();

        submit(activity, "", "");
        assertEquals("Заполните поле", snackbar(activity));
        // Three characters is below the six-character minimum.
        submit(activity, "abc", "abc");
        assertEquals("Пароль должен быть не короче 6 символов", snackbar(activity));
        submit(activity, "abcdef", "abcdeg");
        assertEquals("Пароли не совпадают", snackbar(activity));

        // None of the three refusals reached the server: the progress bar stayed hidden and the
        // old password still works.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(TestServer.login("pass-reject@test.ru", "oldpass1").get("success").getAsBoolean());
    }

    private static void submit(PasswordActivity activity, String password, String confirmation) {
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.edtConfirmPassword)).setText(confirmation);
        activity.findViewById(R.id.imageView_accept).performClick();
        // Idling runs the click's main-thread work, so a refusal's snackbar is on screen by the
        // time submit returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the newest snackbar on the screen. */
    private static String snackbar(PasswordActivity activity) {
        TextView last = lastSnackbarText(activity.getWindow().getDecorView());
        // Null when no snackbar is in the view tree.
        return last == null ? null : last.getText().toString();
    }

    /**
     * Depth-first walk that keeps the last match, so when earlier submits have left several
     * snackbars in the tree, the one latest in child order wins.
     */
    private static TextView lastSnackbarText(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) return (TextView) view;
        TextView last = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = lastSnackbarText(((ViewGroup) view).getChildAt(i));
            if (found != null) last = found;
        }
        return last;
    }
}
