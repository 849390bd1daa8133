/*
 * Gives typed, final references to the views of the activity_add_product layout so that callers do
 * not have to look up ids again and again. Either inflate overload builds the layout and passes
 * its top view to bind. bind searches for every required child by id in a fixed order and, only
 * when all are found, hands them to the private constructor. If a child is missing, bind throws a
 * NullPointerException that names the first missing id, so a binding never exists with an unset
 * field. An instance holds no state beyond its final fields.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityAddProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same top view here and to the public rootView field, so
   * the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView addProduct;

  @NonNull
  public final CardView addProductHelp;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtVolume;

  @NonNull
  public final TextView eggsHelp;

  @NonNull
  public final TextView fourthHelp;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView removeProduct;

  /**
   * Not looked up by id. It is the top view itself, cast to ConstraintLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView thirdHelp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewSmallHelp;

  /**
   * Private, and called only from bind, which has already checked that every argument is non-null,
   * so none of these fields can hold null.
   */
  private ActivityAddProductBinding(@NonNull ConstraintLayout root,
      @NonNull CardView addProduct, @NonNull CardView addProductHelp, @NonNull EditText edtName,
      @NonNull EditText edtPrice, @NonNull EditText edtVolume, @NonNull TextView eggsHelp,
      @NonNull TextView fourthHelp, @NonNull ImageView imageViewBack,
      @NonNull LinearLayout linearLayoutFields, @NonNull ProgressBar progressBar,
      @NonNull CardView removeProduct, @NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAdd, @NonNull TextView thirdHelp, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View viewLine, @NonNull LinearLayout viewSmallHelp) {
    this.root = root;
    this.addProduct = addProduct;
    this.addProductHelp = addProductHelp;
    this.edtName = edtName;
    this.edtPrice = edtPrice;
    this.edtVolume = edtVolume;
    this.eggsHelp = eggsHelp;
    this.fourthHelp = fourthHelp;
    this.imageViewBack = imageViewBack;
    this.linearLayoutFields = linearLayoutFields;
    this.progressBar = progressBar;
    this.removeProduct = removeProduct;
    this.rootView = rootView;
    this.textViewAdd = textViewAdd;
    this.thirdHelp = thirdHelp;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLine = viewLine;
    this.viewSmallHelp = viewSmallHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind. After inflate, this is the top view of activity_add_product,
    // whether or not it was attached to a parent.
    return root;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's top element are not turned into
    // layout params. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done separately below, and bind then runs on the same view in both cases.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // failed. Example: if both edtName and edtPrice are missing, the block exits at edtName, and
    // only that id is reported.
    missingId: {
      id = R.id.addProduct;
      // The generic return type of findChildViewById makes the cast to CardView implicit. A null
      // result means no view with this id exists under rootView, and a view of another type fails
      // here with ClassCastException.
      CardView addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.id.add_product_help;
      CardView addProductHelp = ViewBindings.findChildViewById(rootView, id);
      if (addProductHelp == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edtVolume;
      EditText edtVolume = ViewBindings.findChildViewById(rootView, id);
      if (edtVolume == null) {
        break missingId;
      }

      id = R.id.eggs_help;
      TextView eggsHelp = ViewBindings.findChildViewById(rootView, id);
      if (eggsHelp == null) {
        break missingId;
      }

      id = R.id.fourth_help;
      TextView fourthHelp = ViewBindings.findChildViewById(rootView, id);
      if (fourthHelp == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_fields;
      LinearLayout linearLayoutFields = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFields == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.removeProduct;
      CardView removeProduct = ViewBindings.findChildViewById(rootView, id);
      if (removeProduct == null) {
        break missingId;
      }

      // The top view is cast rather than looked up. If it is not a ConstraintLayout, the
      // ClassCastException comes before the checks from textView_add onward, so a wrong root type
      // is reported ahead of any later missing view.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.textView_add;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.third_help;
      TextView thirdHelp = ViewBindings.findChildViewById(rootView, id);
      if (thirdHelp == null) {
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

      id = R.id.view_small_help;
      LinearLayout viewSmallHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallHelp == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityAddProductBinding((ConstraintLayout) rootView, addProduct, addProductHelp,
          edtName, edtPrice, edtVolume, eggsHelp, fourthHelp, imageViewBack, linearLayoutFields,
          progressBar, removeProduct, rootView2, textViewAdd, thirdHelp, toolbar, toolbarTitle,
          viewLine, viewSmallHelp);
    }
    // getResourceName turns the stored numeric id into a name of the form package:type/entry, for
    // example ending in id/edtPrice, so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means that callers of bind and inflate never get back
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
