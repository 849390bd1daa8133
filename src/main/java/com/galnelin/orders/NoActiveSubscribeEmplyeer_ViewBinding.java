/*
 * Binds the back view of NoActiveSubscribeEmplyeer to its onBack method through a debouncing click
 * listener, and removes that listener again in unbind, which may run only once.
 */
package com.galnelin.orders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class NoActiveSubscribeEmplyeer_ViewBinding implements Unbinder {
  private NoActiveSubscribeEmplyeer target;

  private View view7f090074;

  /**
   * Searches the whole window through its decor view.
   */
  public NoActiveSubscribeEmplyeer_ViewBinding(NoActiveSubscribeEmplyeer target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if no view with the back id exists under source, so the content view must already be
   * set.
   */
  public NoActiveSubscribeEmplyeer_ViewBinding(final NoActiveSubscribeEmplyeer target, View source) {
    this.target = target;

    View view;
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
    NoActiveSubscribeEmplyeer target = this.target;
    // A second unbind call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
