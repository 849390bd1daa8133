/*
 * Binds a small RelativeLayout screen made of a payments RecyclerView, a no-data panel, a toolbar
 * and a divider view to typed fields. inflate creates the layout and delegates to bind, which
 * looks up each child by id and either constructs the binding or throws naming the first absent
 * view.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityAddPaymentToPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout linearLayoutNoData;

  @NonNull
  public final RecyclerView listPayments;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  /**
   * rootView fills the private field behind getRoot and rootView2 the public rootView field; bind
   * passes one view for both.
   */
  private ActivityAddPaymentToPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutNoData, @NonNull RecyclerView listPayments,
      @NonNull RelativeLayout rootView2, @NonNull Toolbar toolbar, @NonNull View viewLine) {
    this.rootView_ = rootView;
    this.linearLayoutNoData = linearLayoutNoData;
    this.listPayments = listPayments;
    this.rootView = rootView2;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAddPaymentToPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentToPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout parameters but returns the layout's own root; a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_payment_to_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentToPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order linearLayout_no_data, list_payments, toolbar, view_line; the first null
    // breaks out with id still holding that view's id.
    missingId: {
      id = R.id.linearLayout_no_data;
      LinearLayout linearLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoData == null) {
        break missingId;
      }

      id = R.id.list_payments;
      RecyclerView listPayments = ViewBindings.findChildViewById(rootView, id);
      if (listPayments == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before toolbar and
      // view_line are checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityAddPaymentToPaymentBinding((RelativeLayout) rootView, linearLayoutNoData,
          listPayments, rootView2, toolbar, viewLine);
    }
    // Resolves the last attempted id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
