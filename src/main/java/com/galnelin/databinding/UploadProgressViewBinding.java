/*
 * Binds the upload_progress_view layout, whose root ConstraintLayout is itself the progress
 * container. inflate builds the tree and passes it to bind. bind finds the count and title text
 * views and the progress bar, and fails with a NullPointerException naming the first missing id.
 * The progressView field and getRoot return the same object.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class UploadProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final TextView title;

  private UploadProgressViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only when asked, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.upload_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProgressViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves id at the value that failed; a missing progress bar, for example, leaves
    // R.id.progress_bar for the message below.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no lookup here because the root view is the progress container. This step cannot
      // report a missing id, and a root that is not a ConstraintLayout throws ClassCastException
      // instead.
      ConstraintLayout progressView = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UploadProgressViewBinding((ConstraintLayout) rootView, count, progressBar,
          progressView, title);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
