/*
 * Shows a subscription status screen whose layout depends on intent extras, and routes purchase
 * taps to one of two detail screens by the phone's country. onCreate reads "isSubscribed" and
 * either shows the subscribed state with an end or trial date, or shows the pay options. The pay
 * cards call navigateToDetails, which uses getUserCountry to choose the detail activity and passes
 * on which plan was tapped. ButterKnife binds the views in onCreate, so no bound field may be
 * touched before that call.
 */
package com.galnelin.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.R;
import com.galnelin.tutorial.SubscriptionDetails;
import com.galnelin.tutorial.SubscriptionDetailsRuActivity;

import java.util.Locale;

import moxy.MvpAppCompatActivity;

public class SubscriptionActivity extends MvpAppCompatActivity implements SubscriptionView {
    @BindView(R.id.period_hint)
    TextView periodHint;
    @BindView(R.id.subscription_date_end)
    TextView endDate;
    @BindView(R.id.pay_conditer)
    CardView payConditer;
    @BindView(R.id.pay_all)
    CardView payAll;
    @BindView(R.id.lnr_subscriptions)
    LinearLayout hintLayout;
    @BindView(R.id.pay_rates)
    CardView rates;

    /**
     * With DEBUG false, isTrial below equals the "block_trial" extra; setting DEBUG true forces
     * the trial-days text.
     */
    public static final boolean DEBUG = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);

        // Missing extras default to false and 0, so an intent without "isSubscribed" shows the pay
        // options.
        if (getIntent().getBooleanExtra("isSubscribed", false)) {
            boolean isTrial = !DEBUG && getIntent().getBooleanExtra("block_trial", false);

            // When "block_trial" is true, the next payment text is formatted with "end_date",
            // otherwise the trial hint with "trial_days"; for example, end_date 15 puts 15 into
            // the next_pay format string.
            if (isTrial)
                endDate.setText(String.format(getString(R.string.next_pay), getIntent().getIntExtra("end_date", 0)));
            else
                endDate.setText(String.format(getString(R.string.trial_end_hint), getIntent().getIntExtra("trial_days",0)));

            showSubscribedView();
        } else {
            hideSubscribedView();
        }

    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.pay_conditer)
    public void goToConditer() {
        navigateToDetails(true);
    }

    @OnClick(R.id.pay_all)
    public void goToPayAll() {
        navigateToDetails(false);
    }

    /**
     * Returns a lowercase two-letter country code from the SIM, else from the network unless the
     * phone is CDMA, else null; any exception falls back to the locale country, which is
     * uppercase. For example, SIM "RU" gives "ru".
     */
    public String getUserCountry() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
            return null;
        } catch (Exception e) {
            return getResources().getConfiguration().locale.getCountry();
        }
    }

    private void navigateToDetails(final boolean isConditer) {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String simCountry = getUserCountry();
        Log.i("debug", "sim country: " + simCountry);
        Log.i("debug", "locale country: " + getResources().getConfiguration().locale.getCountry());

        // Both "ru" and "ua" route to SubscriptionDetailsRuActivity, and a null country goes to
        // SubscriptionDetails; equalsIgnoreCase also accepts the uppercase locale fallback.
        boolean isRussia = simCountry != null
                && (simCountry.equalsIgnoreCase("ru") || simCountry.equalsIgnoreCase("ua"));

        Intent intent;
        if (isRussia) {
            intent = new Intent(SubscriptionActivity.this, SubscriptionDetailsRuActivity.class);
        } else {
            intent = new Intent(SubscriptionActivity.this, SubscriptionDetails.class);
        }

        // SubscriptionDetails reads "isConditer" to pick the plan and "isFromApp" to relabel its
        // button.
        intent.putExtra("isConditer", isConditer);
        intent.putExtra("isFromApp", true);
        startActivity(intent);
    }


    private void showSubscribedView() {
        payConditer.setVisibility(View.GONE);
        payAll.setVisibility(View.GONE);
        hintLayout.setVisibility(View.GONE);
        rates.setVisibility(View.VISIBLE);
        // The rates card reopens this activity with "isSubscribed" false, so the new copy shows
        // the pay options; it is started for a result with request code 777.
        rates.setOnClickListener(view -> {
            Intent intent = new Intent(SubscriptionActivity.this, SubscriptionActivity.class);
            intent.putExtra("isSubscribed", false);
            startActivityForResult(intent, 777);
        });
        periodHint.setText(R.string.all_application_abilities_are_avaliable);
    }

    private void hideSubscribedView() {
        payConditer.setVisibility(View.VISIBLE);
        payAll.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void subscribed(boolean isIssubscribe) {
    }

    @Override
    public void showError(String message) {
        Toast.makeText(SubscriptionActivity.this, message, Toast.LENGTH_LONG).show();
    }
}
