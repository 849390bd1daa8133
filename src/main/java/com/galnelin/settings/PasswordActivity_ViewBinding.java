/*
 * Connects PasswordActivity to its layout through ButterKnife's Unbinder contract. The constructor
 * resolves four required views into the activity's fields and puts debounced click listeners on
 * two more views. It keeps those two views so unbind() can detach them later. The one-argument
 * constructor searches the window's decor view, so it must run after the activity has set its
 * content view. unbind() may run once per binding.
 */
package com.galnelin.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

/**
 * Binds the annotated views of PasswordActivity and routes both clickable views to onViewClicked.
 * unbind() undoes both.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private PasswordActivity target;

  /**
   * Kept only so unbind() can remove the listener attached in the constructor.
   */
  private View viewBack;

  private View viewImageViewAccept;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails on a missing id or a wrong type; the quoted string names the field
    // in that failure message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before a previous click's
    // re-enable message has run. That flag is shared by every such listener, so a fast tap on back
    // and then accept counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so this one handler serves both views, which differ only by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_accept, "method 'onViewClicked'");
    viewImageViewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the guard above instead of touching
    // views again.
    this.target = null;

    target.rootView = null;
    target.progressBar = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer reference it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImageViewAccept.setOnClickListener(null);
    viewImageViewAccept = null;
  }
}
