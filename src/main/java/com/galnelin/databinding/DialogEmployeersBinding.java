/*
 * Binds the dialog_employeers layout, exposing the constraint_cancel container and the
 * list_employers RecyclerView under a ConstraintLayout root. inflate builds the tree and defers to
 * bind, which finds both children or throws naming the missing id.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogEmployeersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCancel;

  @NonNull
  public final RecyclerView listEmployers;

  private DialogEmployeersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCancel, @NonNull RecyclerView listEmployers) {
    this.rootView = rootView;
    this.constraintCancel = constraintCancel;
    this.listEmployers = listEmployers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmployeersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployeersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the dialog layout rather than the parent; when
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_employeers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmployeersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // constraint_cancel is checked first, so if both children are missing, the message names it
    // and list_employers is never looked up.
    missingId: {
      id = R.id.constraint_cancel;
      ConstraintLayout constraintCancel = ViewBindings.findChildViewById(rootView, id);
      if (constraintCancel == null) {
        break missingId;
      }

      id = R.id.list_employers;
      RecyclerView listEmployers = ViewBindings.findChildViewById(rootView, id);
      if (listEmployers == null) {
        break missingId;
      }

      // No adapter is set here, so the list shows no items until a caller gives listEmployers one.
      return new DialogEmployeersBinding((ConstraintLayout) rootView, constraintCancel,
          listEmployers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
