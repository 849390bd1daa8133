/*
 * Binds SubscriptionDetails' views with ButterKnife. It assigns twelve view fields by id and wires
 * two click handlers: the pay card to onTrialClicked and the back view to onBack. The two
 * clickable views are kept in fields so that unbind can remove their listeners along with the
 * field references. After unbind the binding is spent, and calling it again throws.
 */
package com.galnelin.tutorial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

/**
 * Класс обеспечиывающий связывание выюв с классом SubscriptionDetails на основе библиотеки Butterknife
 */

public class SubscriptionDetails_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as already cleared.
     */
    private SubscriptionDetails target;

    /**
     * These keep the clicked views only so that unbind can detach their listeners; they are not
     * assigned into the activity.
     */
    private View cardViewPayView;
    private View backView;

    @UiThread
    public SubscriptionDetails_ViewBinding(SubscriptionDetails target) {
        // The decor view is used as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionDetails_ViewBinding(final SubscriptionDetails target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all twelve views.
        target.addOrderView = Utils.findRequiredViewAsType(source, R.id.add_orders_view, "field 'addOrderView'", RelativeLayout.class);
        target.roleView = Utils.findRequiredViewAsType(source, R.id.role_view, "field 'roleView'", RelativeLayout.class);
        target.subscrTitle = Utils.findRequiredViewAsType(source, R.id.subscription_title, "field 'subscrTitle'", TextView.class);
        target.buttonText = Utils.findRequiredViewAsType(source, R.id.title, "field 'buttonText'", TextView.class);
        target.cardViewNext = Utils.findRequiredViewAsType(source, R.id.cardview_next, "field 'cardViewNext'", CardView.class);
        target.hintOne = Utils.findRequiredViewAsType(source, R.id.subscription_hint, "field 'hintOne'", TextView.class);
        target.hintTwo = Utils.findRequiredViewAsType(source, R.id.subscription_hint_1, "field 'hintTwo'", TextView.class);
        target.payOptions = Utils.findRequiredViewAsType(source, R.id.linear_pay_options, "field 'payOptions'", LinearLayout.class);
        target.subscriptionPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'subscriptionPrice'", TextView.class);
        target.txtOneMont = Utils.findRequiredViewAsType(source, R.id.txt_one_month, "field 'txtOneMont'", TextView.class);
        target.txtSixMont = Utils.findRequiredViewAsType(source, R.id.txt_six_months, "field 'txtSixMont'", TextView.class);
        target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
        // One local is reused for both click targets, and each is stored in its own field before
        // its listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.cardView_pay, "method 'onTrialClicked'");
        cardViewPayView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap calls onTrialClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTrialClicked();
            }
        });
        // The back view is only required to exist; its type is not checked, since only a click
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionDetails target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addOrderView = null;
        target.roleView = null;
        target.subscrTitle = null;
        target.buttonText = null;
        target.cardViewNext = null;
        target.hintOne = null;
        target.hintTwo = null;
        target.payOptions = null;
        target.subscriptionPrice = null;
        target.txtOneMont = null;
        target.txtSixMont = null;
        target.txtYear = null;

        // Removing the listeners releases their references to the activity, which they hold
        // through the final target.
        cardViewPayView.setOnClickListener(null);
        cardViewPayView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
