/*
 * Connects a PurchaseDialog to its views. The constructor assigns edtPurchase, addPurchase and
 * purchaseList and attaches click handlers for adding, closing and sharing. unbind clears those
 * fields and listeners. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.galnelin.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class PurchaseDialog_ViewBinding implements Unbinder {
  private PurchaseDialog target;

  private View addPurchaseClickView;

  private View closeClickView;

  private View shareClickView;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    // The decor view holds the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    target.edtPurchase = Utils.findRequiredViewAsType(source, R.id.edt_purchase, "field 'edtPurchase'", EditText.class);
    View view;
    // add_purchase is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.add_purchase, "field 'addPurchase' and method 'onPurchaseAddClicked'");
    target.addPurchase = Utils.castView(view, R.id.add_purchase, "field 'addPurchase'", ImageView.class);
    addPurchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseAddClicked();
      }
    });
    target.purchaseList = Utils.findRequiredViewAsType(source, R.id.purchase_list, "field 'purchaseList'", RecyclerView.class);
    // close and share have no field; their views are kept only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPurchase = null;
    target.addPurchase = null;
    target.purchaseList = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    addPurchaseClickView.setOnClickListener(null);
    addPurchaseClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
