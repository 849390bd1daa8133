/*
 * Checks that SettingsActivity shows the signed-in user's full name, opens PasswordActivity from
 * the change-password row and finishes on back.
 */
package com.galnelin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.model.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void freshStorage() {
        FreshState.reset();
    }

    @Test
    public void showsTheNameAndOpensThePasswordChange() {
        // The UserData returned by signIn supplies the expected name.
        UserData user = TestServer.signIn("settings@test.ru", "secret1");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(user.getFullName(), ((TextView) activity.findViewById(R.id.name)).getText().toString());

        activity.findViewById(R.id.changePassword_layout).performClick();
        // The started intent is read from the application's shadow, and only its target class is
        // checked.
        assertEquals(PasswordActivity.class.getName(), shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
