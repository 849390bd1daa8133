/*
 * Binds the general statistics tab: inflate builds R.layout.fragment_general_stats_tab, and bind
 * looks up twenty-one views by id, seven CardViews and fourteen TextViews, and keeps them with the
 * ConstraintLayout root. The text views come in pairs by name, a value view and a _title view for
 * each of cash, cashless, costprice, count, expense, profit and turnover, matching the seven
 * cards. bind checks every id in a fixed order and throws a NullPointerException for the first one
 * absent, so a returned binding has no null field.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class FragmentGeneralStatsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seven card fields. All seven are looked up before any text view, so a card missing
   * from the layout is reported ahead of any missing text view.
   */
  @NonNull
  public final CardView cardViewCash;

  @NonNull
  public final CardView cardViewCashless;

  @NonNull
  public final CardView cardViewCostprice;

  @NonNull
  public final CardView cardViewCount;

  @NonNull
  public final CardView cardViewExpense;

  @NonNull
  public final CardView cardViewProfit;

  @NonNull
  public final CardView cardViewTurnover;

  /**
   * Each value field is followed by its _title counterpart. Field, constructor and lookup order
   * all follow the same pattern, which keeps the constructor call lined up argument by argument.
   */
  @NonNull
  public final TextView textViewCash;

  @NonNull
  public final TextView textViewCashTitle;

  @NonNull
  public final TextView textViewCashless;

  @NonNull
  public final TextView textViewCashlessTitle;

  @NonNull
  public final TextView textViewCostprice;

  @NonNull
  public final TextView textViewCostpriceTitle;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewCountTitle;

  @NonNull
  public final TextView textViewExpense;

  @NonNull
  public final TextView textViewExpenseTitle;

  @NonNull
  public final TextView textViewProfit;

  @NonNull
  public final TextView textViewProfitTitle;

  @NonNull
  public final TextView textViewTurnover;

  @NonNull
  public final TextView textViewTurnoverTitle;

  /**
   * Takes the root first, then the seven cards, then the fourteen text views alternating value and
   * title. Seven arguments share CardView and fourteen share TextView, so a misordered call still
   * compiles but stores views under the wrong fields.
   */
  private FragmentGeneralStatsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewCash, @NonNull CardView cardViewCashless,
      @NonNull CardView cardViewCostprice, @NonNull CardView cardViewCount,
      @NonNull CardView cardViewExpense, @NonNull CardView cardViewProfit,
      @NonNull CardView cardViewTurnover, @NonNull TextView textViewCash,
      @NonNull TextView textViewCashTitle, @NonNull TextView textViewCashless,
      @NonNull TextView textViewCashlessTitle, @NonNull TextView textViewCostprice,
      @NonNull TextView textViewCostpriceTitle, @NonNull TextView textViewCount,
      @NonNull TextView textViewCountTitle, @NonNull TextView textViewExpense,
      @NonNull TextView textViewExpenseTitle, @NonNull TextView textViewProfit,
      @NonNull TextView textViewProfitTitle, @NonNull TextView textViewTurnover,
      @NonNull TextView textViewTurnoverTitle) {
    this.rootView = rootView;
    this.cardViewCash = cardViewCash;
    this.cardViewCashless = cardViewCashless;
    this.cardViewCostprice = cardViewCostprice;
    this.cardViewCount = cardViewCount;
    this.cardViewExpense = cardViewExpense;
    this.cardViewProfit = cardViewProfit;
    this.cardViewTurnover = cardViewTurnover;
    this.textViewCash = textViewCash;
    this.textViewCashTitle = textViewCashTitle;
    this.textViewCashless = textViewCashless;
    this.textViewCashlessTitle = textViewCashlessTitle;
    this.textViewCostprice = textViewCostprice;
    this.textViewCostpriceTitle = textViewCostpriceTitle;
    this.textViewCount = textViewCount;
    this.textViewCountTitle = textViewCountTitle;
    this.textViewExpense = textViewExpense;
    this.textViewExpenseTitle = textViewExpenseTitle;
    this.textViewProfit = textViewProfit;
    this.textViewProfitTitle = textViewProfitTitle;
    this.textViewTurnover = textViewTurnover;
    this.textViewTurnoverTitle = textViewTurnoverTitle;
  }

  /**
   * Returns the root exactly as passed to bind, not a child view such as one of the cards.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralStatsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralStatsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent if one is given. Attaching is separate, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_stats_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralStatsTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cards are checked before text views. For example, a layout lacking both cardView_profit
      // and textView_cash reports cardView_profit, even though cash comes first by name, because
      // the card lookup runs earlier.
      id = R.id.cardView_cash;
      CardView cardViewCash = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCash == null) {
        break missingId;
      }

      id = R.id.cardView_cashless;
      CardView cardViewCashless = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCashless == null) {
        break missingId;
      }

      id = R.id.cardView_costprice;
      CardView cardViewCostprice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCostprice == null) {
        break missingId;
      }

      id = R.id.cardView_count;
      CardView cardViewCount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCount == null) {
        break missingId;
      }

      id = R.id.cardView_expense;
      CardView cardViewExpense = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExpense == null) {
        break missingId;
      }

      id = R.id.cardView_profit;
      CardView cardViewProfit = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfit == null) {
        break missingId;
      }

      id = R.id.cardView_turnover;
      CardView cardViewTurnover = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTurnover == null) {
        break missingId;
      }

      // From here the lookups alternate value then title for each name, in the same order as the
      // cards above: cash, cashless, costprice, count, expense, profit, turnover.
      id = R.id.textView_cash;
      TextView textViewCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewCash == null) {
        break missingId;
      }

      id = R.id.textView_cash_title;
      TextView textViewCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashTitle == null) {
        break missingId;
      }

      id = R.id.textView_cashless;
      TextView textViewCashless = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashless == null) {
        break missingId;
      }

      id = R.id.textView_cashless_title;
      TextView textViewCashlessTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashlessTitle == null) {
        break missingId;
      }

      id = R.id.textView_costprice;
      TextView textViewCostprice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCostprice == null) {
        break missingId;
      }

      id = R.id.textView_costprice_title;
      TextView textViewCostpriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCostpriceTitle == null) {
        break missingId;
      }

      id = R.id.textView_count;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textView_count_title;
      TextView textViewCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountTitle == null) {
        break missingId;
      }

      id = R.id.textView_expense;
      TextView textViewExpense = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpense == null) {
        break missingId;
      }

      id = R.id.textView_expense_title;
      TextView textViewExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpenseTitle == null) {
        break missingId;
      }

      id = R.id.textView_profit;
      TextView textViewProfit = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfit == null) {
        break missingId;
      }

      id = R.id.textView_profit_title;
      TextView textViewProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfitTitle == null) {
        break missingId;
      }

      id = R.id.textView_turnover;
      TextView textViewTurnover = ViewBindings.findChildViewById(rootView, id);
      if (textViewTurnover == null) {
        break missingId;
      }

      // This is the last of the twenty-one lookups. Only if it succeeds does control reach the
      // constructor call.
      id = R.id.textView_turnover_title;
      TextView textViewTurnoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTurnoverTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all twenty-one lookups succeed. A wrong
      // root type then throws ClassCastException rather than the missing-view error.
      return new FragmentGeneralStatsTabBinding((ConstraintLayout) rootView, cardViewCash,
          cardViewCashless, cardViewCostprice, cardViewCount, cardViewExpense, cardViewProfit,
          cardViewTurnover, textViewCash, textViewCashTitle, textViewCashless, textViewCashlessTitle,
          textViewCostprice, textViewCostpriceTitle, textViewCount, textViewCountTitle,
          textViewExpense, textViewExpenseTitle, textViewProfit, textViewProfitTitle,
          textViewTurnover, textViewTurnoverTitle);
    }
    // Reached only by a break. Since id is reassigned before each lookup, it holds exactly the id
    // whose lookup returned null, and getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
