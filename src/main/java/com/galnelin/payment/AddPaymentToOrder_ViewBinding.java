/*
 * Connects an AddPaymentToOrder to its views. Six display views are looked up by id and type and
 * stored in the activity's fields, and the close, back, add and video views get debouncing click
 * listeners that call onClearCLicked, onBack, onAddClicked and showVideo. The close view is both a
 * stored field and a click target. Views carrying listeners are kept here so unbind can detach
 * them; unbind works once and then throws.
 */
package com.galnelin.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class AddPaymentToOrder_ViewBinding implements Unbinder {
  private AddPaymentToOrder target;

  /**
   * This and the other view fields are held only so unbind can remove their click listeners.
   */
  private View view2131296510;

  private View view2131296372;

  private View view2131296443;

  private View view2131296473;

  @UiThread
  public AddPaymentToOrder_ViewBinding(AddPaymentToOrder target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPaymentToOrder_ViewBinding(final AddPaymentToOrder target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type.
    target.listPayment = Utils.findRequiredViewAsType(source, R.id.list_payments, "field 'listPayment'", RecyclerView.class);
    target.summaryPrice = Utils.findRequiredViewAsType(source, R.id.textView_summary_price, "field 'summaryPrice'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'noData'", LinearLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.view_info_button, "field 'infoButton'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);
    // The close view needs both the field and the click, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.close, "field 'clear' and method 'onClearCLicked'");
    target.clear = Utils.castView(view, R.id.close, "field 'clear'", ImageView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCLicked();
      }
    });
    // Views bound only for clicks are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView_add, "method 'onAddClicked'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView_video, "method 'showVideo'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentToOrder target = this.target;
    // A second unbind fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views it held.
    target.listPayment = null;
    target.summaryPrice = null;
    target.noData = null;
    target.infoButton = null;
    target.rootView = null;
    target.searchEditText = null;
    target.clear = null;

    // Removing the listeners stops these views keeping the activity reachable through the listener
    // objects.
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
