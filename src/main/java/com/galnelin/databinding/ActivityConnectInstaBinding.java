/*
 * Holds typed, final references to the three child views of the activity_connect_insta layout,
 * whose top view is a LinearLayout. The inflate overloads create the layout and call bind. bind
 * looks up back, loading and login in that order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.galnelin.R;

public final class ActivityConnectInstaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LoginButton login;

  /**
   * Private, and called only from bind after all three lookups have passed.
   */
  private ActivityConnectInstaBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar loading, @NonNull LoginButton login) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectInstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout params. The step below attaches
    // only on request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_connect_insta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectInstaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search. For example, if loading is missing, the break leaves
    // R.id.loading in id, and login is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      // The type comes from the imported login library. A view with this id but of another class
      // fails on the implicit cast with ClassCastException.
      LoginButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The top view is cast to LinearLayout only here, after every lookup has succeeded.
      return new ActivityConnectInstaBinding((LinearLayout) rootView, back, loading, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
