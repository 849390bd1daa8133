/*
 * Binds OrderImageActivity's image view and routes taps on the remove and back views to
 * deleteImage and backPressed. The clicked views are kept here so that unbind can remove their
 * listeners. unbind also nulls the image field, and only its first call succeeds.
 */
package com.galnelin.orders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class OrderImageActivity_ViewBinding implements Unbinder {
  private OrderImageActivity target;

  private View view7f0901e5;

  private View view7f090074;

  @UiThread
  public OrderImageActivity_ViewBinding(OrderImageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImageActivity_ViewBinding(final OrderImageActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // This view has no field, only the click handler, so the listener is the only link to it.
    view = Utils.findRequiredView(source, R.id.imageView_remove, "method 'deleteImage'");
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'backPressed'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImageActivity target = this.target;
    // Throws on a second call instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
