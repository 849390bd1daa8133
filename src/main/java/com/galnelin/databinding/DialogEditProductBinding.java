/*
 * Binds the dialog_edit_product layout, giving typed access to three card views, an edit text and
 * two text views inside a ConstraintLayout root. Both inflate overloads funnel into bind, so a
 * layout inflated elsewhere passes through the same checks. bind resolves children in a fixed
 * order and throws on the first absent one, so every field of a returned binding is set.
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

public final class DialogEditProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAdd;

  @NonNull
  public final CardView cardViewPhone;

  @NonNull
  public final CardView cardViewRemove;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after each lookup has succeeded.
   */
  private DialogEditProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAdd, @NonNull CardView cardViewPhone, @NonNull CardView cardViewRemove,
      @NonNull EditText edtName, @NonNull TextView textViewAdd, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardViewAdd = cardViewAdd;
    this.cardViewPhone = cardViewPhone;
    this.cardViewRemove = cardViewRemove;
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
  public static DialogEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation so that root is the dialog layout itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // cardView_remove is checked between cardView_phone and edtName, so when several are
      // missing, the earliest in this sequence is the one reported.
      id = R.id.cardView_remove;
      CardView cardViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRemove == null) {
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

      // The same root object is what getRoot later returns.
      return new DialogEditProductBinding((ConstraintLayout) rootView, cardViewAdd, cardViewPhone,
          cardViewRemove, edtName, textViewAdd, title);
    }
    // The failed id is turned into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
