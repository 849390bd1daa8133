/*
 * Finds seven MainActivity views by id, casts each one to its field's type and assigns it to the
 * activity, then clears those fields again on unbind.
 */
package com.galnelin.generalui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelin.R;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Binds MainActivity views. unbind may be called only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that is what makes a second unbind fail.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message, so a layout change fails here rather than as a later null.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationViewEx.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.employeeView = Utils.findRequiredViewAsType(source, R.id.view_employees, "field 'employeeView'", LinearLayout.class);
    target.employeeList = Utils.findRequiredViewAsType(source, R.id.employee_list, "field 'employeeList'", RecyclerView.class);
    target.accountList = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'accountList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.navigationView = null;
    target.drawerLayout = null;
    target.bottomNavigationView = null;
    target.frameLayout = null;
    target.employeeView = null;
    target.employeeList = null;
    target.accountList = null;
  }
}
