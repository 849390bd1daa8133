/*
 * Holds typed references to the thirty-two required views of the activity_subcription_details
 * layout, whose root is a ConstraintLayout. Callers get an instance only through inflate or bind:
 * inflate builds the tree and forwards its root, and bind looks up each child by ID in a fixed
 * order and passes them all by position to the private constructor. The first absent child stops
 * the lookups and becomes a NullPointerException naming it, so an instance always has every field
 * set. The fields are final and are not reassigned after construction.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivitySubcriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addOrdersView;

  /**
   * Held as a TextView here, while ActivitySettingsBinding and ActivitySelectVkGroupsBinding hold
   * an ID of the same name as an ImageView; each binding casts to its own type, so the layouts may
   * use different widgets under one name.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final CardView cardViewPay;

  @NonNull
  public final CardView cardViewPrice;

  @NonNull
  public final CardView cardviewNext;

  @NonNull
  public final CardView cardviewOneMonth;

  @NonNull
  public final CardView cardviewSixMonth;

  @NonNull
  public final CardView cardviewYear;

  /**
   * img1 to img7 are seven ImageViews with nothing else to tell them apart, so their positions in
   * the constructor call are all that ties each field to its ID.
   */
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
  public final ImageView img7;

  @NonNull
  public final LinearLayout layoutUnpaySubscription;

  @NonNull
  public final LinearLayout linearPayOptions;

  @NonNull
  public final LinearLayout lnrSubscriptions;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView noSubscriptionTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout roleView;

  @NonNull
  public final TextView subscriptionHint;

  @NonNull
  public final TextView subscriptionHint1;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRole;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtOneMonth;

  @NonNull
  public final TextView txtSixMonths;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final ConstraintLayout viewSearchToolbar;

  /**
   * All 32 views arrive by position, and the list holds runs of one type: six CardViews, eight
   * ImageViews counting logo, eleven TextViews, three LinearLayouts and two RelativeLayouts. A
   * swapped argument of the same type in bind compiles but attaches a field to the wrong widget.
   */
  private ActivitySubcriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addOrdersView, @NonNull TextView back, @NonNull CardView cardViewPay,
      @NonNull CardView cardViewPrice, @NonNull CardView cardviewNext,
      @NonNull CardView cardviewOneMonth, @NonNull CardView cardviewSixMonth,
      @NonNull CardView cardviewYear, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull LinearLayout layoutUnpaySubscription, @NonNull LinearLayout linearPayOptions,
      @NonNull LinearLayout lnrSubscriptions, @NonNull ImageView logo,
      @NonNull TextView noSubscriptionTitle, @NonNull TextView price,
      @NonNull RelativeLayout roleView, @NonNull TextView subscriptionHint,
      @NonNull TextView subscriptionHint1, @NonNull TextView subscriptionTitle,
      @NonNull TextView title, @NonNull TextView titleRole, @NonNull Toolbar toolbar,
      @NonNull TextView txtOneMonth, @NonNull TextView txtSixMonths, @NonNull TextView txtYear,
      @NonNull ConstraintLayout viewSearchToolbar) {
    // Assignments follow the parameter order one for one; adding a view means adding a field, a
    // parameter, an assignment and a lookup in bind, with the new argument placed at the matching
    // position in the call.
    this.rootView = rootView;
    this.addOrdersView = addOrdersView;
    this.back = back;
    this.cardViewPay = cardViewPay;
    this.cardViewPrice = cardViewPrice;
    this.cardviewNext = cardviewNext;
    this.cardviewOneMonth = cardviewOneMonth;
    this.cardviewSixMonth = cardviewSixMonth;
    this.cardviewYear = cardviewYear;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.layoutUnpaySubscription = layoutUnpaySubscription;
    this.linearPayOptions = linearPayOptions;
    this.lnrSubscriptions = lnrSubscriptions;
    this.logo = logo;
    this.noSubscriptionTitle = noSubscriptionTitle;
    this.price = price;
    this.roleView = roleView;
    this.subscriptionHint = subscriptionHint;
    this.subscriptionHint1 = subscriptionHint1;
    this.subscriptionTitle = subscriptionTitle;
    this.title = title;
    this.titleRole = titleRole;
    this.toolbar = toolbar;
    this.txtOneMonth = txtOneMonth;
    this.txtSixMonths = txtSixMonths;
    this.txtYear = txtYear;
    this.viewSearchToolbar = viewSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubcriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubcriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the third argument stays false, so
    // attaching happens in the next step or not at all.
    View root = inflater.inflate(R.layout.activity_subcription_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubcriptionDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and that order decides which ID is
      // reported when several are missing: with both cardview_next and img3 absent, the block
      // stops at cardview_next and img3 is never checked.
      id = R.id.add_orders_view;
      RelativeLayout addOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (addOrdersView == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // cardView_pay and cardview_next differ in letter case; the R field names are case-sensitive
      // Java identifiers, so each must match the layout's ID exactly.
      id = R.id.cardView_pay;
      CardView cardViewPay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPay == null) {
        break missingId;
      }

      id = R.id.cardView_price;
      CardView cardViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrice == null) {
        break missingId;
      }

      id = R.id.cardview_next;
      CardView cardviewNext = ViewBindings.findChildViewById(rootView, id);
      if (cardviewNext == null) {
        break missingId;
      }

      id = R.id.cardview_one_month;
      CardView cardviewOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardviewOneMonth == null) {
        break missingId;
      }

      id = R.id.cardview_six_month;
      CardView cardviewSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSixMonth == null) {
        break missingId;
      }

      id = R.id.cardview_year;
      CardView cardviewYear = ViewBindings.findChildViewById(rootView, id);
      if (cardviewYear == null) {
        break missingId;
      }

      // Each of the seven image lookups is a separate required check; a layout with only six of
      // these IDs fails at the missing one.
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

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      // The three LinearLayout IDs are checked one after another; a view of another type under one
      // of these IDs throws ClassCastException at the assignment rather than the missing-view
      // exception.
      id = R.id.layout_unpay_subscription;
      LinearLayout layoutUnpaySubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnpaySubscription == null) {
        break missingId;
      }

      id = R.id.linear_pay_options;
      LinearLayout linearPayOptions = ViewBindings.findChildViewById(rootView, id);
      if (linearPayOptions == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.role_view;
      RelativeLayout roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.subscription_hint;
      TextView subscriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHint == null) {
        break missingId;
      }

      // subscription_hint_1 is its own ID, bound to subscriptionHint1 and checked apart from
      // subscription_hint; one being present does not satisfy the other.
      id = R.id.subscription_hint_1;
      TextView subscriptionHint1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHint1 == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_role;
      TextView titleRole = ViewBindings.findChildViewById(rootView, id);
      if (titleRole == null) {
        break missingId;
      }

      // R.id.toolbar is also bound in ActivitySettingsBinding; each lookup searches only under the
      // root it is given, so the same ID resolves to the toolbar of whichever layout was inflated.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_one_month;
      TextView txtOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtOneMonth == null) {
        break missingId;
      }

      id = R.id.txt_six_months;
      TextView txtSixMonths = ViewBindings.findChildViewById(rootView, id);
      if (txtSixMonths == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Only after this last check passes are all 32 locals known to be non-null, which the
      // constructor call below relies on.
      id = R.id.view_search_toolbar;
      ConstraintLayout viewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout's root is not a ConstraintLayout
      // this throws ClassCastException, even though all 32 lookups have already passed.
      return new ActivitySubcriptionDetailsBinding((ConstraintLayout) rootView, addOrdersView, back,
          cardViewPay, cardViewPrice, cardviewNext, cardviewOneMonth, cardviewSixMonth, cardviewYear,
          img1, img2, img3, img4, img5, img6, img7, layoutUnpaySubscription, linearPayOptions,
          lnrSubscriptions, logo, noSubscriptionTitle, price, roleView, subscriptionHint,
          subscriptionHint1, subscriptionTitle, title, titleRole, toolbar, txtOneMonth,
          txtSixMonths, txtYear, viewSearchToolbar);
    }
    // Example: if only role_view is missing, the lookups before it succeed, the break leaves id at
    // R.id.role_view, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
