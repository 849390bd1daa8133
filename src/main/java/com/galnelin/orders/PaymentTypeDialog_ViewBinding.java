/*
 * Finds the cash, cashless and cancel views under source and stores them in PaymentTypeDialog's
 * fields. Clicks are not bound here, so unbind only nulls those three fields and rejects a second
 * call.
 */
package com.galnelin.orders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelin.R;

public class PaymentTypeDialog_ViewBinding implements Unbinder {
  private PaymentTypeDialog target;

  @UiThread
  public PaymentTypeDialog_ViewBinding(PaymentTypeDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or is not of the expected class.
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", FrameLayout.class);
    target.cashless = Utils.findRequiredViewAsType(source, R.id.cashless, "field 'cashless'", FrameLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cash = null;
    target.cashless = null;
    target.cancel = null;
  }
}
