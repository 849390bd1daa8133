/*
 * Binds the activity_pay_screen layout to one object holding its close ImageView and WebView plus
 * the root ConstraintLayout. The root appears twice, as the private root returned by getRoot and
 * as the public rootView field, and both refer to the same view. inflate always routes the new
 * tree through bind, which checks the two child IDs in order and throws naming the first one
 * missing.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityPayScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityPayScreenBinding(@NonNull ConstraintLayout root, @NonNull ImageView close,
      @NonNull ConstraintLayout rootView, @NonNull WebView webview) {
    this.root = root;
    this.close = close;
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; a non-null parent only supplies layout
    // params, and the root is attached below if asked.
    View root = inflater.inflate(R.layout.activity_pay_screen, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayScreenBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast comes after close is found and before webview is checked, so a
      // non-ConstraintLayout root with close present fails here with ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.webview;
      // The WebView is only located here; this class sets no options on it and loads no page.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // root and rootView_ are the same view, passed twice.
      return new ActivityPayScreenBinding((ConstraintLayout) rootView, close, rootView_, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
