/*
 * Connects GoodsFragment to the views of its layout. The constructor finds each required view by
 * id, casts it to the field's type and assigns it to the fragment. For the clear, add and back
 * views it also installs debounced click listeners that call the fragment's matching handlers.
 * unbind undoes this once, clearing the fragment's view fields and detaching the three listeners;
 * a second call throws IllegalStateException.
 */
package com.galnelin.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a repeated unbind is detected.
   */
  private GoodsFragment target;

  /**
   * These three fields keep the clickable views so unbind can detach the listeners installed on
   * them.
   */
  private View view7f0900fe;

  private View view7f0900bb;

  private View view7f090074;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.noData = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'noData'", LinearLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.list_goods, "field 'goodsList'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'clear' and method 'onClearCLicked'");
    target.clear = Utils.castView(view, R.id.close, "field 'clear'", ImageView.class);
    view7f0900fe = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCLicked();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cardView_add, "field 'addItem' and method 'onAddedClicked'");
    target.addItem = Utils.castView(view, R.id.cardView_add, "field 'addItem'", CardView.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after unbind.
    target.noData = null;
    target.goodsList = null;
    target.searchEditText = null;
    target.clear = null;
    target.rootView = null;
    target.progressView = null;
    target.addItem = null;
    target.back = null;

    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
