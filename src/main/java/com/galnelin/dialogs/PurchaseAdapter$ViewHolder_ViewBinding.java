/*
 * Wires a PurchaseAdapter.ViewHolder to its item view. The constructor fills the holder's status,
 * title and remove fields and routes clicks on the remove icon and on the rootView element to the
 * holder's two handlers. unbind reverses this by clearing fields and listeners, and it can succeed
 * only once.
 */
package com.galnelin.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class PurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchaseAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View removeClickView;

  private View rootClickView;

  @UiThread
  public PurchaseAdapter$ViewHolder_ViewBinding(final PurchaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.purchase_status, "field 'status'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'title'", TextView.class);
    View view;
    // One lookup serves as both the remove field and the click source, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.purchase_remove, "field 'remove' and method 'onRemoveClicked'");
    target.remove = Utils.castView(view, R.id.purchase_remove, "field 'remove'", ImageView.class);
    removeClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.title = null;
    target.remove = null;

    removeClickView.setOnClickListener(null);
    removeClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
