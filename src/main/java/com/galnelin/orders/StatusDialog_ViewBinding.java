/*
 * Connects a StatusDialog to its inflated layout. Each status row is found by id, the "no filter"
 * row is also stored in the dialog's noFilterButton field, and every row gets a debouncing click
 * listener that passes the tapped view on to onViewClicked. Each found view is kept in its own
 * field so unbind can later detach the listeners and drop the references. unbind works once, and
 * the target field is the marker that the bindings are still live.
 */
package com.galnelin.orders;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class StatusDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private StatusDialog target;

  /**
   * This and the other view fields exist only so unbind can remove their click listeners.
   */
  private View view2131296537;

  private View view2131296538;

  private View view2131296533;

  private View view2131296531;

  private View view2131296528;

  private View view2131296532;

  private View view2131296910;

  @UiThread
  public StatusDialog_ViewBinding(final StatusDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so every listed row
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.noFilter, "field 'noFilterButton' and method 'onViewClicked'");
    // castView checks that the row is a FrameLayout before storing it in the dialog.
    target.noFilterButton = Utils.castView(view, R.id.noFilter, "field 'noFilterButton'", FrameLayout.class);
    view2131296910 = view;
    // The debouncing wrapper drops rapid repeat taps on bound views, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is forwarded because onViewClicked chooses its action from the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // The remaining rows are bound for clicks only and get no dialog field.
    view = Utils.findRequiredView(source, R.id.contraint_new_order, "method 'onViewClicked'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contsraint_order_ready, "method 'onViewClicked'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_order_send, "method 'onViewClicked'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_order_complete, "method 'onViewClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_cancel, "method 'onViewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_order_payed, "method 'onViewClicked'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusDialog target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the guard above trips on any later call even if a step below
    // fails.
    this.target = null;

    target.noFilterButton = null;

    // Removing the listeners stops these views keeping the dialog reachable through the listener
    // objects.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
