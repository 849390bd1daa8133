/*
 * Binds the payment-adding layout, whose root is a RelativeLayout, to typed fields for its cards,
 * icons, product list, progress bar and totals area. Each inflate overload creates the layout and
 * hands the root to bind. bind resolves every child by id in a fixed order and either builds an
 * instance or throws naming the first missing view. The root appears twice, as rootView_ behind
 * getRoot and as the public rootView field, and both refer to one object.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityAddPaymentBinding implements ViewBinding {
  /**
   * Backs getRoot; always the same object as rootView, since bind supplies one view for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CardView addPayment;

  @NonNull
  public final CardView addProduct;

  @NonNull
  public final CardView cardViewAddToOrder;

  @NonNull
  public final CardView cardViewPrice;

  @NonNull
  public final ImageView imageViewAccept;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final RecyclerView listProducts;

  @NonNull
  public final LinearLayout productControls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View separate;

  @NonNull
  public final TextView textViewAddPayment;

  @NonNull
  public final TextView textViewAddProduct;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewTotal;

  /**
   * The parameter names are crossed over: rootView fills the private rootView_ field and rootView2
   * fills the public rootView field. bind passes the same view for both, so the swap has no
   * visible effect.
   */
  private ActivityAddPaymentBinding(@NonNull RelativeLayout rootView, @NonNull CardView addPayment,
      @NonNull CardView addProduct, @NonNull CardView cardViewAddToOrder,
      @NonNull CardView cardViewPrice, @NonNull ImageView imageViewAccept,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewDelete,
      @NonNull RecyclerView listProducts, @NonNull LinearLayout productControls,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootView2, @NonNull View separate,
      @NonNull TextView textViewAddPayment, @NonNull TextView textViewAddProduct,
      @NonNull TextView textViewPrice, @NonNull TextView textViewValue, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View viewLine, @NonNull ConstraintLayout viewTotal) {
    this.rootView_ = rootView;
    this.addPayment = addPayment;
    this.addProduct = addProduct;
    this.cardViewAddToOrder = cardViewAddToOrder;
    this.cardViewPrice = cardViewPrice;
    this.imageViewAccept = imageViewAccept;
    this.imageViewBack = imageViewBack;
    this.imageViewDelete = imageViewDelete;
    this.listProducts = listProducts;
    this.productControls = productControls;
    this.progressBar = progressBar;
    this.rootView = rootView2;
    this.separate = separate;
    this.textViewAddPayment = textViewAddPayment;
    this.textViewAddProduct = textViewAddProduct;
    this.textViewPrice = textViewPrice;
    this.textViewValue = textViewValue;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLine = viewLine;
    this.viewTotal = viewTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout because bind cast the root; it is non-null once construction has
    // succeeded.
    return rootView_;
  }

  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters,
    // and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root itself; parent
    // is still passed so its layout parameters are applied. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_add_payment, parent, false);
    // With attachToParent true, a null parent fails here, so callers who ask for attachment must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in the order written and stops at the first null; id tracks the current
   * lookup so the error path can name the view that was missing.
   */
  @NonNull
  public static ActivityAddPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only route to the exception below; running to its end
    // returns a fully populated binding.
    missingId: {
      id = R.id.addPayment;
      // Example: if every view exists except view_total, all earlier checks pass, id ends as
      // R.id.view_total, and that name appears in the exception.
      CardView addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.addProduct;
      CardView addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.cardView_add_to_order;
      CardView cardViewAddToOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddToOrder == null) {
        break missingId;
      }

      id = R.id.cardViewPrice;
      CardView cardViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrice == null) {
        break missingId;
      }

      id = R.id.imageView_accept;
      ImageView imageViewAccept = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccept == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_delete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.list_products;
      RecyclerView listProducts = ViewBindings.findChildViewById(rootView, id);
      if (listProducts == null) {
        break missingId;
      }

      id = R.id.product_controls;
      LinearLayout productControls = ViewBindings.findChildViewById(rootView, id);
      if (productControls == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast placed between lookups: a root of any other type throws ClassCastException here, so
      // separate and the views after it are never looked up.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.separate;
      View separate = ViewBindings.findChildViewById(rootView, id);
      if (separate == null) {
        break missingId;
      }

      id = R.id.textView_add_payment;
      TextView textViewAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddPayment == null) {
        break missingId;
      }

      id = R.id.textView_add_product;
      TextView textViewAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddProduct == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_value;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_total;
      ConstraintLayout viewTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewTotal == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups returned non-null, which is what lets each
      // field be marked NonNull.
      return new ActivityAddPaymentBinding((RelativeLayout) rootView, addPayment, addProduct,
          cardViewAddToOrder, cardViewPrice, imageViewAccept, imageViewBack, imageViewDelete,
          listProducts, productControls, progressBar, rootView2, separate, textViewAddPayment,
          textViewAddProduct, textViewPrice, textViewValue, toolbar, toolbarTitle, viewLine,
          viewTotal);
    }
    // Converts the failing numeric id into its package:type/entry name for a readable message; an
    // id unknown to these resources would make this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
