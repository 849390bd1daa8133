/*
 * Wraps the activity_active_vk_group_list layout, whose binding exposes only its root
 * ConstraintLayout and no child views; inflate creates the tree and bind checks and casts the
 * root.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnelin.R;

public final class ActivityActiveVkGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityActiveVkGroupListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveVkGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveVkGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_active_vk_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveVkGroupListBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, so this check is what makes a null
    // root fail instead of yielding a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new ActivityActiveVkGroupListBinding((ConstraintLayout) rootView);
  }
}
