/*
 * Sells one subscription plan through Google Play billing and leaves for the main screen when a
 * subscription event arrives. onCreate reads "isConditer" to choose between the "protort_30" and
 * "protort_kondi" plans and to hide parts of the layout. Once billing is initialized the chosen
 * plan's price is loaded, and tapping the next card starts that same subscription. A completed
 * purchase stores a flag with Paper, shows a progress dialog and hands the token to the presenter;
 * showError or onStop closes the dialog. EventBus is registered only between onResume and onPause,
 * so the SubscribeEvent handler runs only while the screen is in front.
 */
package com.galnelin.tutorial;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.events.SubscribeEvent;
import com.galnelin.generalui.MainActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionDetails extends MvpAppCompatActivity implements BillingProcessor.IBillingHandler, SubscriptionDetailView {
    private static final String TAG = "billing";
    @BindView(R.id.subscription_title)
    TextView subscrTitle;
    @BindView(R.id.title)
    TextView buttonText;
    @BindView(R.id.price)
    TextView subscriptionPrice;
    @BindView(R.id.subscription_hint)
    TextView hintOne;
    @BindView(R.id.subscription_hint_1)
    TextView hintTwo;
    @BindView(R.id.role_view)
    RelativeLayout roleView;
    @BindView(R.id.add_orders_view)
    RelativeLayout addOrderView;
    @BindView(R.id.cardview_next)
    CardView cardViewNext;
    @BindView(R.id.txt_one_month)
    TextView txtOneMont;
    @BindView(R.id.txt_six_months)
    TextView txtSixMont;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.linear_pay_options)
    LinearLayout payOptions;



    private BillingProcessor bp;
    private boolean isConditer = false;
    private boolean isRussia;
    private int period = 0;
    private ProgressDialog dialog;

    private SubscriptionDetailsPresenter presenter;

    private ArrayList<String> purchaseIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcription_details);
        ButterKnife.bind(this);

        presenter = new SubscriptionDetailsPresenter();

        // initialize starts the billing connection; price loading waits for the
        // onBillingInitialized callback.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
        bp.initialize();
        purchaseIds.add("protort_oneuser");
        purchaseIds.add("protort_oneuser_12");
        purchaseIds.add("protort_oneuser_6");
        purchaseIds.add("protort_lifetime");

        // in the conditer flow the order and role views are hidden
        if (getIntent().getBooleanExtra("isConditer", false)) {
            addOrderView.setVisibility(View.GONE);
            roleView.setVisibility(View.GONE);
            subscrTitle.setText(R.string.probiznes_personal);
            isConditer = true;

        }

        // SubscriptionActivity passes true here, which switches the button text to to_pay.
        if (getIntent().getBooleanExtra("isFromApp", false)) {
            buttonText.setText(R.string.to_pay);
        }


        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso();
        Log.i("countrySim", countryCodeValue);

        // Only "ru", in any case, sets isRussia; "ua" does not, unlike SubscriptionActivity's
        // routing.
        if (tm.getSimCountryIso().equalsIgnoreCase("ru")) {
            isRussia = true;
        }

    }


    @OnClick(R.id.cardview_next)
    public void onTrialClicked() {
            String id;

            // The same id whose price onBillingInitialized loads, so the plan bought is the plan
            // priced.
            if (isConditer) {
                id = "protort_30";
            } else {
                id = "protort_kondi";
            }

            bp.subscribe(this, id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids EventBus's error on registering twice; registration is needed for the
        // sticky handler below to receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void subscribed(boolean isIssubscribe) {
    }

    @Override
    public void showError(String message) {
        // Closes the purchase progress dialog before the toast, so an error after a purchase does
        // not leave it open.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        Toast.makeText(SubscriptionDetails.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingInitialized() {
        if (isConditer) {
            // Loads only "protort_30" details and shows the first product returned; for example,
            // priceValue 299.0 with currency "RUB" yields "299.0 RUB" in the subscr_trial_summ
            // text.
            bp.getSubscriptionListingDetailsAsync("protort_30", new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(List<SkuDetails> products) {
                    SkuDetails bestPrice = null;
                    // A null or empty list leaves the price text unchanged.
                    if (products != null && !products.isEmpty()) {
                        bestPrice = products.get(0);
                        for (SkuDetails product : products) {
                            Log.i(TAG, "onSkuDetailsResponse: " + product.title);
                        }
                    }

                    if (bestPrice != null) {
                        Log.d("details", bestPrice.toString());
                        String pricePer30 = bestPrice.priceValue.toString() + " " + bestPrice.currency;
                        subscriptionPrice.setText(String.format(getString(R.string.subscr_trial_summ), pricePer30));
                    }
                }

                @Override
                public void onSkuDetailsError(String error) {

                }
            });


        } else {
            // Same lookup for "protort_kondi", used outside the conditer flow.
            bp.getSubscriptionListingDetailsAsync("protort_kondi", new BillingProcessor.ISkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(List<SkuDetails> products) {
                    SkuDetails bestPrice = null;
                    if (products != null && !products.isEmpty()) {
                        bestPrice = products.get(0);
                        for (SkuDetails product : products) {
                            Log.i(TAG, "onSkuDetailsResponse: " + product.title);
                        }
                    }

                    if (bestPrice != null) {
                        Log.d("details2", bestPrice.toString());
                        String pricePer30 = bestPrice.priceValue.toString() + " " + bestPrice.currency;
                        subscriptionPrice.setText(String.format(getString(R.string.subscr_trial_summ), pricePer30));
                    }
                }

                @Override
                public void onSkuDetailsError(String error) {

                }
            });
        }
    }

    /**
     * sticky = true delivers the latest sticky SubscribeEvent as soon as this registers in
     * onResume, so an event posted while the screen was paused still navigates.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribe(SubscribeEvent event) {
        navigateToMainActivity();
    }

    private void navigateToMainActivity() {
        Intent intent = new Intent(SubscriptionDetails.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity below, so back from MainActivity does
        // not return to the subscription screens; finish also closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // The flag is written before details is checked, so even a null details marks the account
        // subscribed locally.
        Paper.book(AccountManager.getDBname()).write("isSubscribe", true);

        if (details != null) {
            Log.d("details", details.toString());

            // Stays shown until showError or onStop dismisses it.
            dialog = new ProgressDialog(this, R.style.MyTheme);
            dialog.show();

            Log.i(TAG, "onProductPurchased: " + productId + "; " + details.purchaseData.productId);

            // The presenter receives the Play purchase token and product id from the purchase
            // data.
            presenter.subscribeOnline(details.purchaseData.purchaseToken, details.purchaseData.productId);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: " + resultCode);
        switch (requestCode) {
            case 1101:
                if (resultCode == RESULT_OK) {
                    int period = data.getIntExtra("period", 0);
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        // Dismissing on stop keeps the dialog from outliving the visible activity.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        super.onStop();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }
}
