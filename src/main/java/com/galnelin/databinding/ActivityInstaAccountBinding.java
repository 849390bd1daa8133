/*
 * Holds typed references to the views of the activity_insta_account layout, so callers need no
 * findViewById. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each of the six required children by id and builds the binding only when
 * all are found. A missing child raises a NullPointerException naming its resource, and the root
 * must be a LinearLayout.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Binds the views of activity_insta_account: the linked Instagram accounts, or the connected VK groups.
 */
public final class ActivityInstaAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView accounts;

  @NonNull
  public final Button connectNew;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityInstaAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView title, @NonNull TextView textView, @NonNull RecyclerView accounts, @NonNull Button connectNew, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.textView = textView;
    this.accounts = accounts;
    this.connectNew = connectNew;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the result; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_insta_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstaAccountBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; only a pass through
    // all six checks reaches the return. Example: if accounts is absent, id is R.id.accounts when
    // the break happens.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.accounts;
      RecyclerView accounts = ViewBindings.findChildViewById(rootView, id);
      if (accounts == null) {
        break missingId;
      }

      id = R.id.connectNew;
      Button connectNew = ViewBindings.findChildViewById(rootView, id);
      if (connectNew == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityInstaAccountBinding((LinearLayout) rootView, back, title, textView, accounts, connectNew, progressBar);
    }
    // getResourceName gives the full "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
