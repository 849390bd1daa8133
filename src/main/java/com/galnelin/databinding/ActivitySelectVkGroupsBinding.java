/*
 * Holds typed references to the four required views of a layout whose root is a LinearLayout:
 * back, loading, next and rvGroups. Both inflate methods end in bind, which finds each view by ID
 * below the root and either builds the object or throws naming the first missing ID, so no field
 * of an instance is null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivitySelectVkGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final RecyclerView rvGroups;

  /**
   * Every parameter has a different view type, so a reordered call from bind would fail to compile
   * rather than silently mix up fields.
   */
  private ActivitySelectVkGroupsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar loading, @NonNull AppCompatButton next,
      @NonNull RecyclerView rvGroups) {
    this.rootView = rootView;
    this.back = back;
    this.loading = loading;
    this.next = next;
    this.rvGroups = rvGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVkGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVkGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root; adding it to
    // parent afterwards gives the same tree, but needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_vk_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVkGroupsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the rest: if both loading and next are
      // missing, only loading is reported.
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

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivitySelectVkGroupsBinding((LinearLayout) rootView, back, loading, next,
          rvGroups);
    }
    // Reached only through a break, since the successful path returns inside the block; id then
    // holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
