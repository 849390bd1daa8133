package com.galnelin.orders;

/**
 * A screen holding OrderHistoryFragment: it shows StatusDialog for the fragment and hands the
 * dialog's choice back to it. MainActivity and EmployeesOrderAcrivity are such screens.
 */
public interface OrderStatusHost {

    void showStatusFilterDialog();

    void showOrderStatusDialog(int position);

    void setStatusFilter(int orderStatus);

    void selectOrderStatusResult(int orderStatus);
}
