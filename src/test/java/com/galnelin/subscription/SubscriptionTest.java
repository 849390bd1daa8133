/*
 * Drives the subscription screens under Robolectric, and each test starts from FreshState.reset().
 * A test builds an activity from an intent, clicks its views, then checks either view text and
 * visibility or the intent of the next started activity. The SIM country is set through the shadow
 * TelephonyManager after the screen is set up and before the click, so the country is read when
 * the click happens. The payment test follows one chain: the offer screen, PayScreen started for a
 * result, the page's redirect given to the WebView client, the result handed back, MainActivity,
 * and then the subscription screen showing the paid period.
 */
package com.galnelin.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.generalui.MainActivity;
import com.galnelin.model.UserData;
import com.galnelin.payscreen.PayScreen;
import com.galnelin.tutorial.SubscriptionDetails;
import com.galnelin.tutorial.SubscriptionDetailsRuActivity;

import java.time.Duration;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The subscription screen, the offer screen chosen by the SIM country, and the web payment. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Every assertion on a Paper value or on the next started activity expects only what the
     * current test stored or started.
     */
    @Before
    public void freshStorage() {
        FreshState.reset();
    }

    /**
     * Robolectric removes and returns the oldest recorded start, or null when none is left, so
     * each expected start needs its own call.
     */
    private static Intent next() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /**
     * Only reads made after this call see the new country, which is why the tests call it after
     * setup.
     */
    private static void simCountry(String iso) {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
    }

    @Test
    public void showsTheStateItIsGiven() {
        // An end_date of 12 must read back as "через 12 дн.". With isSubscribed true, the
        // pay_conditer offer is hidden and the rates are shown.
        Intent subscribed = new Intent(ApplicationProvider.getApplicationContext(), SubscriptionActivity.class)
                .putExtra("isSubscribed", true).putExtra("block_trial", true).putExtra("end_date", 12);
        Activity activity = Robolectric.buildActivity(SubscriptionActivity.class, subscribed).setup().get();
        assertEquals("Следующий платёж через 12 дн.", ((TextView) activity.findViewById(R.id.subscription_date_end)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pay_conditer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pay_rates).getVisibility());

        // Without extras the screen is unpaid: the pay_all offer is visible and the rates are
        // hidden.
        Activity unpaid = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay_all).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.pay_rates).getVisibility());
    }

    @Test
    public void theSimCountryChoosesTheOfferScreen() {
        Activity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        simCountry("ru");
        activity.findViewById(R.id.pay_all).performClick();
        // Runs any work the click posted, so the activity start is recorded before next() reads
        // it. The pay_conditer click further down is read without idling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = next();
        assertEquals(SubscriptionDetailsRuActivity.class.getName(), web.getComponent().getClassName());
        // The default of true means a missing extra also fails, so the intent must carry
        // isConditer false explicitly.
        assertFalse(web.getBooleanExtra("isConditer", true));

        // For "de" the store offer screen opens instead, and pay_conditer sends isConditer true.
        // The default of false makes a missing extra fail.
        simCountry("de");
        activity.findViewById(R.id.pay_conditer).performClick();
        Intent store = next();
        assertEquals(SubscriptionDetails.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getBooleanExtra("isConditer", false));
    }

    @Test
    public void theStoreOfferStaysUnpaidWithoutAStore() {
        // Signs in so the purchase has an account behind it. With no store to answer, the click
        // must leave the screen open.
        TestServer.signIn("store@test.ru", "secret1");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SubscriptionDetails.class)
                .putExtra("isConditer", true).putExtra("isFromApp", true);
        SubscriptionDetails activity = Robolectric.buildActivity(SubscriptionDetails.class, intent).setup().get();
        assertEquals("Подписка для себя", ((TextView) activity.findViewById(R.id.subscription_title)).getText().toString());
        assertEquals("Оплатить", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.cardView_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The default of false means the check also passes when isSubscribe was never written.
        assertFalse(Paper.book(AccountManager.getDBname()).read("isSubscribe", false));
    }

    @Test
    public void aWebPaymentActivatesTheSubscription() {
        // The user's id becomes the id parameter of the payment page URL checked below.
        UserData user = TestServer.signIn("web-pay@test.ru", "secret1");
        Intent single = new Intent(ApplicationProvider.getApplicationContext(), SubscriptionDetailsRuActivity.class)
                .putExtra("isConditer", true);
        SubscriptionDetailsRuActivity offers = Robolectric.buildActivity(SubscriptionDetailsRuActivity.class, single).setup().get();
        offers.findViewById(R.id.oneMonth).performClick();
        ShadowActivity.IntentForResult payment = shadowOf(offers).getNextStartedActivityForResult();
        assertEquals(PayScreen.class.getName(), payment.intent.getComponent().getClassName());
        // The oneMonth offer asks PayScreen for a 30-day period.
        assertEquals(30, payment.intent.getIntExtra("period", 0));

        // the payment page: the screen loads it for this user; the page's part (its redirect) is done here
        PayScreen page = Robolectric.buildActivity(PayScreen.class, payment.intent).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("https://pay.service.example/pay-single/pay-1.php?id=" + user.getId(), shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://pay.service.example/land3ds?status=ok");
        // The screen finishes only after this idle, so its finish is posted with a delay of at
        // most 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Robolectric does not pass results between activities by itself, so PayScreen's result
        // intent is handed to the offer screen here.
        shadowOf(offers).receiveResult(payment.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        // The offer screen finishes only after it acts on the result, so the test waits on that
        // before reading the next started activity.
        TestServer.idleUntil(offers::isFinishing);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the main screen loads the profile again, paid since the app activated the subscription
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // An activeSubscribe of 1 is the single paid subscription. The tutorial test expects 2
        // after the team purchase.
        TestServer.idleUntil(() -> ((UserData) Paper.book(AccountManager.getDBname()).read("local_user")).getUserSubscribe().getActiveSubscribe() == 1);
        // its subscription label shows the paid month
        TestServer.idleUntil(() -> home.findViewById(R.id.subscribePeriod) != null);
        home.findViewById(R.id.subscribePeriod).performClick();
        // The label's click started SubscriptionActivity, and the paid month reads back as 30 days
        // until the next payment.
        SubscriptionActivity state = Robolectric.buildActivity(SubscriptionActivity.class, next()).setup().get();
        assertEquals("Следующий платёж через 30 дн.", ((TextView) state.findViewById(R.id.subscription_date_end)).getText().toString());
    }
}
