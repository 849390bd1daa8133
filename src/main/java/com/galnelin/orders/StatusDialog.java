/*
 * Status choices reach the host as int codes: new order 1, ready 6, sent 7, paid 10 and complete
 * 8, plus 0 from the "no filter" row to clear the filter. The mode flag travels in the fragment
 * arguments, so onCreate restores it after recreation before onCreateView decides whether to show
 * the "no filter" row. Taps arrive through onViewClicked, which finds the host by casting the
 * current activity on each tap instead of holding a reference.
 */
package com.galnelin.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnelin.R;
import com.galnelin.contact.ContactOrdersActivity;

/**
 * Bottom sheet listing order statuses. In filter mode a choice sets the host's status filter
 * (MainActivity or EmployeesOrderAcrivity, see OrderStatusHost). Otherwise it is reported as the
 * selected status, or sent to ContactOrdersActivity when that activity is the host.
 */
public class StatusDialog extends BottomSheetDialogFragment {

    @BindView(R.id.noFilter)
    FrameLayout noFilterButton;

    /**
     * Storing the flag in arguments rather than a field lets it survive the system recreating the
     * fragment with the empty constructor.
     */
    public static StatusDialog newInstance(boolean isFilter) {
        StatusDialog fragment = new StatusDialog();
        Bundle args = new Bundle();
        args.putBoolean("isFilter", isFilter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only from newInstance's arguments and false by default, so a plain constructor gives the
     * selection mode.
     */
    private boolean isFilterDialog ;

    private void setAsFilterDialog() {
        isFilterDialog = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_order_status, container,
                false);
        ButterKnife.bind(this, v);
        // Only filter mode changes this row's visibility; in selection mode it keeps whatever the
        // layout gives it.
        if (isFilterDialog) {
            noFilterButton.setVisibility(View.VISIBLE);
        }


        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle or a missing key counts as false, the selection mode.
        if (getArguments() != null && getArguments().getBoolean("isFilter", false)) {
            setAsFilterDialog();
        }
    }

    @OnClick({R.id.contraint_new_order, R.id.contsraint_order_ready, R.id.constraint_order_send,
            R.id.constraint_order_complete, R.id.constraint_cancel, R.id.constraint_order_payed,
            R.id.noFilter})
    public void onViewClicked(View view) {
        // Each cast is tried on its own, so a failed cast only leaves that reference null. An
        // activity that is an OrderStatusHost wins in every status branch, and
        // ContactOrdersActivity is used only when it is not one.
        OrderStatusHost mainActivity = null;
         ContactOrdersActivity contactOrdersActivity = null;
        try {
            mainActivity = (OrderStatusHost) getActivity();
        } catch (ClassCastException ex) {
        }
        try {
            contactOrdersActivity = (ContactOrdersActivity) getActivity();
        } catch (ClassCastException ex) {
        }
        // Example: tapping the ready row under an OrderStatusHost in filter mode calls
        // setStatusFilter(6), in selection mode selectOrderStatusResult(6), and under
        // ContactOrdersActivity updateOrderStatus(6).
        switch (view.getId()) {
            case R.id.contraint_new_order:
                if (mainActivity != null) {
                    if (isFilterDialog) {
                        mainActivity.setStatusFilter(1);
                    } else {
                        mainActivity.selectOrderStatusResult(1);

                    }
                } else {
                    contactOrdersActivity.updateOrderStatus(1);
                }

                // Each status branch closes the sheet right after its single callback.
                dismiss();
                break;
            case R.id.contsraint_order_ready:
                if (mainActivity != null) {
                    if (isFilterDialog) {
                        mainActivity.setStatusFilter(6);
                    } else {
                        mainActivity.selectOrderStatusResult(6);
                    }
                } else {
                    contactOrdersActivity.updateOrderStatus(6);
                }
                dismiss();
                break;
            case R.id.constraint_order_send:
                if (mainActivity != null) {
                    if (isFilterDialog) {
                        mainActivity.setStatusFilter(7);
                    } else {
                        mainActivity.selectOrderStatusResult(7);
                    }
                } else {
                    contactOrdersActivity.updateOrderStatus(7);
                }
                dismiss();
                break;
            case R.id.constraint_order_payed:
                if (mainActivity != null) {
                    if (isFilterDialog) {
                        mainActivity.setStatusFilter(10);
                    } else {
                        mainActivity.selectOrderStatusResult(10);
                    }
                } else {
                    contactOrdersActivity.updateOrderStatus(10);
                }
                dismiss();
                break;
            case R.id.constraint_order_complete:
                if (mainActivity != null) {
                    if (isFilterDialog) {
                        mainActivity.setStatusFilter(8);
                    } else {
                        mainActivity.selectOrderStatusResult(8);
                    }
                } else {
                    contactOrdersActivity.updateOrderStatus(8);
                }
                dismiss();
                break;
            case R.id.constraint_cancel:
                // The cancel row sends nothing to any host.
                dismiss();
                break;
            // Only an OrderStatusHost handles clearing the filter. Under any other host this row
            // just closes the sheet.
            case R.id.noFilter:
                if (mainActivity != null) {
                        mainActivity.setStatusFilter(0);
                }
                dismiss();
                break;
        }
    }
}
