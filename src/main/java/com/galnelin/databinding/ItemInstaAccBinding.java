/*
 * Binds the four views of one row of the item_insta_acc layout. inflate inflates the row,
 * optionally adds it to a parent, and passes the root to bind. bind checks each child by id and
 * fails with a NullPointerException naming the first one not found.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Binds the views of item_insta_acc, one linked account or VK group.
 */
public final class ItemInstaAccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView socialType;

  @NonNull
  public final TextView logout;

  private ItemInstaAccBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAvatar, @NonNull TextView name, @NonNull TextView socialType, @NonNull TextView logout) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.name = name;
    this.socialType = socialType;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstaAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstaAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's own root is returned; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_insta_acc, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstaAccBinding bind(@NonNull View rootView) {
    // id keeps the id last looked up, so it names the missing view when a check breaks out.
    int id;
    // A break on any null lookup skips the constructor and goes to the exception below; for
    // example, a missing logout leaves id as R.id.logout.
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.social_type;
      TextView socialType = ViewBindings.findChildViewById(rootView, id);
      if (socialType == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemInstaAccBinding((LinearLayout) rootView, imageAvatar, name, socialType, logout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
