/*
 * Holds typed references to the views of the settings layout, whose root is a ConstraintLayout: a
 * back image, a change-password row, an edit image, a name text, a toolbar and a nested
 * ConstraintLayout. inflate builds the view tree and passes its root to bind, which looks up the
 * six children one by one and returns a filled instance only if all are found. A missing child
 * ends in a NullPointerException whose message holds that child's resource name.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewSearchToolbar;

  /**
   * back and imageViewEdit are both ImageView parameters, so the call in bind must keep them in
   * this order; swapping them would still compile but attach each field to the other view.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout changePasswordLayout, @NonNull ImageView imageViewEdit,
      @NonNull TextView name, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewSearchToolbar) {
    this.rootView = rootView;
    this.back = back;
    this.changePasswordLayout = changePasswordLayout;
    this.imageViewEdit = imageViewEdit;
    this.name = name;
    this.toolbar = toolbar;
    this.viewSearchToolbar = viewSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the optional addView below does it, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookup result is assigned to an ImageView, so if the view with this ID in the layout
      // is of another type, a ClassCastException is thrown instead of the missing-view message.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changePassword_layout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.imageView_edit;
      ImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This nested ConstraintLayout is found by ID below the root, unlike rootView, which is the
      // cast root itself; the two fields hold different views of the same type.
      id = R.id.view_search_toolbar;
      ConstraintLayout viewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws after all six lookups have
      // already passed.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, back, changePasswordLayout,
          imageViewEdit, name, toolbar, viewSearchToolbar);
    }
    // Reached only through a break, since every successful path returns inside the block; id then
    // holds the ID of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
