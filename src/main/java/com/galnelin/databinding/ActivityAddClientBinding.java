/*
 * Gives typed access to the 26 child views of the activity_add_client layout plus its root
 * ConstraintLayout. Either inflate method creates the view tree from that layout and hands its
 * root to bind, and bind can also be called on a tree built elsewhere. bind looks up each child by
 * its id in a fixed order, stops at the first one it cannot find and throws, and only when all 26
 * are present calls the private constructor, so an instance never holds a null field. The instance
 * keeps references only and does nothing else to the views.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.R;

public final class ActivityAddClientBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view that bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, set once by the constructor from a lookup in bind that was checked for
   * null.
   */
  @NonNull
  public final Button buttonDelete;

  /**
   * The ten TextInputEditText fields and the ten TextInputLayout fields are looked up by separate
   * ids; nothing here links a field to its layout, so each pair is related only by name.
   */
  @NonNull
  public final TextInputEditText editTextAddress;

  @NonNull
  public final TextInputEditText editTextBirthday;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputEditText editTextInsta;

  @NonNull
  public final TextInputEditText editTextName;

  @NonNull
  public final TextInputEditText editTextPhone;

  @NonNull
  public final TextInputEditText editTextTelegram;

  @NonNull
  public final TextInputEditText editTextViber;

  @NonNull
  public final TextInputEditText editTextVk;

  @NonNull
  public final TextInputEditText editTextWa;

  @NonNull
  public final ImageView imageDone;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ProgressBar progressBarSave;

  @NonNull
  public final TextView textAddFromContacts;

  @NonNull
  public final TextInputLayout textLayoutAddress;

  @NonNull
  public final TextInputLayout textLayoutBirthday;

  @NonNull
  public final TextInputLayout textLayoutDescription;

  @NonNull
  public final TextInputLayout textLayoutInsta;

  @NonNull
  public final TextInputLayout textLayoutName;

  @NonNull
  public final TextInputLayout textLayoutPhone;

  @NonNull
  public final TextInputLayout textLayoutTelegram;

  @NonNull
  public final TextInputLayout textLayoutViber;

  @NonNull
  public final TextInputLayout textLayoutVk;

  @NonNull
  public final TextInputLayout textLayoutWa;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * argument passed its null check. Adding a view means a field, a parameter, an assignment, a
   * lookup in bind and an argument in the call, with the call's arguments matching this parameter
   * order, since many share a type and a swap would still compile.
   */
  private ActivityAddClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDelete, @NonNull TextInputEditText editTextAddress,
      @NonNull TextInputEditText editTextBirthday, @NonNull TextInputEditText editTextDescription,
      @NonNull TextInputEditText editTextInsta, @NonNull TextInputEditText editTextName,
      @NonNull TextInputEditText editTextPhone, @NonNull TextInputEditText editTextTelegram,
      @NonNull TextInputEditText editTextViber, @NonNull TextInputEditText editTextVk,
      @NonNull TextInputEditText editTextWa, @NonNull ImageView imageDone,
      @NonNull ImageView imageViewBack, @NonNull ProgressBar progressBarSave,
      @NonNull TextView textAddFromContacts, @NonNull TextInputLayout textLayoutAddress,
      @NonNull TextInputLayout textLayoutBirthday, @NonNull TextInputLayout textLayoutDescription,
      @NonNull TextInputLayout textLayoutInsta, @NonNull TextInputLayout textLayoutName,
      @NonNull TextInputLayout textLayoutPhone, @NonNull TextInputLayout textLayoutTelegram,
      @NonNull TextInputLayout textLayoutViber, @NonNull TextInputLayout textLayoutVk,
      @NonNull TextInputLayout textLayoutWa, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.editTextAddress = editTextAddress;
    this.editTextBirthday = editTextBirthday;
    this.editTextDescription = editTextDescription;
    this.editTextInsta = editTextInsta;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.editTextTelegram = editTextTelegram;
    this.editTextViber = editTextViber;
    this.editTextVk = editTextVk;
    this.editTextWa = editTextWa;
    this.imageDone = imageDone;
    this.imageViewBack = imageViewBack;
    this.progressBarSave = progressBarSave;
    this.textAddFromContacts = textAddFromContacts;
    this.textLayoutAddress = textLayoutAddress;
    this.textLayoutBirthday = textLayoutBirthday;
    this.textLayoutDescription = textLayoutDescription;
    this.textLayoutInsta = textLayoutInsta;
    this.textLayoutName = textLayoutName;
    this.textLayoutPhone = textLayoutPhone;
    this.textLayoutTelegram = textLayoutTelegram;
    this.textLayoutViber = textLayoutViber;
    this.textLayoutVk = textLayoutVk;
    this.textLayoutWa = textLayoutWa;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Narrows the return type from the View declared by ViewBinding to ConstraintLayout, so callers
   * can use layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element are not turned into
    // LayoutParams for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create fitting LayoutParams for the root
    // while leaving the attach to the addView below, which keeps root as the returned view.
    View root = inflater.inflate(R.layout.activity_add_client, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if it throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddClientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this labelled block to the throw below; id is assigned before
    // each lookup so it always holds the id of the lookup that failed. With every view present,
    // control reaches the return inside the block and the throw is skipped.
    missingId: {
      // Lookups run in field order, so if several views are absent only the first is reported; for
      // example with both editTextVk and textLayoutVk gone the message names editTextVk, checked
      // at the tenth step, before textLayoutVk at the twenty-fourth.
      id = R.id.buttonDelete;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view
      // under this id that is not a Button throws ClassCastException here rather than giving null.
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      TextInputEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextBirthday;
      TextInputEditText editTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthday == null) {
        break missingId;
      }

      id = R.id.editTextDescription;
      TextInputEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.editTextInsta;
      TextInputEditText editTextInsta = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsta == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      TextInputEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextTelegram;
      TextInputEditText editTextTelegram = ViewBindings.findChildViewById(rootView, id);
      if (editTextTelegram == null) {
        break missingId;
      }

      id = R.id.editTextViber;
      TextInputEditText editTextViber = ViewBindings.findChildViewById(rootView, id);
      if (editTextViber == null) {
        break missingId;
      }

      id = R.id.editTextVk;
      TextInputEditText editTextVk = ViewBindings.findChildViewById(rootView, id);
      if (editTextVk == null) {
        break missingId;
      }

      id = R.id.editTextWa;
      TextInputEditText editTextWa = ViewBindings.findChildViewById(rootView, id);
      if (editTextWa == null) {
        break missingId;
      }

      id = R.id.imageDone;
      ImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.progressBarSave;
      ProgressBar progressBarSave = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSave == null) {
        break missingId;
      }

      // Only needs to be a TextView or a subclass; a Button in the layout would also pass, since
      // Button extends TextView.
      id = R.id.textAddFromContacts;
      TextView textAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (textAddFromContacts == null) {
        break missingId;
      }

      id = R.id.textLayoutAddress;
      TextInputLayout textLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutAddress == null) {
        break missingId;
      }

      id = R.id.textLayoutBirthday;
      TextInputLayout textLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutBirthday == null) {
        break missingId;
      }

      id = R.id.textLayoutDescription;
      TextInputLayout textLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutDescription == null) {
        break missingId;
      }

      id = R.id.textLayoutInsta;
      TextInputLayout textLayoutInsta = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutInsta == null) {
        break missingId;
      }

      id = R.id.textLayoutName;
      TextInputLayout textLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutName == null) {
        break missingId;
      }

      id = R.id.textLayoutPhone;
      TextInputLayout textLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutPhone == null) {
        break missingId;
      }

      id = R.id.textLayoutTelegram;
      TextInputLayout textLayoutTelegram = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutTelegram == null) {
        break missingId;
      }

      id = R.id.textLayoutViber;
      TextInputLayout textLayoutViber = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutViber == null) {
        break missingId;
      }

      id = R.id.textLayoutVk;
      TextInputLayout textLayoutVk = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutVk == null) {
        break missingId;
      }

      id = R.id.textLayoutWa;
      TextInputLayout textLayoutWa = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutWa == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout or a subclass; any
      // other root throws ClassCastException even when every child was found.
      return new ActivityAddClientBinding((ConstraintLayout) rootView, buttonDelete, editTextAddress,
          editTextBirthday, editTextDescription, editTextInsta, editTextName, editTextPhone,
          editTextTelegram, editTextViber, editTextVk, editTextWa, imageDone, imageViewBack,
          progressBarSave, textAddFromContacts, textLayoutAddress, textLayoutBirthday,
          textLayoutDescription, textLayoutInsta, textLayoutName, textLayoutPhone,
          textLayoutTelegram, textLayoutViber, textLayoutVk, textLayoutWa, textViewTitle);
    }
    // Turns the numeric id into a readable name, so the message reads like "Missing required view
    // with ID: com.galnelin:id/editTextVk".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so at least one required view was absent and no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
