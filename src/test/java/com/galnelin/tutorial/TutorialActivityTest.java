/*
 * Checks the tutorial screen under Robolectric after a TestServer sign-in. The pager must have
 * four slides. An offer click without a store must change nothing. The next button must replace
 * the task with MainActivity. A purchase reported through onProductPurchased must leave the team
 * subscription and its token in the Paper book.
 */
package com.galnelin.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.galnelin.AccountManager;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.generalui.MainActivity;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Before
    public void freshStorage() {
        FreshState.reset();
    }

    private static Intent next() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void showsFourSlidesAndGoesOnWithoutSubscription() {
        TestServer.signIn("tutorial@test.ru", "secret1");
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // The count comes from the pager's adapter, so it changes with the number of slides.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager_tutorial)).getAdapter().getCount());
        assertNotNull(((ImageView) activity.findViewById(R.id.image_background)).getDrawable());

        // the store is not reachable here: an offer buys nothing
        activity.findViewById(R.id.cardview_pay).performClick();
        // The screen stays open and isSubscribe stays false. The default of false also covers a
        // key that was never written.
        assertFalse(activity.isFinishing());
        assertFalse(Paper.book(AccountManager.getDBname()).read("isSubscribe", false));

        activity.findViewById(R.id.cardview_next).performClick();
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means Back from MainActivity cannot return to the tutorial.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStorePurchaseIsReportedAndLeadsToTheMainScreen() {
        TestServer.signIn("tutorial-buy@test.ru", "secret1");
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        // set paid by the test alone, as the store would answer after buying the team offer
        activity.onProductPurchased("protort_kondi",
                new PurchaseInfo("{\"productId\":\"protort_kondi\",\"purchaseToken\":\"token-kondi\"}", "signature"));
        // The screen finishes only after handling the purchase, so the stored state is read after
        // this wait.
        TestServer.idleUntil(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // local_user is the stored profile; the protort_kondi purchase must leave its
        // activeSubscribe at 2.
        UserData user = Paper.book(AccountManager.getDBname()).read("local_user");
        // the team subscription, which opens the employees screen
        assertEquals(2, user.getUserSubscribe().getActiveSubscribe());
        // purchaseData holds the purchaseToken from the PurchaseInfo JSON above, token-kondi.
        assertEquals("token-kondi", Paper.book(AccountManager.getDBname()).read("purchaseData"));
    }
}
