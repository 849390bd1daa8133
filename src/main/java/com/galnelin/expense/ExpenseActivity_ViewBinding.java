/*
 * Connects ExpenseActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup fails with an exception
 * if the id is absent or the view has another type, so the layout must contain all five ids.
 * unbind nulls every field so the activity no longer holds the views.
 */
package com.galnelin.expense;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelin.R;

public class ExpenseActivity_ViewBinding implements Unbinder {
  private ExpenseActivity target;

  public ExpenseActivity_ViewBinding(ExpenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseActivity_ViewBinding(ExpenseActivity target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);
    target.cardViewAdd = Utils.findRequiredViewAsType(source, R.id.cardView_add, "field 'cardViewAdd'", CardView.class);
    target.expensesList = Utils.findRequiredViewAsType(source, R.id.expensesList, "field 'expensesList'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw instead of silently nulling fields
    // again.
    this.target = null;

    target.searchEditText = null;
    target.cardViewAdd = null;
    target.expensesList = null;
    target.back = null;
    target.emptyText = null;
  }
}
