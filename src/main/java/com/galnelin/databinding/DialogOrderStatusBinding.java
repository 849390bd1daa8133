/*
 * Holds typed references to the views of the dialog_order_status layout so callers need no id
 * lookups. Both inflate overloads load the layout and pass its root to bind, which can also be
 * called on a view inflated elsewhere. bind resolves every child in a fixed order and builds the
 * holder only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCancel;

  @NonNull
  public final ConstraintLayout constraintOrderComplete;

  @NonNull
  public final ConstraintLayout constraintOrderPayed;

  @NonNull
  public final ConstraintLayout constraintOrderSend;

  @NonNull
  public final ConstraintLayout contraintNewOrder;

  @NonNull
  public final ConstraintLayout contsraintOrderReady;

  @NonNull
  public final FrameLayout noFilter;

  /**
   * Private, so instances come only from bind, after every view has been found beneath one root.
   */
  private DialogOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCancel, @NonNull ConstraintLayout constraintOrderComplete,
      @NonNull ConstraintLayout constraintOrderPayed, @NonNull ConstraintLayout constraintOrderSend,
      @NonNull ConstraintLayout contraintNewOrder, @NonNull ConstraintLayout contsraintOrderReady,
      @NonNull FrameLayout noFilter) {
    this.rootView = rootView;
    this.constraintCancel = constraintCancel;
    this.constraintOrderComplete = constraintOrderComplete;
    this.constraintOrderPayed = constraintOrderPayed;
    this.constraintOrderSend = constraintOrderSend;
    this.contraintNewOrder = contraintNewOrder;
    this.contsraintOrderReady = contsraintOrderReady;
    this.noFilter = noFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit it.
    // Attaching stays false here and is done by addView below, so bind always gets the layout
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // if constraint_cancel is found but constraint_order_complete is not, the message names
    // constraint_order_complete and the remaining views are never looked up.
    missingId: {
      id = R.id.constraint_cancel;
      ConstraintLayout constraintCancel = ViewBindings.findChildViewById(rootView, id);
      if (constraintCancel == null) {
        break missingId;
      }

      id = R.id.constraint_order_complete;
      ConstraintLayout constraintOrderComplete = ViewBindings.findChildViewById(rootView, id);
      if (constraintOrderComplete == null) {
        break missingId;
      }

      id = R.id.constraint_order_payed;
      ConstraintLayout constraintOrderPayed = ViewBindings.findChildViewById(rootView, id);
      if (constraintOrderPayed == null) {
        break missingId;
      }

      id = R.id.constraint_order_send;
      ConstraintLayout constraintOrderSend = ViewBindings.findChildViewById(rootView, id);
      if (constraintOrderSend == null) {
        break missingId;
      }

      id = R.id.contraint_new_order;
      ConstraintLayout contraintNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (contraintNewOrder == null) {
        break missingId;
      }

      id = R.id.contsraint_order_ready;
      ConstraintLayout contsraintOrderReady = ViewBindings.findChildViewById(rootView, id);
      if (contsraintOrderReady == null) {
        break missingId;
      }

      id = R.id.noFilter;
      FrameLayout noFilter = ViewBindings.findChildViewById(rootView, id);
      if (noFilter == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException even though every child was found.
      return new DialogOrderStatusBinding((ConstraintLayout) rootView, constraintCancel,
          constraintOrderComplete, constraintOrderPayed, constraintOrderSend, contraintNewOrder,
          contsraintOrderReady, noFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
