/*
 * Binds the chat list layout: inflate builds the view tree from R.layout.fragment_chat_list and
 * passes its root to bind. bind looks up six child views by id and stores them in final fields
 * next to the root. bind also works on a tree inflated elsewhere, provided its root is a
 * LinearLayout that holds every required id. A missing child ends in a NullPointerException that
 * names the id, so callers get either a complete binding or none.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class FragmentChatListBinding implements ViewBinding {
  /**
   * Backs getRoot, and its type is LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView noChats;

  @NonNull
  public final ConstraintLayout updating;

  @NonNull
  public final ProgressBar updatingCircle;

  @NonNull
  public final TextView updatingText;

  private FragmentChatListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chatList,
      @NonNull ProgressBar loading, @NonNull TextView noChats,
      @NonNull ConstraintLayout updating, @NonNull ProgressBar updatingCircle,
      @NonNull TextView updatingText) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.loading = loading;
    this.noChats = noChats;
    this.updating = updating;
    this.updatingCircle = updatingCircle;
    this.updatingText = updatingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noChats;
      TextView noChats = ViewBindings.findChildViewById(rootView, id);
      if (noChats == null) {
        break missingId;
      }

      id = R.id.updating;
      ConstraintLayout updating = ViewBindings.findChildViewById(rootView, id);
      if (updating == null) {
        break missingId;
      }

      id = R.id.updatingCircle;
      ProgressBar updatingCircle = ViewBindings.findChildViewById(rootView, id);
      if (updatingCircle == null) {
        break missingId;
      }

      id = R.id.updatingText;
      TextView updatingText = ViewBindings.findChildViewById(rootView, id);
      if (updatingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all six
      // children were found.
      return new FragmentChatListBinding((LinearLayout) rootView, chatList, loading, noChats,
          updating, updatingCircle, updatingText);
    }
    // Reached only through a break. For example, with chatList present and loading absent, id
    // holds R.id.loading and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
