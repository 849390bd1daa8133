/*
 * Binds the activity_order_history layout, whose root is a FrameLayout, to one object holding 23
 * required child views, among them a HorizontalExpCalendar, a CustomRecyclerView, two ProgressBars
 * and a CardView. Both inflate overloads end in bind, which looks up every ID in a fixed order and
 * either returns a complete binding or throws naming the first missing ID. All fields are final
 * and set once in the private constructor, so a binding always holds the exact views found during
 * bind and no field is null.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;
import com.galnelin.calendar.HorizontalExpCalendar;
import com.galnelin.customview.CustomRecyclerView;

public final class ActivityOrderHistoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalExpCalendar calendarView;

  @NonNull
  public final CardView cardViewStatusHint;

  @NonNull
  public final RelativeLayout chooseDateView;

  @NonNull
  public final ImageView closeHint;

  @NonNull
  public final ImageView createOrder;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final ImageView info;

  /**
   * Typed as the project's own list class, so the layout entry with ID list must be that class or
   * a subclass; a plain RecyclerView there fails the cast in bind.
   */
  @NonNull
  public final CustomRecyclerView list;

  /**
   * loading_list_progress and progress_bar are two different IDs feeding two ProgressBar fields;
   * exchanging the IDs in the layout would exchange the fields without any error.
   */
  @NonNull
  public final ProgressBar loadingListProgress;

  @NonNull
  public final RelativeLayout lytMonth;

  @NonNull
  public final LinearLayout lytOrderContent;

  @NonNull
  public final ImageView mainExpandIV;

  @NonNull
  public final ImageView navigationMenu;

  @NonNull
  public final TextView noItemsPlaceHolder;

  @NonNull
  public final ImageView notepad;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView purchase;

  @NonNull
  public final TextView showMonthView;

  @NonNull
  public final TextView statusFilter;

  @NonNull
  public final TextView subscribePeriod;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView toolbarName;

  /**
   * Declared as a LinearLayout rather than a ProgressBar, so the update_list_progress entry must
   * be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout updateListProgress;

  /**
   * Private, so bind is the only way to build a binding and every argument has passed its null
   * check.
   */
  private ActivityOrderHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalExpCalendar calendarView, @NonNull CardView cardViewStatusHint,
      @NonNull RelativeLayout chooseDateView, @NonNull ImageView closeHint,
      @NonNull ImageView createOrder, @NonNull TextView currentMonth, @NonNull ImageView info,
      @NonNull CustomRecyclerView list, @NonNull ProgressBar loadingListProgress,
      @NonNull RelativeLayout lytMonth, @NonNull LinearLayout lytOrderContent,
      @NonNull ImageView mainExpandIV, @NonNull ImageView navigationMenu,
      @NonNull TextView noItemsPlaceHolder, @NonNull ImageView notepad,
      @NonNull ProgressBar progressBar, @NonNull ImageView purchase, @NonNull TextView showMonthView,
      @NonNull TextView statusFilter, @NonNull TextView subscribePeriod,
      @NonNull TextView textView3, @NonNull TextView toolbarName,
      @NonNull LinearLayout updateListProgress) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cardViewStatusHint = cardViewStatusHint;
    this.chooseDateView = chooseDateView;
    this.closeHint = closeHint;
    this.createOrder = createOrder;
    this.currentMonth = currentMonth;
    this.info = info;
    this.list = list;
    this.loadingListProgress = loadingListProgress;
    this.lytMonth = lytMonth;
    this.lytOrderContent = lytOrderContent;
    this.mainExpandIV = mainExpandIV;
    this.navigationMenu = navigationMenu;
    this.noItemsPlaceHolder = noItemsPlaceHolder;
    this.notepad = notepad;
    this.progressBar = progressBar;
    this.purchase = purchase;
    this.showMonthView = showMonthView;
    this.statusFilter = statusFilter;
    this.subscribePeriod = subscribePeriod;
    this.textView3 = textView3;
    this.toolbarName = toolbarName;
    this.updateListProgress = updateListProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from XML are not resolved against any
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; a non-null parent only supplies layout
    // params, and attaching happens below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing, leaving its ID in id.
    int id;
    // IDs are checked in the order of their resource names, so if both close_hint and toolbar_name
    // are missing, the exception names close_hint because it is reached first.
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById returns whatever view carries the ID; if that view is not a
      // HorizontalExpCalendar, the assignment throws ClassCastException instead of the
      // missing-view exception.
      HorizontalExpCalendar calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardView_status_hint;
      // Searches only the root's children; with a duplicated ID the first match in child order is
      // bound.
      CardView cardViewStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatusHint == null) {
        break missingId;
      }

      id = R.id.choose_date_view;
      RelativeLayout chooseDateView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateView == null) {
        break missingId;
      }

      id = R.id.close_hint;
      ImageView closeHint = ViewBindings.findChildViewById(rootView, id);
      if (closeHint == null) {
        break missingId;
      }

      id = R.id.create_order;
      ImageView createOrder = ViewBindings.findChildViewById(rootView, id);
      if (createOrder == null) {
        break missingId;
      }

      id = R.id.current_month;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      // Same rule as the other lookups: a view with ID list of an unrelated class fails the
      // implicit cast here.
      CustomRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_list_progress;
      ProgressBar loadingListProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingListProgress == null) {
        break missingId;
      }

      id = R.id.lyt_month;
      RelativeLayout lytMonth = ViewBindings.findChildViewById(rootView, id);
      if (lytMonth == null) {
        break missingId;
      }

      id = R.id.lyt_order_content;
      LinearLayout lytOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (lytOrderContent == null) {
        break missingId;
      }

      // The mixed case in main_expandIV and cardView_status_hint must match the layout exactly, as
      // resource IDs are case sensitive.
      id = R.id.main_expandIV;
      ImageView mainExpandIV = ViewBindings.findChildViewById(rootView, id);
      if (mainExpandIV == null) {
        break missingId;
      }

      id = R.id.navigation_menu;
      ImageView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.no_items_place_holder;
      TextView noItemsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (noItemsPlaceHolder == null) {
        break missingId;
      }

      id = R.id.notepad;
      ImageView notepad = ViewBindings.findChildViewById(rootView, id);
      if (notepad == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchase;
      ImageView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.show_month_view;
      TextView showMonthView = ViewBindings.findChildViewById(rootView, id);
      if (showMonthView == null) {
        break missingId;
      }

      id = R.id.statusFilter;
      TextView statusFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusFilter == null) {
        break missingId;
      }

      id = R.id.subscribePeriod;
      TextView subscribePeriod = ViewBindings.findChildViewById(rootView, id);
      if (subscribePeriod == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar_name;
      TextView toolbarName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarName == null) {
        break missingId;
      }

      id = R.id.update_list_progress;
      LinearLayout updateListProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateListProgress == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 23 lookups pass, so a root of another type shows
      // up as ClassCastException here even when every child exists.
      return new ActivityOrderHistoryBinding((FrameLayout) rootView, calendarView,
          cardViewStatusHint, chooseDateView, closeHint, createOrder, currentMonth, info, list,
          loadingListProgress, lytMonth, lytOrderContent, mainExpandIV, navigationMenu,
          noItemsPlaceHolder, notepad, progressBar, purchase, showMonthView, statusFilter,
          subscribePeriod, textView3, toolbarName, updateListProgress);
    }
    // Example: with subscribePeriod absent, id still holds R.id.subscribePeriod, and
    // getResourceName turns it into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so callers get either a complete binding or none, never a partly
    // filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
