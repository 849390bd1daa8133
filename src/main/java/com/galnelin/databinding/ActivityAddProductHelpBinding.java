/*
 * Holds typed, final references to the views of the activity_add_product_help layout. The inflate
 * overloads create that layout and pass its top view to bind. bind looks up twelve required
 * children by id, in a fixed order, and builds the binding only if every one is present. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityAddProductHelpBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. Unlike the first binding in this
   * package, it has no public copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtEight;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtFive;

  @NonNull
  public final TextView txtFour;

  @NonNull
  public final TextView txtNine;

  @NonNull
  public final TextView txtSec;

  @NonNull
  public final TextView txtSeven;

  @NonNull
  public final TextView txtSix;

  @NonNull
  public final TextView txtThir;

  /**
   * Found by id under the top view, so it is a different view from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout viewSearchToolbar;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivityAddProductHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull Toolbar toolbar, @NonNull TextView txtEight,
      @NonNull TextView txtFirst, @NonNull TextView txtFive, @NonNull TextView txtFour,
      @NonNull TextView txtNine, @NonNull TextView txtSec, @NonNull TextView txtSeven,
      @NonNull TextView txtSix, @NonNull TextView txtThir,
      @NonNull ConstraintLayout viewSearchToolbar) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.txtEight = txtEight;
    this.txtFirst = txtFirst;
    this.txtFive = txtFive;
    this.txtFour = txtFour;
    this.txtNine = txtNine;
    this.txtSec = txtSec;
    this.txtSeven = txtSeven;
    this.txtSix = txtSix;
    this.txtThir = txtThir;
    this.viewSearchToolbar = viewSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's top element are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params. Attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.activity_add_product_help, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each search, a break reports the first failure in this order.
    // Example: if both txt_five and txt_nine are missing, only txt_five is named.
    missingId: {
      id = R.id.back;
      // Returns null when no view under rootView has this id. A view of another type fails on the
      // implicit cast with ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_eight;
      TextView txtEight = ViewBindings.findChildViewById(rootView, id);
      if (txtEight == null) {
        break missingId;
      }

      id = R.id.txt_first;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txt_five;
      TextView txtFive = ViewBindings.findChildViewById(rootView, id);
      if (txtFive == null) {
        break missingId;
      }

      id = R.id.txt_four;
      TextView txtFour = ViewBindings.findChildViewById(rootView, id);
      if (txtFour == null) {
        break missingId;
      }

      id = R.id.txt_nine;
      TextView txtNine = ViewBindings.findChildViewById(rootView, id);
      if (txtNine == null) {
        break missingId;
      }

      id = R.id.txt_sec;
      TextView txtSec = ViewBindings.findChildViewById(rootView, id);
      if (txtSec == null) {
        break missingId;
      }

      id = R.id.txt_seven;
      TextView txtSeven = ViewBindings.findChildViewById(rootView, id);
      if (txtSeven == null) {
        break missingId;
      }

      id = R.id.txt_six;
      TextView txtSix = ViewBindings.findChildViewById(rootView, id);
      if (txtSix == null) {
        break missingId;
      }

      id = R.id.txt_thir;
      TextView txtThir = ViewBindings.findChildViewById(rootView, id);
      if (txtThir == null) {
        break missingId;
      }

      id = R.id.view_search_toolbar;
      ConstraintLayout viewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbar == null) {
        break missingId;
      }

      // The top view is cast only here, after all twelve lookups have passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only once every child has been
      // found.
      return new ActivityAddProductHelpBinding((ConstraintLayout) rootView, back, toolbar, txtEight,
          txtFirst, txtFive, txtFour, txtNine, txtSec, txtSeven, txtSix, txtThir,
          viewSearchToolbar);
    }
    // Converts the numeric id of the failed lookup into a readable resource name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
