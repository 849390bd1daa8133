/*
 * Holds typed references to the views of the activity_account_list layout. Both inflate methods
 * build the view tree and pass its root to bind, which looks up six child views by id in a fixed
 * order and either builds the binding with all of them or throws, so no public field of a returned
 * instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityAccountListBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to LinearLayout, so the layout's outermost element
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout instagram;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout vk;

  private ActivityAccountListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout instagram, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout vk) {
    this.rootView = rootView;
    this.back = back;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.instagram = instagram;
    this.progressBar = progressBar;
    this.vk = vk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true, LayoutInflater would return parent
    // instead of the new view and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it tried, so the
    // throw below names the first absent view in this order.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.instagram;
      ConstraintLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vk;
      ConstraintLayout vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      return new ActivityAccountListBinding((LinearLayout) rootView, back, imageView5, imageView6,
          instagram, progressBar, vk);
    }
    // This gives the full resource name, for example "com.galnelin:id/vk" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
