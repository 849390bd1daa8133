/*
 * Wires ProductActivity's views and click handlers to the layout and undoes this on unbind. The
 * constructor looks up each required view by id and stores it in the activity's fields. For five
 * clickable views it keeps a reference, so unbind can remove their listeners. Each listener
 * forwards to an activity method: close to onClearCLicked, back to onBackClicked, the add and
 * video cards to addProduct and showVideo, and export to openDialogdata.
 */
package com.galnelin.products;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  private View view85;

  private View view122;

  private View view32;

  private View view18;

  private View view8;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // With no source view given, lookups search the whole window through its decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, so a layout change
    // fails at binding instead of leaving a null field.
    target.noData = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'noData'", LinearLayout.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'productList'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);
    // close is both a field and a click target, so the view is found once and then cast, with a
    // description naming both.
    view = Utils.findRequiredView(source, R.id.close, "field 'clear' and method 'onClearCLicked'");
    target.clear = Utils.castView(view, R.id.close, "field 'clear'", ImageView.class);
    view85 = view;
    // The debouncing listener drops further clicks until the main thread has run once more, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCLicked();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cardView_add, "method 'addProduct'");
    view32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView_video, "method 'showVideo'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.export, "method 'openDialogdata'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialogdata();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.productList = null;
    target.searchEditText = null;
    target.clear = null;
    target.rootView = null;
    target.back = null;
    target.progressView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view85.setOnClickListener(null);
    view85 = null;
    view122.setOnClickListener(null);
    view122 = null;
    view32.setOnClickListener(null);
    view32 = null;
    view18.setOnClickListener(null);
    view18 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
