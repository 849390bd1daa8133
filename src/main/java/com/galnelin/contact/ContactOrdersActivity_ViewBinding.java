/*
 * ButterKnife binding for the activity: the constructor looks up each annotated view under the
 * source view, assigns it to the activity's field and wires the period row and the back arrow to
 * onDateClicked and onBack, and unbind reverses all of it.
 */
package com.galnelin.contact;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class ContactOrdersActivity_ViewBinding implements Unbinder {
  private ContactOrdersActivity target;

  private View view7f090224;

  private View view7f0901ba;

  public ContactOrdersActivity_ViewBinding(ContactOrdersActivity target) {
    // With no source given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactOrdersActivity_ViewBinding(final ContactOrdersActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.cardViewSummary = Utils.findRequiredViewAsType(source, R.id.cardView_summary, "field 'cardViewSummary'", CardView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'list'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.summaryPrice = Utils.findRequiredViewAsType(source, R.id.summary_cost, "field 'summaryPrice'", TextView.class);
    target.summaryPrePay = Utils.findRequiredViewAsType(source, R.id.summary_prepaid, "field 'summaryPrePay'", TextView.class);
    target.summaryEnd = Utils.findRequiredViewAsType(source, R.id.summary_diffrence, "field 'summaryEnd'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view7f090224 = Utils.findRequiredView(source, R.id.linear_period, "method 'onDateClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a double tap fires once.
    view7f090224.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
      }
    });
    view7f0901ba = Utils.findRequiredView(source, R.id.go_back, "method 'onBack'");
    view7f0901ba.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ContactOrdersActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.cardViewSummary = null;
    target.list = null;
    target.name = null;
    target.summaryPrice = null;
    target.summaryPrePay = null;
    target.summaryEnd = null;
    target.date = null;

    // Listeners are removed and the views dropped so the activity is no longer reachable through
    // them.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
  }
}
