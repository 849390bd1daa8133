/*
 * Gives typed access to five views of the dialog_set_volume layout: two cards, an EditText and two
 * TextViews. inflate loads the layout and passes the root to bind. bind resolves each view in
 * declaration order and returns the holder only when none is missing.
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

public final class DialogSetVolumeBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller and supplies non-null views found under the root.
   */
  private DialogSetVolumeBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSetVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params fit it, and bind always sees the layout root.
    // Attachment is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so a break leaves the failing id. If edtName is
    // absent, cardView_add and cardView_phone were already found, textView_add and title are
    // skipped, and the message names edtName.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSetVolumeBinding((ConstraintLayout) rootView, cardViewAdd, cardViewPhone,
          edtName, textViewAdd, title);
    }
    // getResourceName renders the int id as its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
