/*
 * Binds the dialog_client_order_dates layout: three card views, start and end date edit fields,
 * two text views and a close image under a ConstraintLayout root. Views are reached through typed
 * public fields, set once in the private constructor. inflate inflates the layout detached and
 * hands the root to bind. bind looks up eight children in a fixed order and throws on the first
 * one missing, so a returned binding always has every field filled.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogClientOrderDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBeginDate;

  @NonNull
  public final CardView cardViewEndDate;

  @NonNull
  public final CardView cardViewOk;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userAttentionImageViewClose;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets every field be declared non-null.
   */
  private DialogClientOrderDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBeginDate, @NonNull CardView cardViewEndDate,
      @NonNull CardView cardViewOk, @NonNull EditText endDate, @NonNull EditText startDate,
      @NonNull TextView textViewAdd, @NonNull TextView title,
      @NonNull ImageView userAttentionImageViewClose) {
    this.rootView = rootView;
    this.cardViewBeginDate = cardViewBeginDate;
    this.cardViewEndDate = cardViewEndDate;
    this.cardViewOk = cardViewOk;
    this.endDate = endDate;
    this.startDate = startDate;
    this.textViewAdd = textViewAdd;
    this.title = title;
    this.userAttentionImageViewClose = userAttentionImageViewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClientOrderDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClientOrderDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the dialog layout rather than the parent; a non-null parent
    // still lends its layout parameters, and attaching through addView requires that parent to be
    // present.
    View root = inflater.inflate(R.layout.dialog_client_order_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClientOrderDatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: with both end_date and title absent, the
    // block is left at end_date, and only that name appears in the message.
    missingId: {
      id = R.id.cardView_begin_date;
      CardView cardViewBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBeginDate == null) {
        break missingId;
      }

      id = R.id.cardView_end_Date;
      CardView cardViewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEndDate == null) {
        break missingId;
      }

      id = R.id.cardView_ok;
      CardView cardViewOk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOk == null) {
        break missingId;
      }

      id = R.id.end_date;
      EditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.start_date;
      EditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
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

      id = R.id.user_attention_imageView_close;
      ImageView userAttentionImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (userAttentionImageViewClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the layout's top element, not one of
      // its own children.
      return new DialogClientOrderDatesBinding((ConstraintLayout) rootView, cardViewBeginDate,
          cardViewEndDate, cardViewOk, endDate, startDate, textViewAdd, title,
          userAttentionImageViewClose);
    }
    // The NullPointerException carries the resource name of the first missing child, tying the
    // failure to a specific id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
