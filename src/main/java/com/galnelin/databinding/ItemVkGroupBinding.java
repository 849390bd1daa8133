/*
 * Binds the check box, image and name of one item_vk_group row. inflate inflates the row,
 * optionally adds it to a parent, and passes the root to bind. bind confirms all three children
 * exist before building the binding, and otherwise throws a NullPointerException naming the first
 * one missing.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Binds the views of item_vk_group, one VK group to tick.
 */
public final class ItemVkGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemVkGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVkGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVkGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the row's root is the returned view; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_vk_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVkGroupBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the error message names the first missing child.
    int id;
    // The lookups run in a fixed order: check box, image, then name. The first null breaks out;
    // for example, a missing image reports R.id.image even if name is also absent.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemVkGroupBinding((LinearLayout) rootView, checkBox, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
