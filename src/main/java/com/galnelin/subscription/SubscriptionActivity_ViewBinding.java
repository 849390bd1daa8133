/*
 * Connects SubscriptionActivity's annotated fields and click handlers to views found under a root
 * view, and undoes it in unbind. The constructor looks up each required view and casts it into the
 * target's field. For the three clickable views it keeps the view in a field and sets a debouncing
 * listener that calls the matching activity method. unbind clears the fields and listeners and can
 * run only once.
 */
package com.galnelin.subscription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  private SubscriptionActivity target;

  private View view7f0902c0;

  private View view7f0902bf;

  private View view7f090074;

  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.periodHint = Utils.findRequiredViewAsType(source, R.id.period_hint, "field 'periodHint'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.subscription_date_end, "field 'endDate'", TextView.class);
    // pay_conditer is both a field and a click target, so the view is found once, cast into
    // payConditer and then given the listener.
    view = Utils.findRequiredView(source, R.id.pay_conditer, "field 'payConditer' and method 'goToConditer'");
    target.payConditer = Utils.castView(view, R.id.pay_conditer, "field 'payConditer'", CardView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToConditer();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_all, "field 'payAll' and method 'goToPayAll'");
    target.payAll = Utils.castView(view, R.id.pay_all, "field 'payAll'", CardView.class);
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPayAll();
      }
    });
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.lnr_subscriptions, "field 'hintLayout'", LinearLayout.class);
    target.rates = Utils.findRequiredViewAsType(source, R.id.pay_rates, "field 'rates'", CardView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.periodHint = null;
    target.endDate = null;
    target.payConditer = null;
    target.payAll = null;
    target.hintLayout = null;
    target.rates = null;

    // Listeners are removed so the views stop calling into the activity.
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
