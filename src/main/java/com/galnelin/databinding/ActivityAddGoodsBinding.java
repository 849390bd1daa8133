/*
 * Holds typed references to the views of the goods-adding layout so callers read fields instead of
 * looking views up by id. Both inflate overloads create the layout and pass its root to bind, and
 * callers with an already inflated root can call bind directly. bind finds each view, throws if
 * any is missing, and otherwise calls the private constructor. Fields never change after
 * construction. The root is exposed both through getRoot and through the public rootView field,
 * and both refer to the same object.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.R;

public final class ActivityAddGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the one root view, cast to ConstraintLayout, as both this
   * value and the public rootView field, so the two are always the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CardView addProductHelp;

  @NonNull
  public final TextInputEditText editArticul1;

  @NonNull
  public final TextInputEditText editArticul2;

  @NonNull
  public final TextInputEditText editDescription;

  @NonNull
  public final TextInputEditText editDescription2;

  @NonNull
  public final TextInputEditText editQuantity;

  @NonNull
  public final TextInputEditText edtCostPrice;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPrice;

  @NonNull
  public final TextInputEditText edtVolume;

  @NonNull
  public final TextView eggsHelp;

  @NonNull
  public final TextView fourthHelp;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView removeProduct;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout textLayoutName;

  @NonNull
  public final TextInputLayout textLayoutPrice;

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
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor itself only stores the references and checks nothing.
   */
  private ActivityAddGoodsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CardView addProductHelp, @NonNull TextInputEditText editArticul1,
      @NonNull TextInputEditText editArticul2, @NonNull TextInputEditText editDescription,
      @NonNull TextInputEditText editDescription2, @NonNull TextInputEditText editQuantity,
      @NonNull TextInputEditText edtCostPrice, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtPrice, @NonNull TextInputEditText edtVolume,
      @NonNull TextView eggsHelp, @NonNull TextView fourthHelp, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewDone, @NonNull ProgressBar progressBar,
      @NonNull CardView removeProduct, @NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout textLayoutName, @NonNull TextInputLayout textLayoutPrice,
      @NonNull TextView thirdHelp, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull View viewLine, @NonNull LinearLayout viewSmallHelp) {
    this.rootView_ = rootView_;
    this.addProductHelp = addProductHelp;
    this.editArticul1 = editArticul1;
    this.editArticul2 = editArticul2;
    this.editDescription = editDescription;
    this.editDescription2 = editDescription2;
    this.editQuantity = editQuantity;
    this.edtCostPrice = edtCostPrice;
    this.edtName = edtName;
    this.edtPrice = edtPrice;
    this.edtVolume = edtVolume;
    this.eggsHelp = eggsHelp;
    this.fourthHelp = fourthHelp;
    this.imageViewBack = imageViewBack;
    this.imageViewDone = imageViewDone;
    this.progressBar = progressBar;
    this.removeProduct = removeProduct;
    this.rootView = rootView;
    this.textLayoutName = textLayoutName;
    this.textLayoutPrice = textLayoutPrice;
    this.thirdHelp = thirdHelp;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLine = viewLine;
    this.viewSmallHelp = viewSmallHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Never null, because bind throws instead of constructing when the root or any child is
    // unusable.
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: giving parent still lets the inflater build
    // layout parameters that suit it, while attaching here would make inflate return the parent
    // instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one not found. If several
   * are missing, only the first in this order is reported.
   */
  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a failed check it names exactly the
    // view that was not found.
    int id;
    // A break skips the return and falls through to the error path below, so reaching the
    // constructor call means every lookup succeeded.
    missingId: {
      id = R.id.add_product_help;
      // Worked case: if the layout lacks only editArticul2, the first two checks pass, the third
      // breaks with id equal to R.id.editArticul2, and the exception message names that id.
      CardView addProductHelp = ViewBindings.findChildViewById(rootView, id);
      if (addProductHelp == null) {
        break missingId;
      }

      id = R.id.editArticul1;
      TextInputEditText editArticul1 = ViewBindings.findChildViewById(rootView, id);
      if (editArticul1 == null) {
        break missingId;
      }

      id = R.id.editArticul2;
      TextInputEditText editArticul2 = ViewBindings.findChildViewById(rootView, id);
      if (editArticul2 == null) {
        break missingId;
      }

      id = R.id.editDescription;
      TextInputEditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.editDescription2;
      TextInputEditText editDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (editDescription2 == null) {
        break missingId;
      }

      id = R.id.editQuantity;
      TextInputEditText editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
        break missingId;
      }

      id = R.id.edtCostPrice;
      TextInputEditText edtCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtCostPrice == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      TextInputEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edtVolume;
      TextInputEditText edtVolume = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imageView_done;
      ImageView imageViewDone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDone == null) {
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

      // The cast comes before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException and the views after it are never checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.textLayout_name;
      TextInputLayout textLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutName == null) {
        break missingId;
      }

      id = R.id.textLayout_price;
      TextInputLayout textLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutPrice == null) {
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

      // The first argument and rootView2 are two casts of the same view, so rootView_ and rootView
      // end up identical.
      return new ActivityAddGoodsBinding((ConstraintLayout) rootView, addProductHelp, editArticul1,
          editArticul2, editDescription, editDescription2, editQuantity, edtCostPrice, edtName,
          edtPrice, edtVolume, eggsHelp, fourthHelp, imageViewBack, imageViewDone, progressBar,
          removeProduct, rootView2, textLayoutName, textLayoutPrice, thirdHelp, toolbar,
          toolbarTitle, viewLine, viewSmallHelp);
    }
    // getResourceName turns the numeric id back into its full name in the form package:type/entry,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so no caller is forced to catch it; it
    // stays away only while the layout keeps every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
