/*
 * Shows four subscription plans, either as single-user or team prices depending on the
 * "isConditer" intent extra. A plan button opens PayScreen with a payment URL and a period in
 * days. When PayScreen returns RESULT_OK to request 1101, the returned period is passed to the
 * presenter's subscribePayed. When a SubscribeEvent arrives on the EventBus, the screen clears its
 * task and opens MainActivity.
 */
package com.galnelin.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnelin.R;
import com.galnelin.events.SubscribeEvent;
import com.galnelin.generalui.MainActivity;
import com.galnelin.payscreen.PayScreen;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionDetailsRuActivity extends MvpAppCompatActivity implements TutorialView {

    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.textViewType)
    TextView subscribeType;
    @BindView(R.id.oneMonth)
    AppCompatButton oneMonth;
    @BindView(R.id.oneMonthText)
    TextView oneMonthText;
    @BindView(R.id.threeMonth)
    AppCompatButton threeMonth;
    @BindView(R.id.threeMonthText)
    TextView threeMonthText;
    @BindView(R.id.sixMonth)
    AppCompatButton sixMonth;
    @BindView(R.id.sixMonthText)
    TextView sixMonthText;
    @BindView(R.id.year)
    AppCompatButton year;
    @BindView(R.id.role_view)
    RelativeLayout roleLayout;
    @BindView(R.id.add_orders_view)
    RelativeLayout add_orders_view;
    @BindView(R.id.yearText)
    TextView yearText;
    @BindView(R.id.singleUserWarn)
    TextView singleUserWarn;

    /**
     * Set only from the intent in onCreate. It chooses both the layout variant and the single or
     * team payment path.
     */
    private boolean isConditer = false;
    private boolean isRussia;

    /**
     * Filled by Moxy during super.onCreate, so it must not be used before that call.
     */
    @InjectPresenter
    SubscriptionDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_details_ru);
        // Must follow setContentView, because the bound views are looked up in the content that
        // call just set.
        ButterKnife.bind(this);

        // Single-user mode hides the orders and role sections and keeps the layout's default
        // texts.
        if (getIntent().getBooleanExtra("isConditer", false)) {
            isConditer = true;
            add_orders_view.setVisibility(View.GONE);
            roleLayout.setVisibility(View.GONE);

        } else {
            // Team mode hides the single-user warning and replaces every label and price with its
            // team string.
            singleUserWarn.setVisibility(View.GONE);
            subscribeType.setText(R.string.for_team);
            oneMonth.setText(R.string.price_1month);
            threeMonth.setText(R.string.price_3month);
            sixMonth.setText(R.string.price_6month);
            year.setText(R.string.price_1year);
            oneMonthText.setText(R.string.price_per_1m);
            threeMonthText.setText(R.string.price_per_3m);
            sixMonthText.setText(R.string.price_per_6m);
            yearText.setText(R.string.price_per_1y);

        }

        // Each button passes a plan number (1 to 4) that selects the payment page, and a period in
        // days. For example, threeMonth gives pay-2 and 90.
        oneMonth.setOnClickListener(view -> {
            startPayActivity(1, 30);
        });
        threeMonth.setOnClickListener(view -> {
            startPayActivity(2, 90);
        });
        sixMonth.setOnClickListener(view -> {
            startPayActivity(3, 180);
        });
        year.setOnClickListener(view -> {
            startPayActivity(4, 365);
        });
        // Closing simply finishes the screen, without any request.
        close.setOnClickListener(view -> finish());

    }

    @Override
    protected void onResume() {
        super.onResume();

        // EVENTBUS REGISTRATION
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // EVENTBUS CANCEL REGISTRATION
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1101 with RESULT_OK acts; a cancelled payment or any other code is ignored.
        switch (requestCode) {
            case 1101:
                switch (resultCode) {
                    case RESULT_OK:
                        // The period is read from PayScreen's returned intent, not the one sent,
                        // and defaults to 0 if it is absent.
                        int period = data.getIntExtra("period", 0);
                        presenter.subscribePayed(isConditer, period);
                        break;
                }
        }
    }

    private void startPayActivity(int type, int period) {
        Intent intent = new Intent(this, PayScreen.class);
        // Single users and teams go to separate payment paths, each ending in pay-<type>.php?id=.
        if (isConditer) {
            intent.putExtra("url", "https://pay.service.example/pay-single/pay-" + type + ".php?id=");
        } else {
            intent.putExtra("url", "https://pay.service.example/pay-team/pay-" + type + ".php?id=");
        }
        intent.putExtra("period", period);
        // 1101 is the request code that onActivityResult matches.
        startActivityForResult(intent, 1101);
    }

    /**
     * Both view callbacks are empty, so errors the presenter reports through the view state cause
     * no visible change here.
     */
    @Override
    public void subscribed(boolean b) {

    }

    @Override
    public void showError(String s) {

    }

    /**
     * NEW_TASK together with CLEAR_TASK drops this screen's task, so Back cannot return to the
     * plan list.
     */
    private void navigateToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // Event bus: subscribe event
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribe(SubscribeEvent event) {
        // navigate to main activity on subscription success
        navigateToMainActivity();
    }
}
