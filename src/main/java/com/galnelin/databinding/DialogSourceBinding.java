/*
 * Wraps the dialog_source layout, exposing its cards, name input, five image views, their
 * LinearLayout, three text views and a close image as typed final fields. inflate loads the layout
 * and passes the root to bind, which searches for all thirteen children in a fixed order under
 * that root. The immutable holder is built only when every search succeeds. The first missing id
 * stops the search and is reported by name in a NullPointerException.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogSourceBinding implements ViewBinding {
  /**
   * The root is not one of the looked-up children; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAdd;

  @NonNull
  public final CardView cardViewPhone;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView imageViewInsta;

  @NonNull
  public final ImageView imageViewTelegram;

  @NonNull
  public final ImageView imageViewViber;

  @NonNull
  public final ImageView imageViewVk;

  @NonNull
  public final ImageView imageViewWhatsapp;

  @NonNull
  public final LinearLayout linearLayoutImage;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userAttentionImageViewClose;

  /**
   * Arguments are positional and several share a type, so swapping two ImageViews in bind's call
   * would still compile and assign the wrong views.
   */
  private DialogSourceBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewAdd,
      @NonNull CardView cardViewPhone, @NonNull EditText edtName, @NonNull ImageView imageViewInsta,
      @NonNull ImageView imageViewTelegram, @NonNull ImageView imageViewViber,
      @NonNull ImageView imageViewVk, @NonNull ImageView imageViewWhatsapp,
      @NonNull LinearLayout linearLayoutImage, @NonNull TextView textHint,
      @NonNull TextView textViewAdd, @NonNull TextView title,
      @NonNull ImageView userAttentionImageViewClose) {
    this.rootView = rootView;
    this.cardViewAdd = cardViewAdd;
    this.cardViewPhone = cardViewPhone;
    this.edtName = edtName;
    this.imageViewInsta = imageViewInsta;
    this.imageViewTelegram = imageViewTelegram;
    this.imageViewViber = imageViewViber;
    this.imageViewVk = imageViewVk;
    this.imageViewWhatsapp = imageViewWhatsapp;
    this.linearLayoutImage = linearLayoutImage;
    this.textHint = textHint;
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
  public static DialogSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never to attach, so bind always receives the
    // layout root. addView below attaches when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the first id not found. For example, in a
    // layout lacking imageView_vk the six lookups before it succeed, the rest are skipped, and the
    // message names imageView_vk.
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

      id = R.id.imageView_insta;
      ImageView imageViewInsta = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInsta == null) {
        break missingId;
      }

      id = R.id.imageView_telegram;
      ImageView imageViewTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTelegram == null) {
        break missingId;
      }

      id = R.id.imageView_viber;
      ImageView imageViewViber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViber == null) {
        break missingId;
      }

      id = R.id.imageView_vk;
      ImageView imageViewVk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVk == null) {
        break missingId;
      }

      id = R.id.imageView_whatsapp;
      ImageView imageViewWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWhatsapp == null) {
        break missingId;
      }

      id = R.id.linearLayout_image;
      LinearLayout linearLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImage == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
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

      // Casting requires the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after every child was found.
      return new DialogSourceBinding((ConstraintLayout) rootView, cardViewAdd, cardViewPhone,
          edtName, imageViewInsta, imageViewTelegram, imageViewViber, imageViewVk,
          imageViewWhatsapp, linearLayoutImage, textHint, textViewAdd, title,
          userAttentionImageViewClose);
    }
    // getResourceName gives the id's package:type/name form, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
