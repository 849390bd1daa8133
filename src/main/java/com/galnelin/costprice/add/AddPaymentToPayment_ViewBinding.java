/*
 * Finds the three view fields of AddPaymentToPayment by id and assigns them; unbind sets them back
 * to null. No listeners are attached, so unbind only clears references, and a second unbind call
 * throws because target is already null.
 */
package com.galnelin.costprice.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelin.R;

public class AddPaymentToPayment_ViewBinding implements Unbinder {
  private AddPaymentToPayment target;

  public AddPaymentToPayment_ViewBinding(AddPaymentToPayment target) {
    // Searching from the decor view means setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddPaymentToPayment_ViewBinding(AddPaymentToPayment target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'noData'", LinearLayout.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.list_payments, "field 'productList'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddPaymentToPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.productList = null;
    target.rootView = null;
  }
}
