/*
 * Looks up the web view under the root and routes clicks on the close view to PayScreen.close,
 * keeping the close view so unbind can detach it.
 */
package com.galnelin.payscreen;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

/**
 * Binds PayScreen's web view and its close button. unbind may be called only once.
 */
public class PayScreen_ViewBinding implements Unbinder {
  private PayScreen target;

  private View viewClose;

  public PayScreen_ViewBinding(PayScreen target) {
    // The decor view is the root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayScreen_ViewBinding(final PayScreen target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the web view id is absent or has another class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PayScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Detaching the listener stops further taps from calling close on the screen after unbind.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
