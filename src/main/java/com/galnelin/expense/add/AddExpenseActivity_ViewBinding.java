/*
 * Connects the activity's view fields to the views in its layout by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given.
 */
package com.galnelin.expense.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.R;

public class AddExpenseActivity_ViewBinding implements Unbinder {
  private AddExpenseActivity target;

  public AddExpenseActivity_ViewBinding(AddExpenseActivity target) {
    // The decor view is the root of the whole window, so the lookups find the layout only after
    // setContentView has run, which is the order onCreate follows.
    this(target, target.getWindow().getDecorView());
  }

  public AddExpenseActivity_ViewBinding(AddExpenseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'back'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.imageView_done, "field 'done'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", TextInputEditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.editPrice, "field 'editPrice'", TextInputEditText.class);
    target.editNameLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'editNameLayout'", TextInputLayout.class);
    target.editPriceLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPrice, "field 'editPriceLayout'", TextInputLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarText'", TextView.class);
    target.cardViewDate = Utils.findRequiredViewAsType(source, R.id.cardView_date, "field 'cardViewDate'", CardView.class);
    target.cardDeleteExpense = Utils.findRequiredViewAsType(source, R.id.removeExpense, "field 'cardDeleteExpense'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddExpenseActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still reachable.
    target.back = null;
    target.done = null;
    target.editName = null;
    target.editPrice = null;
    target.editNameLayout = null;
    target.editPriceLayout = null;
    target.dateText = null;
    target.toolbarText = null;
    target.cardViewDate = null;
    target.cardDeleteExpense = null;
    target.progressBar = null;
  }
}
