/*
 * Shows the tutorial pager, then sells two subscriptions through the in-app billing library. Once
 * billing reports it is ready, both prices are requested asynchronously, and each pay card starts
 * a purchase for its product id. A completed purchase sets a local flag and hands its token and
 * product id to the presenter. The activity leaves for MainActivity either from the next card or
 * when a sticky SubscribeEvent arrives on the main thread.
 */
package com.galnelin.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.databinding.ActivityTutorialBinding;
import com.galnelin.events.SubscribeEvent;
import com.galnelin.generalui.MainActivity;

import io.paperdb.Paper;

import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown after registration: four slides, then the two store subscriptions (single "protort_30",
 * team "protort_kondi"). A purchase is reported to the server; "next" goes on without one.
 */
public class TutorialActivity extends MvpAppCompatActivity implements TutorialView, BillingProcessor.IBillingHandler {

    ActivityTutorialBinding binding;

    @InjectPresenter
    SubscriptionDetailsPresenter presenter;

    /**
     * Created in onCreate and released in onDestroy; every billing call in between goes through
     * this instance.
     */
    private BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewpagerTutorial.setAdapter(new BackGroundAdapter(getSupportFragmentManager()));
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
        // This only starts connecting. Prices are requested in onBillingInitialized, because
        // listing calls need a ready processor.
        bp.initialize();

        // These product ids must match those passed to showPrice, or a card would buy a different
        // offer than its shown price.
        binding.cardviewPay.setOnClickListener(v -> bp.subscribe(this, "protort_30"));
        binding.cardviewPay1.setOnClickListener(v -> bp.subscribe(this, "protort_kondi"));
        binding.cardviewNext.setOnClickListener(v -> navigateToMainActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after a pause without a stop, when the earlier registration is still
        // live. EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, events are not delivered; a sticky event posted meanwhile reaches the
        // activity at the next registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Released before super so the billing connection closes while the activity is still
        // valid.
        bp.release();
        super.onDestroy();
    }

    private void navigateToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // The new task replaces the current back stack, so back from MainActivity does not return
        // to the tutorial or earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * sticky means an event posted before this activity registered is still delivered as soon as
     * it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribe(SubscribeEvent event) {
        navigateToMainActivity();
    }

    @Override
    public void subscribed(boolean isIssubscribe) {
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The store's price of each offer, per month. */
    @Override
    public void onBillingInitialized() {
        showPrice("protort_30", binding.pricePerMonth);
        showPrice("protort_kondi", binding.pricePerMonth1);
    }

    private void showPrice(String productId, TextView priceView) {
        bp.getSubscriptionListingDetailsAsync(productId, new BillingProcessor.ISkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(List<SkuDetails> products) {
                // A null or empty reply leaves the price text as it was.
                if (products != null && !products.isEmpty()) {
                    // Only the first listing is used, with its price value and currency code
                    // joined by one space.
                    priceView.setText(products.get(0).priceValue + " " + products.get(0).currency);
                }
            }

            @Override
            public void onSkuDetailsError(String error) {
            }
        });
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // The flag is written before the check below, so it is set even when details is null.
        Paper.book(AccountManager.getDBname()).write("isSubscribe", true);
        if (details != null) {
            // The server is told only when the purchase details, and so the token, are present.
            presenter.subscribeOnline(details.purchaseData.purchaseToken, details.purchaseData.productId);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }
}
