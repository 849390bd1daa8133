/*
 * Holds typed references to the views of the layout whose root is a DrawerLayout, so callers can
 * use them without looking each one up by ID. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which finds each required child by ID and hands them all to the private constructor. If any
 * child is absent, bind throws instead of returning a partly filled object, so every public field
 * of an instance is non-null and is set once.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.galnelin.R;

public final class ActivitySearchingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it from the same object as
   * drawerLayout, so both refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final BottomNavigationViewEx bottomNavigation;

  @NonNull
  public final MaterialCardView bottomNavigationLayout;

  /**
   * Not found by ID: bind casts the root itself into this field, so it always equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView employeeList;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout viewAccounts;

  @NonNull
  public final LinearLayout viewEmployees;

  /**
   * Arguments are matched only by position, and accountList and employeeList share the
   * RecyclerView type, as do viewAccounts and viewEmployees; swapping either pair in the call from
   * bind would compile but bind the wrong views.
   */
  private ActivitySearchingBinding(@NonNull DrawerLayout rootView,
      @NonNull RecyclerView accountList, @NonNull BottomNavigationViewEx bottomNavigation,
      @NonNull MaterialCardView bottomNavigationLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView employeeList, @NonNull FrameLayout frameLayout,
      @NonNull NavigationView navView, @NonNull LinearLayout viewAccounts,
      @NonNull LinearLayout viewEmployees) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationLayout = bottomNavigationLayout;
    this.drawerLayout = drawerLayout;
    this.employeeList = employeeList;
    this.frameLayout = frameLayout;
    this.navView = navView;
    this.viewAccounts = viewAccounts;
    this.viewEmployees = viewEmployees;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is left to
    // the next step, so the third argument stays false even when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_searching, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so after a break id names the first view not
      // found: with account_list present but bottom_navigation absent, id is left at
      // R.id.bottom_navigation.
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationViewEx bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_layout;
      MaterialCardView bottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationLayout == null) {
        break missingId;
      }

      // The drawer layout is the root view itself, so it is cast rather than searched for among
      // the children; a root of any other type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.employee_list;
      RecyclerView employeeList = ViewBindings.findChildViewById(rootView, id);
      if (employeeList == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_accounts;
      LinearLayout viewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (viewAccounts == null) {
        break missingId;
      }

      id = R.id.view_employees;
      LinearLayout viewEmployees = ViewBindings.findChildViewById(rootView, id);
      if (viewEmployees == null) {
        break missingId;
      }

      return new ActivitySearchingBinding((DrawerLayout) rootView, accountList, bottomNavigation,
          bottomNavigationLayout, drawerLayout, employeeList, frameLayout, navView, viewAccounts,
          viewEmployees);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
