/*
 * Holds the views of the dialog_select_payment layout, whose root is a FrameLayout. inflate loads
 * the layout and calls bind, which finds cancel, cash, cashless and divider4 in that order. It
 * builds the holder only if all four exist, and otherwise throws with the missing id's name.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class DialogSelectPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout cash;

  @NonNull
  public final FrameLayout cashless;

  /**
   * Typed as plain View, so the layout may use any view class for divider4.
   */
  @NonNull
  public final View divider4;

  private DialogSelectPaymentBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull FrameLayout cash, @NonNull FrameLayout cashless, @NonNull View divider4) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cash = cash;
    this.cashless = cashless;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView then attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the first id not found. For example, a layout without cashless
    // yields a message naming cashless, and divider4 is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cash;
      FrameLayout cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cashless;
      FrameLayout cashless = ViewBindings.findChildViewById(rootView, id);
      if (cashless == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new DialogSelectPaymentBinding((FrameLayout) rootView, cancel, cash, cashless,
          divider4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
