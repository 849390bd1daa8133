/*
 * Binds the views of the Russian-language subscription details layout, whose root is a ScrollView,
 * to typed fields so callers reach each child without looking it up by id. The inflate overloads
 * inflate R.layout.activity_subscription_details_ru and pass its root to bind. bind resolves
 * twenty-five child views, among them the one-month, three-month, six-month and year buttons with
 * their matching text views, and constructs the binding only when all are found. A missing view
 * ends the lookup at once and produces a NullPointerException naming that view's resource. All
 * references are final and fixed after construction.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galnelin.R;

/**
 * Implements ViewBinding so generic code can get the ScrollView root through getRoot.
 */
public final class ActivitySubscriptionDetailsRuBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is set once in the constructor from a view bind has already checked, so
   * none can be null after construction.
   */
  @NonNull
  public final RelativeLayout addOrdersView;

  @NonNull
  public final TextView close;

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
  public final LinearLayout lnrSubscriptions;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as the Material library's MaterialCardView rather than a plain CardView, so its
   * Material-specific methods are available without a cast.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView noSubscriptionTitle;

  /**
   * The four period buttons oneMonth, threeMonth, sixMonth and year are AppCompatButton fields,
   * each with a companion TextView whose field name adds the suffix Text.
   */
  @NonNull
  public final AppCompatButton oneMonth;

  @NonNull
  public final TextView oneMonthText;

  @NonNull
  public final RelativeLayout roleView;

  @NonNull
  public final TextView singleUserWarn;

  @NonNull
  public final AppCompatButton sixMonth;

  @NonNull
  public final TextView sixMonthText;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final AppCompatButton threeMonth;

  @NonNull
  public final TextView threeMonthText;

  @NonNull
  public final TextView titleRole;

  @NonNull
  public final AppCompatButton year;

  @NonNull
  public final TextView yearText;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies every view
   * after its null check.
   */
  private ActivitySubscriptionDetailsRuBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout addOrdersView, @NonNull TextView close, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull LinearLayout lnrSubscriptions, @NonNull ImageView logo,
      @NonNull MaterialCardView materialCardView, @NonNull TextView noSubscriptionTitle,
      @NonNull AppCompatButton oneMonth, @NonNull TextView oneMonthText,
      @NonNull RelativeLayout roleView, @NonNull TextView singleUserWarn,
      @NonNull AppCompatButton sixMonth, @NonNull TextView sixMonthText,
      @NonNull TextView textViewType, @NonNull AppCompatButton threeMonth,
      @NonNull TextView threeMonthText, @NonNull TextView titleRole, @NonNull AppCompatButton year,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.addOrdersView = addOrdersView;
    this.close = close;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.lnrSubscriptions = lnrSubscriptions;
    this.logo = logo;
    this.materialCardView = materialCardView;
    this.noSubscriptionTitle = noSubscriptionTitle;
    this.oneMonth = oneMonth;
    this.oneMonthText = oneMonthText;
    this.roleView = roleView;
    this.singleUserWarn = singleUserWarn;
    this.sixMonth = sixMonth;
    this.sixMonthText = sixMonthText;
    this.textViewType = textViewType;
    this.threeMonth = threeMonth;
    this.threeMonthText = threeMonthText;
    this.titleRole = titleRole;
    this.year = year;
    this.yearText = yearText;
  }

  /**
   * Returns the ScrollView type so callers need no cast to scroll the content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the returned root has no
   * parent layout parameters.
   */
  @NonNull
  public static ActivitySubscriptionDetailsRuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionDetailsRuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the ScrollView root that bind must receive. The parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_subscription_details_ru, parent, false);
    // Attaching by hand after inflation keeps the inflated root in hand while still adding it to
    // the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checks for the expected ids happen in bind, not during inflation.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionDetailsRuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, starting with add_orders_view, and the
      // first failure stops the rest. For example, if close and yearText are both absent, only
      // close is reported.
      id = R.id.add_orders_view;
      RelativeLayout addOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (addOrdersView == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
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

      // The id keeps its camelCase form here, unlike snake_case ids such as add_orders_view, and
      // must match the layout exactly; a mismatch reports this view as missing.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.no_subscription_title;
      TextView noSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.oneMonth;
      AppCompatButton oneMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.oneMonthText;
      TextView oneMonthText = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthText == null) {
        break missingId;
      }

      id = R.id.role_view;
      RelativeLayout roleView = ViewBindings.findChildViewById(rootView, id);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.singleUserWarn;
      TextView singleUserWarn = ViewBindings.findChildViewById(rootView, id);
      if (singleUserWarn == null) {
        break missingId;
      }

      id = R.id.sixMonth;
      AppCompatButton sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.sixMonthText;
      TextView sixMonthText = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthText == null) {
        break missingId;
      }

      id = R.id.textViewType;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.threeMonth;
      AppCompatButton threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }

      id = R.id.threeMonthText;
      TextView threeMonthText = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthText == null) {
        break missingId;
      }

      id = R.id.title_role;
      TextView titleRole = ViewBindings.findChildViewById(rootView, id);
      if (titleRole == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatButton year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ScrollView, even when all
      // twenty-five children were found.
      return new ActivitySubscriptionDetailsRuBinding((ScrollView) rootView, addOrdersView, close,
          img1, img2, img3, img4, img5, img6, img7, lnrSubscriptions, logo, materialCardView,
          noSubscriptionTitle, oneMonth, oneMonthText, roleView, singleUserWarn, sixMonth,
          sixMonthText, textViewType, threeMonth, threeMonthText, titleRole, year, yearText);
    }
    // The integer id is turned into its full resource name, such as "com.galnelin:id/close", so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name. For example, a layout without
    // yearText yields "Missing required view with ID: " followed by the name of R.id.yearText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
