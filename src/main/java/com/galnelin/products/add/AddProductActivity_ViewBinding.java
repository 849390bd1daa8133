/*
 * Connects AddProductActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. If a view is
 * missing or has the wrong type, the lookup fails with an exception that uses the given
 * description string. The four clickable views are also kept in private fields and given listeners
 * that call the activity's handler methods. unbind reverses all of this: it clears every field and
 * listener, and it may run only once.
 */
package com.galnelin.products.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  /**
   * These four views are kept only so that unbind can remove the listeners set on them.
   */
  private View addProductView;

  private View helpView;

  private View removeProductView;

  private View backView;

  public AddProductActivity_ViewBinding(AddProductActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    this.target = target;

    View view;
    target.productName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'productName'", EditText.class);
    target.productVolume = Utils.findRequiredViewAsType(source, R.id.edtVolume, "field 'productVolume'", EditText.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'productPrice'", EditText.class);
    target.addTitle = Utils.findRequiredViewAsType(source, R.id.textView_add, "field 'addTitle'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.eggsHelp = Utils.findRequiredViewAsType(source, R.id.eggs_help, "field 'eggsHelp'", TextView.class);
    target.fourthHelp = Utils.findRequiredViewAsType(source, R.id.fourth_help, "field 'fourthHelp'", TextView.class);
    target.thirdHelp = Utils.findRequiredViewAsType(source, R.id.third_help, "field 'thirdHelp'", TextView.class);
    // Uses findRequiredView and then castView, because the same view also needs a click listener
    // and is stored in removeProductView.
    view = Utils.findRequiredView(source, R.id.removeProduct, "field 'removeProduct' and method 'removeProduct'");
    target.removeProduct = Utils.castView(view, R.id.removeProduct, "field 'removeProduct'", CardView.class);
    removeProductView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which blocks an immediate double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeProduct();
      }
    });
    target.smallHelpView = Utils.findRequiredViewAsType(source, R.id.view_small_help, "field 'smallHelpView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_product_help, "field 'viewHelp' and method 'opehHelpActivity'");
    target.viewHelp = Utils.castView(view, R.id.add_product_help, "field 'viewHelp'", CardView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opehHelpActivity();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // addProduct and imageView_back have handlers but no fields, so their views are only stored
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.addProduct, "method 'addProduct'");
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddProductActivity target = this.target;
    // A second unbind finds target already null and throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any later call.
    this.target = null;

    target.productName = null;
    target.productVolume = null;
    target.productPrice = null;
    target.addTitle = null;
    target.toolbarTitle = null;
    target.eggsHelp = null;
    target.fourthHelp = null;
    target.thirdHelp = null;
    target.removeProduct = null;
    target.smallHelpView = null;
    target.viewHelp = null;
    target.rootView = null;
    target.progressBar = null;

    // The listeners are removed so these views no longer refer back to the activity through them.
    removeProductView.setOnClickListener(null);
    removeProductView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
