/*
 * Binds the dialog_attention layout, whose single required child is the constraint_ok container
 * inside a ConstraintLayout root. inflate builds the tree and delegates to bind, which returns the
 * binding or throws naming the missing id.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOk;

  private DialogAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOk) {
    this.rootView = rootView;
    this.constraintOk = constraintOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the dialog layout even when parent is
    // given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraint_ok;
      ConstraintLayout constraintOk = ViewBindings.findChildViewById(rootView, id);
      if (constraintOk == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top element is not a
      // ConstraintLayout, and only after constraint_ok has been found.
      return new DialogAttentionBinding((ConstraintLayout) rootView, constraintOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
