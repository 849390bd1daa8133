/*
 * Shows one contact's orders, read from the local Paper store, and lets the user change an order's
 * status or narrow the list to a date range with cost totals. onResume fills the name and the
 * list. Tapping a status records the order in selectedOrder and opens a status dialog, and
 * updateOrderStatus hands that order, with the new status, to the presenter, which answers through
 * showOrders or showError. The date dialog and picker set the epoch bounds that filterOrderByDate
 * uses to build filteredList and the three summary sums.
 */
package com.galnelin.contact;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.model.Order;
import com.galnelin.model.local.Contact;
import com.galnelin.orders.CreateOrderActivity;
import com.galnelin.orders.OrderAdapter;
import com.galnelin.orders.StatusDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import io.paperdb.Paper;
import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class ContactOrdersActivity extends MvpAppCompatActivity implements ContactOrdersView, OrderAdapter.CallBack, OrderAdapter.StatusCallBack {

    @InjectPresenter
    ContactOrdersPresenter presenter;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.cardView_summary)
    CardView cardViewSummary;


    @BindView(R.id.order_list)
    RecyclerView list;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.summary_cost)
    TextView summaryPrice;
    @BindView(R.id.summary_prepaid)
    TextView summaryPrePay;
    @BindView(R.id.summary_diffrence)
    TextView summaryEnd;
    @BindView(R.id.date)
    TextView date;
    /**
     * Progress indicator opened by updateOrderStatus; showOrders and showError dismiss it once the
     * presenter answers.
     */
    private ProgressDialog dialog;
    private OrderAdapter adapter;
    private ArrayList<Order> filteredList = new ArrayList<>();
    /**
     * Order whose status the user is changing; onStatusItemClicked sets it and updateOrderStatus
     * reads it, so it must be set first or the getters throw NullPointerException.
     */
    private Order selectedOrder = null;
    private int lastVisiblePosition = 0;
    /**
     * Text shown in the dialog's start and end fields, kept so the dialog reopens with the last
     * choice; it is only for display, because the filter uses the numeric bounds below.
     */
    private String firstDate = "";
    private String lastDate = "";
    /**
     * Inclusive range bounds in epoch milliseconds for filterOrderByDate, set only by the date
     * picker and left at 0 until a day is picked.
     */
    private Long startDateForSort = 0L;
    private Long endDateForSort = 0L;

    private Contact contact = null;

    @ProvidePresenter
    ContactOrdersPresenter provideContactOrdersPresenter() {
        return new ContactOrdersPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_orders);
        ButterKnife.bind(this);
        // The contact is the one ContactOrdersPresenter also reads from the store.
        contact = Paper.book(AccountManager.getDBname()).read("contact");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (contact != null) {
            name.setText(contact.getName());
            showOrders(contact.getOrders());
        }

    }

    public void showOrderStatusDialog(int position) {
            StatusDialog.newInstance(false).show(getSupportFragmentManager(), "");
    }

    @Override
    public void showOrders(List<Order> orders) {

        // Closes the progress dialog that updateOrderStatus opened, since a successful update
        // arrives here.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        list.setVisibility(View.VISIBLE);

        list.setLayoutManager(new LinearLayoutManager(this));

        // A new adapter is built on each call, so any date filter shown on the old adapter is
        // replaced by the full sorted list.
        adapter = new OrderAdapter(false, this, this);
        list.setAdapter(adapter);
        // Sorts the caller's list in place before the adapter gets it. The shown list becomes the
        // contact's, so a later date filter sees an updated status.
        sortList(orders);
        adapter.setOrders(orders);
        contact.setOrders(orders);
    }

    public void updateOrderStatus(int status) {


        dialog = new ProgressDialog(this, R.style.MyTheme);
        dialog.show();

        // Sends every field of selectedOrder unchanged except status, with an empty photo value,
        // so the server gets the whole order with one field changed; the cost price goes as the
        // string form of its double value.
        presenter.updateOrder(selectedOrder.getId(), selectedOrder.getAddress(), selectedOrder.getClientId(), selectedOrder.getClientNickname(),
                selectedOrder.getDateCreation(), selectedOrder.getOrderTitle(), selectedOrder.getOrderDescription(), selectedOrder.getPrice()
                , selectedOrder.getDateNotifySeller(), selectedOrder.getDateNotifyClient(), selectedOrder.getPhone(), selectedOrder.getPrePay()
                , selectedOrder.getDateEnd(), "", status,
                selectedOrder.getSource(), String.valueOf(selectedOrder.getCostPriceDouble()));
    }

    @Override
    public void showError(String error) {

        // Same dismissal as in showOrders, so a failed update does not leave the progress dialog
        // open.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClicked(int position, Order order, boolean longClick) {
        // Only a long press opens the order editor; a short click does nothing here.
        if (longClick) {
            Intent intent = new Intent(this, CreateOrderActivity.class);
            intent.putExtra("order", order);
            intent.putExtra("isUser", "0");
            intent.putExtra("user_id", "-1");
            startActivity(intent);
        }

    }

    @Override
    public void onStatusItemClicked(int orderId, int position) {
        // The clicked position is remembered only once a layout manager is set, which showOrders
        // does.
        if (list.getLayoutManager() != null) {
            lastVisiblePosition = position;
        }

            // Finds the order by id in the contact's full list, not the filtered one, so the match
            // holds while a date filter is shown; if ids repeat, the last match wins.
            for (Order o : contact.getOrders()) {
                if (o.getId() == orderId)
                    selectedOrder = o;

        }

        showOrderStatusDialog(position);
    }

    private void showSourceDialog(String date1, String date2) {
        // This local dialog shadows the progress dialog field, so dismissing it leaves that field
        // alone.
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.setContentView(R.layout.dialog_client_order_dates);
        EditText endedDate = dialog.findViewById(R.id.end_date);
        EditText startDate = dialog.findViewById(R.id.start_date);

        if (!date1.isEmpty())
            startDate.setText(date1);
        if (!date2.isEmpty())
            endedDate.setText(date2);

        CardView ok = dialog.findViewById(R.id.cardView_ok);

        // Both fields open a date picker on click; the picker, not typed text, sets the numeric
        // bounds.
        startDate.setOnClickListener(view -> {
            openDatePicker(startDate);
        });

        endedDate.setOnClickListener(view -> {
            openDatePicker(endedDate);
        });

        ok.setOnClickListener(view -> {

            firstDate = startDate.getText().toString();
            lastDate = endedDate.getText().toString();

            // The period label changes only when both dates are chosen, but the filter runs either
            // way with whatever bounds are set.
            if (!firstDate.isEmpty() && !lastDate.isEmpty())
                date.setText(firstDate + " - " + lastDate);

            filterOrderByDate();
            dialog.dismiss();
        });

        dialog.show();
    }

    private void filterOrderByDate() {
        // Creation dates are read as "yyyy-MM-dd HH:mm:ss"; text that does not parse is logged and
        // leaves od at 0.
        SimpleDateFormat orderDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        filteredList.clear();
        double summaryPriceFloat = 0.0;
        double summaryPriceEnded = 0.0;
        for (Order o : contact.getOrders()) {
            long od = 0;
            try {
                od = orderDate.parse(o.getDateCreation()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both bounds are inclusive; with a start at midnight and an end at 23:59:59.999, an
            // order created on either end day is kept.
            if (od >= startDateForSort && od <= endDateForSort) {
                filteredList.add(o);
                // A price that is not a number throws NumberFormatException. A null or empty
                // price or prepayment adds nothing.
                if (o.getPrice() != null && !o.getPrice().isEmpty())
                    summaryPriceFloat = summaryPriceFloat + Double.parseDouble(o.getPrice());
                if (o.getPrePay() != null && !o.getPrePay().isEmpty())
                    summaryPriceEnded = summaryPriceEnded + Double.parseDouble(o.getPrePay());
            }
        }

        // The summary card shows only when some order falls in range, though the sums are written
        // either way.
        if (!filteredList.isEmpty()) {
            cardViewSummary.setVisibility(View.VISIBLE);
        } else {
            cardViewSummary.setVisibility(View.GONE);
        }

        // The difference is total cost minus total prepaid: orders priced "100" with prepay "30"
        // and "50" with no prepay give 150.0, 30.0 and 120.0.
        double priceEnded = summaryPriceFloat - summaryPriceEnded;
        summaryPrice.setText(String.valueOf(summaryPriceFloat));
        summaryPrePay.setText(String.valueOf(summaryPriceEnded));
        summaryEnd.setText(String.valueOf(priceEnded));

        adapter.setOrders(filteredList);
    }

    public void openDatePicker(EditText field) {

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar newCalenderValue = Calendar.getInstance();
                    // monthOfYear is 0-based, like Calendar.MONTH. The start bound is set to the
                    // beginning of its day and the end bound to the last millisecond of its day.
                    newCalenderValue.set(year, monthOfYear, dayOfMonth);
                    // The field shows the picked day as dd-MM-yyyy; this text is what
                    // showSourceDialog stores in firstDate and lastDate.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    // The field's view id picks the bound: end_date sets the end, and any other
                    // field sets the start.
                    if (field.getId() == R.id.end_date) {
                        newCalenderValue.set(Calendar.HOUR_OF_DAY, 23);
                        newCalenderValue.set(Calendar.MINUTE, 59);
                        newCalenderValue.set(Calendar.SECOND, 59);
                        newCalenderValue.set(Calendar.MILLISECOND, 999);
                        endDateForSort = newCalenderValue.getTimeInMillis();
                    } else {
                        newCalenderValue.set(Calendar.HOUR_OF_DAY, 0);
                        newCalenderValue.set(Calendar.MINUTE, 0);
                        newCalenderValue.set(Calendar.SECOND, 0);
                        newCalenderValue.set(Calendar.MILLISECOND, 0);
                        startDateForSort = newCalenderValue.getTimeInMillis();
                    }
                    field.setText(sdf.format(newCalenderValue.getTime()));
                }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    @OnClick(R.id.linear_period)
    public void onDateClicked() {
        showSourceDialog(firstDate, lastDate);
    }

    /**
     * Sorts in place by creation time, earliest first. The format reads only up to minutes and
     * DateFormat.parse ignores trailing text, so "10:15:42" compares as 10:15; Collections.sort is
     * stable, so orders in the same minute keep their order. A date that fails to parse aborts the
     * sort with IllegalArgumentException.
     */
    private void sortList(List<Order> list) {
        Collections.sort(list, new Comparator<Order>() {
            SimpleDateFormat frmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            @Override
            public int compare(Order ord, Order ord1) {
                try {
                    Date date1 = frmt.parse(ord.getDateCreation());
                    Date date2 = frmt.parse(ord1.getDateCreation());
                    return Long.compare(date1.getTime(), date2.getTime());
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
    }

    @OnClick(R.id.go_back)
    public void onBack() {
        onBackPressed();
    }
}
