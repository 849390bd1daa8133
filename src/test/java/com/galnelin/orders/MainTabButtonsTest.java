/*
 * Robolectric tests of MainActivity's main-tab buttons and of two screens those tests start on
 * their own, feedback and the video player. Activities are started through OrderHistoryTest
 * helpers and closed after each test by closeOpened. Each intent a click starts is read with
 * next() and checked by target class, not launched.
 */
package com.galnelin.orders;

import static com.galnelin.orders.CreateOrderTest.click;
import static com.galnelin.orders.OrderHistoryTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.dialogs.PurchaseDialog;
import com.galnelin.feedback.FeedBackActivity;
import com.galnelin.generalui.MainActivity;
import com.galnelin.notepad.NotePadActivity;
import com.galnelin.subscription.SubscriptionActivity;
import com.galnelin.video.VideoPlayerActivty;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main tab's other buttons: feedback, notes, the shopping list, subscription; the how-to video player. */
@RunWith(RobolectricTestRunner.class)
public class MainTabButtonsTest {

    @After
    public void closeAll() {
        OrderHistoryTest.closeOpened();
    }

    @Test
    public void theMainTabOpensFeedbackNotesAndSubscription() {
        TestServer.signIn("ord-buttons@test.ru", "secret1");
        MainActivity activity = OrderHistoryTest.openMain();
        while (next() != null) ;
        click(activity.findViewById(R.id.info));
        assertEquals(FeedBackActivity.class.getName(), next().getComponent().getClassName());
        click(activity.findViewById(R.id.notepad));
        assertEquals(NotePadActivity.class.getName(), next().getComponent().getClassName());
        click(activity.findViewById(R.id.purchase));
        assertEquals(PurchaseDialog.class.getName(), next().getComponent().getClassName());
        click(activity.findViewById(R.id.subscribePeriod));
        Intent subscription = next();
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
        // The default is true, so the assertion passes only when the extra is present and false
        // for this new account.
        assertFalse(subscription.getBooleanExtra("isSubscribed", true));
    }

    @Test
    public void feedbackGoesOutAsAnEmail() {
        // The screen is started with a null intent, without any extras.
        FeedBackActivity activity = OrderHistoryTest.start(FeedBackActivity.class, null);
        ((EditText) activity.findViewById(R.id.message)).setText("Добавьте тёмную тему");
        activity.findViewById(R.id.send).performClick();
        // Send starts a chooser, so the mail intent is read from its EXTRA_INTENT.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data URI is a bare mailto: with no address in it.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Добавьте тёмную тему", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending also finishes the feedback screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVideoPlayerSetsUpItsPlayerAndCloses() {
        VideoPlayerActivty activity = OrderHistoryTest.start(VideoPlayerActivty.class, null);
        // After setup the PlayerView must already have a player attached.
        assertNotNull(((PlayerView) activity.findViewById(R.id.exoPlayerView)).getPlayer());
        activity.findViewById(R.id.close).performClick();
        // The close button finishes the player screen.
        assertTrue(activity.isFinishing());
    }
}
