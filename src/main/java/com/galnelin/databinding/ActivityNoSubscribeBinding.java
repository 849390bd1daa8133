/*
 * Binds the views of the activity_no_subscribe layout to typed fields of one object. inflate
 * builds the view tree from that layout and always hands it to bind, which looks up the four
 * required children by ID in a fixed order and wraps them, with the root, in an object whose
 * fields never change. A tree lacking any of the four views produces no binding at all; bind
 * throws a NullPointerException naming the first missing ID.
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

public final class ActivityNoSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private ActivityNoSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessImage, @NonNull ImageView back, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.accessImage = accessImage;
    this.back = back;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so a non-null parent only supplies layout
    // params; attaching is done below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_no_subscribe, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.accessImage;
      ImageView accessImage = ViewBindings.findChildViewById(rootView, id);
      if (accessImage == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all four lookups succeed.
      return new ActivityNoSubscribeBinding((ConstraintLayout) rootView, accessImage, back,
          toolbar, toolbarTitle);
    }
    // Example: if the layout has no toolbar, id still holds R.id.toolbar here and the message ends
    // with that ID's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
