/*
 * Binds the day_cell_view layout: a LinearLayout root holding a nested mark container and two text
 * views. The inflate overloads inflate the layout and hand the root to bind. bind finds each
 * required child in order, wraps the mark container in its own MarkCellViewBinding, and throws
 * naming the first id it cannot find.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DayCellViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarkCellViewBinding markContainer;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView text;

  private DayCellViewBinding(@NonNull LinearLayout rootView,
      @NonNull MarkCellViewBinding markContainer, @NonNull TextView orderCount,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.markContainer = markContainer;
    this.orderCount = orderCount;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than parent, and the optional addView
    // below does the attaching instead; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.day_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayCellViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mark_container;
      View markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }
      // The nested binding is built before orderCount is looked up, so any exception it throws
      // propagates before the checks on this layout's own text views run.
      MarkCellViewBinding binding_markContainer = MarkCellViewBinding.bind(markContainer);

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DayCellViewBinding((LinearLayout) rootView, binding_markContainer, orderCount,
          text);
    }
    // The id left over from the labeled block is the first failed lookup, and its resource name
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
