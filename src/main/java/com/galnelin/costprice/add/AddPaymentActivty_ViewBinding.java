/*
 * Connects AddPaymentActivty's annotated fields and click handlers to views in a layout, and
 * undoes this in unbind. The constructor finds each required view by id, assigns it to the
 * activity's field, and attaches a debouncing listener that calls the matching activity method.
 * The View references kept here exist only so unbind can detach those listeners. unbind works
 * once: it clears target first, so a second call throws.
 */
package com.galnelin.costprice.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class AddPaymentActivty_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private AddPaymentActivty target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View addProductView;

  private View addToOrderView;

  private View savePaymentView;

  private View addPaymentView;

  private View removePaymentView;

  private View onBackView;

  public AddPaymentActivty_ViewBinding(AddPaymentActivty target) {
    // Searches from the window's decor view, which contains the content view, so the activity's
    // layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddPaymentActivty_ViewBinding(final AddPaymentActivty target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, this throws an exception whose
    // message includes the description string.
    target.price = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'price'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'value'", TextView.class);
    target.cardViewPrice = Utils.findRequiredViewAsType(source, R.id.cardViewPrice, "field 'cardViewPrice'", CardView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.addProduct, "field 'addProduct' and method 'addProduct'");
    target.addProduct = Utils.castView(view, R.id.addProduct, "field 'addProduct'", CardView.class);
    addProductView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps do not call addProduct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProduct();
      }
    });
    target.totalView = Utils.findRequiredViewAsType(source, R.id.view_total, "field 'totalView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cardView_add_to_order, "field 'addToOrder' and method 'addToOrder'");
    target.addToOrder = Utils.castView(view, R.id.cardView_add_to_order, "field 'addToOrder'", CardView.class);
    addToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_accept, "field 'savePayment' and method 'savePayment'");
    target.savePayment = Utils.castView(view, R.id.imageView_accept, "field 'savePayment'", ImageView.class);
    savePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePayment();
      }
    });
    target.listProducts = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'listProducts'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // This view and the two below are click targets only, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.addPayment, "method 'addPayment'");
    addPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_delete, "method 'removePayment'");
    removePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removePayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onBack'");
    onBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so an exception partway through still leaves this
    // binding marked as cleared.
    this.target = null;

    target.price = null;
    target.value = null;
    target.cardViewPrice = null;
    target.addProduct = null;
    target.totalView = null;
    target.addToOrder = null;
    target.savePayment = null;
    target.listProducts = null;
    target.rootView = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer keep it reachable.
    addProductView.setOnClickListener(null);
    addProductView = null;
    addToOrderView.setOnClickListener(null);
    addToOrderView = null;
    savePaymentView.setOnClickListener(null);
    savePaymentView = null;
    addPaymentView.setOnClickListener(null);
    addPaymentView = null;
    removePaymentView.setOnClickListener(null);
    removePaymentView = null;
    onBackView.setOnClickListener(null);
    onBackView = null;
  }
}
