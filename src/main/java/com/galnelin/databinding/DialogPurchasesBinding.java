/*
 * Binds the dialog_purchases layout into one immutable holder of its header, input and list views.
 * inflate loads the layout and defers to bind, which looks up eight children in a fixed order and
 * fails on the first one that is missing. The root is stored twice, in the private rootView_
 * returned by getRoot and in the public rootView field, and both refer to the same object.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogPurchasesBinding implements ViewBinding {
  /**
   * Private copy of the root returned by getRoot; the public rootView field below holds the same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView addPurchase;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final EditText edtPurchase;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final CardView lytWriteMessage;

  @NonNull
  public final RecyclerView purchaseList;

  /**
   * Not a child lookup: bind fills this with the layout root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView share;

  private DialogPurchasesBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView addPurchase, @NonNull ImageView close,
      @NonNull ConstraintLayout constraintHeader, @NonNull EditText edtPurchase,
      @NonNull ConstraintLayout linearLayout, @NonNull CardView lytWriteMessage,
      @NonNull RecyclerView purchaseList, @NonNull ConstraintLayout rootView,
      @NonNull ImageView share) {
    this.rootView_ = rootView_;
    this.addPurchase = addPurchase;
    this.close = close;
    this.constraintHeader = constraintHeader;
    this.edtPurchase = edtPurchase;
    this.linearLayout = linearLayout;
    this.lytWriteMessage = lytWriteMessage;
    this.purchaseList = purchaseList;
    this.rootView = rootView;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchasesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the id of the first absent view for the
    // message. For example, if add_purchase exists but close does not, the error names close and
    // nothing after it is searched.
    missingId: {
      id = R.id.add_purchase;
      ImageView addPurchase = ViewBindings.findChildViewById(rootView, id);
      if (addPurchase == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraint_header;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.edt_purchase;
      EditText edtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (edtPurchase == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lyt_write_message;
      CardView lytWriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytWriteMessage == null) {
        break missingId;
      }

      id = R.id.purchase_list;
      RecyclerView purchaseList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseList == null) {
        break missingId;
      }

      // The root view is taken as is rather than searched for among its children. A root that is
      // not a ConstraintLayout throws ClassCastException here, before share is searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The first and ninth arguments are the same object, filling both rootView_ and rootView.
      return new DialogPurchasesBinding((ConstraintLayout) rootView, addPurchase, close,
          constraintHeader, edtPurchase, linearLayout, lytWriteMessage, purchaseList, rootView_,
          share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
