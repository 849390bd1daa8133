/*
 * Holds typed references to the views of the subscription screen layout, whose root is a
 * ConstraintLayout, so callers reach each child through a field instead of looking it up by id.
 * Instances come only from bind, either directly on an already inflated view or through the
 * inflate overloads, which first inflate R.layout.activity_subscription and then pass its root to
 * bind. bind looks up all twenty child views and builds the object only when every one is present;
 * otherwise it throws with the resource name of the first view it could not find. Once built, the
 * references never change, because every field is final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Implements ViewBinding so that code working with any binding can get the layout root through
 * getRoot without knowing this concrete type.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so the root is reached only through getRoot; it is the same
   * view object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind passes only views it has
   * checked for null, so none of these is ever null.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final LinearLayout layoutUnpaySubscription;

  @NonNull
  public final LinearLayout lnrSubscriptions;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView noSubscriptionTitle;

  @NonNull
  public final CardView payAll;

  @NonNull
  public final CardView payConditer;

  @NonNull
  public final CardView payRates;

  @NonNull
  public final TextView periodHint;

  @NonNull
  public final TextView subscriptionDateEnd;

  @NonNull
  public final TextView textViewAdd;

  @NonNull
  public final TextView textViewRates;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewSearchToolbar;

  /**
   * Private, so the null checks in bind cannot be bypassed; it only stores the references it is
   * given.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull LinearLayout layoutUnpaySubscription, @NonNull LinearLayout lnrSubscriptions,
      @NonNull ImageView logo, @NonNull TextView noSubscriptionTitle, @NonNull CardView payAll,
      @NonNull CardView payConditer, @NonNull CardView payRates, @NonNull TextView periodHint,
      @NonNull TextView subscriptionDateEnd, @NonNull TextView textViewAdd,
      @NonNull TextView textViewRates, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewSearchToolbar) {
    this.rootView = rootView;
    this.back = back;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.layoutUnpaySubscription = layoutUnpaySubscription;
    this.lnrSubscriptions = lnrSubscriptions;
    this.logo = logo;
    this.noSubscriptionTitle = noSubscriptionTitle;
    this.payAll = payAll;
    this.payConditer = payConditer;
    this.payRates = payRates;
    this.periodHint = periodHint;
    this.subscriptionDateEnd = subscriptionDateEnd;
    this.textViewAdd = textViewAdd;
    this.textViewRates = textViewRates;
    this.toolbar = toolbar;
    this.viewSearchToolbar = viewSearchToolbar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflated tree gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, because with true LayoutInflater returns the parent rather than
    // the layout's own root, and bind needs that root; the parent is still passed so the root gets
    // layout parameters that match it.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // Adding the view here, after inflation, gives the same result as attaching during inflation
    // while still keeping hold of the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the layout; bind is where a layout lacking any expected id
    // fails.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Views are looked up in alphabetical order of field name, so when several are missing, the
      // one reported is the first in that order. For example, if both logo and toolbar are absent,
      // the message names logo.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.layout_unpay_subscription;
      LinearLayout layoutUnpaySubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpaySubscription == null) {
        break missingId;
      }

      id = R.id.lnr_subscriptions;
      LinearLayout lnrSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrSubscriptions == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.no_subscription_title;
      TextView noSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.pay_all;
      CardView payAll = ViewBindings.findChildViewById(rootView, id);
      if (payAll == null) {
        break missingId;
      }

      id = R.id.pay_conditer;
      CardView payConditer = ViewBindings.findChildViewById(rootView, id);
      if (payConditer == null) {
        break missingId;
      }

      id = R.id.pay_rates;
      CardView payRates = ViewBindings.findChildViewById(rootView, id);
      if (payRates == null) {
        break missingId;
      }

      id = R.id.period_hint;
      TextView periodHint = ViewBindings.findChildViewById(rootView, id);
      if (periodHint == null) {
        break missingId;
      }

      id = R.id.subscription_date_end;
      TextView subscriptionDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDateEnd == null) {
        break missingId;
      }

      id = R.id.textView_add;
      TextView textViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdd == null) {
        break missingId;
      }

      id = R.id.textView_rates;
      TextView textViewRates = ViewBindings.findChildViewById(rootView, id);
      if (textViewRates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_search_toolbar;
      ConstraintLayout viewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child view was found.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, back, img1, img2, img3,
          img4, img5, img6, layoutUnpaySubscription, lnrSubscriptions, logo, noSubscriptionTitle,
          payAll, payConditer, payRates, periodHint, subscriptionDateEnd, textViewAdd,
          textViewRates, toolbar, viewSearchToolbar);
    }
    // The integer id is turned into its full resource name, such as "com.galnelin:id/back", so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, a missing back
    // view produces "Missing required view with ID: " plus the name of R.id.back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
