/*
 * Hosts OrderHistoryFragment in frameLayout and serves as its OrderStatusHost. Status actions open
 * a StatusDialog, created with false for one order's status and true for the filter. The results
 * are routed back to the fragment found in that container.
 */
package com.galnelin.orders;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.galnelin.R;

import moxy.MvpAppCompatActivity;

public class EmployeesOrderAcrivity extends MvpAppCompatActivity implements OrderStatusHost {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_employee_orders);
    ButterKnife.bind(this);
    // Runs only on first creation; after recreation the fragment manager restores the fragment it
    // already holds.
    if (savedInstanceState == null) {
      showEmplyeeOrdersFragment(new OrderHistoryFragment());
    }
  }

  private void showEmplyeeOrdersFragment(Fragment fragment) {
    Bundle bundle = new Bundle();
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    fragment.setArguments(bundle);
    ft.replace(R.id.frameLayout, fragment);
    // Allowing state loss means this transaction can be lost if state was already saved.
    ft.commitAllowingStateLoss();
  }

  public void showOrderStatusDialog(int position) {
    StatusDialog.newInstance(false).show(getSupportFragmentManager(), "");
  }

  public void showStatusFilterDialog() {
    StatusDialog.newInstance(true).show(getSupportFragmentManager(), "");
  }

  /**
   * Assumes the fragment in frameLayout is an OrderHistoryFragment; anything else there throws
   * ClassCastException, and an empty container throws NullPointerException.
   */
  public void selectOrderStatusResult(int orderStatus) {
    ((OrderHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout)).updateOrderStatus(orderStatus);
  }

  public void setStatusFilter(int orderStatus) {
    ((OrderHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout)).setStatusFilter(orderStatus);
  }
}
