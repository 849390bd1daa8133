/*
 * Gives typed access to the twelve child views of the activity_contact_orders layout, such as a
 * toolbar, an order RecyclerView and the summary cost, prepaid and diffrence text views, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up every child in a fixed
 * order and only then calls the private constructor. A failed lookup becomes a
 * NullPointerException naming the missing id, so no half-filled instance exists. The root is
 * stored twice, privately for getRoot and publicly as rootView.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityContactOrdersBinding implements ViewBinding {
  /**
   * Value returned by getRoot; bind passes in the exact view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CardView cardViewSummary;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final LinearLayout linearPeriod;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView orderList;

  /**
   * Same object as rootView_, offered as a public field; no lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryCost;

  @NonNull
  public final TextView summaryDiffrence;

  @NonNull
  public final TextView summaryPrepaid;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityContactOrdersBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CardView cardViewSummary, @NonNull TextView date, @NonNull ImageView goBack,
      @NonNull LinearLayout linearPeriod, @NonNull TextView name, @NonNull RecyclerView orderList,
      @NonNull ConstraintLayout rootView, @NonNull TextView summaryCost,
      @NonNull TextView summaryDiffrence, @NonNull TextView summaryPrepaid, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.cardViewSummary = cardViewSummary;
    this.date = date;
    this.goBack = goBack;
    this.linearPeriod = linearPeriod;
    this.name = name;
    this.orderList = orderList;
    this.rootView = rootView;
    this.summaryCost = summaryCost;
    this.summaryDiffrence = summaryDiffrence;
    this.summaryPrepaid = summaryPrepaid;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityContactOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a non-null parent only shapes the
    // root's layout parameters. The manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView_summary;
      CardView cardViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSummary == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.linear_period;
      LinearLayout linearPeriod = ViewBindings.findChildViewById(rootView, id);
      if (linearPeriod == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_list;
      // The variable's declared type is what casts the found view, so an id that matches a view of
      // another class throws ClassCastException here rather than the missing-view error.
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      // This cast happens mid-sequence: a root that is not a ConstraintLayout throws
      // ClassCastException after the first six lookups pass, before the remaining ones run.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.summary_cost;
      TextView summaryCost = ViewBindings.findChildViewById(rootView, id);
      if (summaryCost == null) {
        break missingId;
      }

      id = R.id.summary_diffrence;
      TextView summaryDiffrence = ViewBindings.findChildViewById(rootView, id);
      if (summaryDiffrence == null) {
        break missingId;
      }

      id = R.id.summary_prepaid;
      TextView summaryPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (summaryPrepaid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root goes in twice, as the getRoot value and again as the public rootView field.
      return new ActivityContactOrdersBinding((ConstraintLayout) rootView, cardViewSummary, date,
          goBack, linearPeriod, name, orderList, rootView1, summaryCost, summaryDiffrence,
          summaryPrepaid, title, toolbar);
    }
    // Worked case: if both date and title are absent, the break after the date lookup fires first,
    // so the message names only the date id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
