/*
 * Binds the activity_order_image layout, rooted in a RelativeLayout, to one object exposing its
 * AppBarLayout, Toolbar, two ImageViews and a PhotoView as final fields. Both inflate overloads
 * create the tree and pass it to bind, which checks five IDs in a fixed order and throws a
 * NullPointerException naming the first one absent. Nothing is stored beyond the found views, so
 * the binding reflects the tree exactly as it was when bind ran.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.galnelin.R;

public final class ActivityOrderImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  /**
   * Typed as PhotoView from the PhotoView library; the layout entry with ID image must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView image;

  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOrderImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView back, @NonNull PhotoView image,
      @NonNull ImageView imageViewRemove, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.image = image;
    this.imageViewRemove = imageViewRemove;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; a non-null parent only supplies layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_order_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderImageBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.appbar;
      // Searches the root's children only; a view with the right ID but another class fails the
      // cast on assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView_remove;
      ImageView imageViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root happens last, so a non-RelativeLayout root is reported only after all
      // five children are found.
      return new ActivityOrderImageBinding((RelativeLayout) rootView, appbar, back, image,
          imageViewRemove, toolbar);
    }
    // Example: with appbar, back and image present but imageView_remove missing, id holds
    // R.id.imageView_remove and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
