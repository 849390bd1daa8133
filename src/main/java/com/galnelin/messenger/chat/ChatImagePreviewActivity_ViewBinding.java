/*
 * Butter Knife binding for ChatImagePreviewActivity. The constructor looks up image and
 * imageView_remove into the activity's fields and routes taps on back to backPressed. unbind
 * clears those fields and the listener again.
 */
package com.galnelin.messenger.chat;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

/**
 * Binds the annotated views and the back click of ChatImagePreviewActivity. unbind() undoes both.
 */
public class ChatImagePreviewActivity_ViewBinding implements Unbinder {
  private ChatImagePreviewActivity target;

  private View view7f090074;

  public ChatImagePreviewActivity_ViewBinding(ChatImagePreviewActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChatImagePreviewActivity_ViewBinding(final ChatImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.imageView_remove, "field 'remove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backPressed'");
    view7f090074 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ChatImagePreviewActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.remove = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
