/*
 * Wires the dialog's cancel area to onBack through a debouncing click listener and keeps that view
 * so unbind can remove the listener; unbind throws if it is called a second time.
 */
package com.galnelin.orders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class EmployeerDialog_ViewBinding implements Unbinder {
  private EmployeerDialog target;

  private View view7f090110;

  /**
   * This binder has only the root-view constructor; if no cancel view exists under source, it
   * throws.
   */
  public EmployeerDialog_ViewBinding(final EmployeerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.constraint_cancel, "method 'onBack'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
