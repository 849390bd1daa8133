/*
 * Binds the dialog_count_payment layout, exposing two card views, one edit text and two text views
 * beneath a ConstraintLayout root. The inflate overloads build the tree without letting the
 * inflater attach it and then defer to bind. bind resolves the five children in field order and
 * either constructs the binding with all of them or throws naming the first id it did not find.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogCountPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAdd;

  @NonNull
  public final CardView cardViewPhone;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView title;

  private DialogCountPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAdd, @NonNull CardView cardViewPhone, @NonNull EditText edtName,
      @NonNull TextView textViewAdd, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardViewAdd = cardViewAdd;
    this.cardViewPhone = cardViewPhone;
    this.edtName = edtName;
    this.textViewAdd = textViewAdd;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout; the addView below attaches it only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_count_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so that, after a break, id still holds the one that
    // failed; a missing edtName leaves id at R.id.edtName, and the two later lookups never run.
    missingId: {
      id = R.id.cardView_add;
      CardView cardViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAdd == null) {
        break missingId;
      }

      id = R.id.cardView_phone;
      CardView cardViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhone == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.textView_add;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogCountPaymentBinding((ConstraintLayout) rootView, cardViewAdd, cardViewPhone,
          edtName, textViewAdd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
