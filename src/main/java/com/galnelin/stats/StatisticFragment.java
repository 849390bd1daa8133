/*
 * Statistics screen with a two-tab pager (general and per-client), fed from the orders and
 * expenses cached in the account's Paper book. onResume reloads both lists and shows today's
 * figures. The today and yesterday cards, and the show card with its two picker-filled fields,
 * each pass a day range as "dd MMM yyyy" strings to calculateDataByDate. That method keeps the
 * items dated within the range and hands them to initData, which totals the amounts and pushes
 * rounded figures and the filtered orders to the pager adapter. The lists are filled only in
 * onResume, so filtering depends on that having run.
 */
package com.galnelin.stats;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.generalui.MainActivity;
import com.galnelin.model.Order;
import com.galnelin.model.expense.Expense;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.MvpAppCompatFragment;

public class StatisticFragment extends MvpAppCompatFragment {


    /**
     * Created in onViewCreated, and it receives every figure this screen computes.
     */
    StatsPagerAdapter pagerAdapter;
    @BindView(R.id.statsTabLayout)
    TabLayout tabLayout;
    @BindView(R.id.statsViewPager)
    ViewPager2 viewPager;
    @BindView(R.id.edtStartDate)
    EditText startDate;
    @BindView(R.id.edtEndDate)
    EditText endDate;
    @BindView(R.id.textToday)
    TextView textToday;
    @BindView(R.id.textYesterday)
    TextView textYesterday;
    @BindView(R.id.cardViewToday)
    MaterialCardView today;
    @BindView(R.id.cardViewYesterday)
    MaterialCardView yesterday;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    private boolean todayClicked = false;
    private boolean yesterdayClicked = false;
    /**
     * Both stay null until onResume reads them from Paper.
     */
    private List<Order> orderList;
    private List<Expense> expenseList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Moves back one calendar day and keeps the time of day, which the formatter then drops. On
     * the first of a month it gives the last day of the previous month.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new StatsPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Titles only positions 0 and 1; any other position would get no title.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(getString(R.string.general));
            }
            if (position == 1) {
                tab.setText(R.string.per_client);
            }
        }).attach();
        // The same pattern is used to format here and to parse in calculateDataByDate, so the
        // strings round-trip in the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
        // Highlights this card, resets the today card and shows a one-day range for yesterday.
        // Both date fields are filled as well, so the show card can reuse the range.
        yesterday.setOnClickListener(v -> {
            yesterdayClicked = true;
            todayClicked = false;
            yesterday.setCardBackgroundColor(Color.parseColor("#00AE5B"));
            textYesterday.setTextColor(Color.WHITE);
            today.setCardBackgroundColor(Color.WHITE);
            textToday.setTextColor(Color.parseColor("#646464"));
            calculateDataByDate(df.format(yesterday()), df.format(yesterday()));
            startDate.setText(df.format(yesterday()));
            endDate.setText(df.format(yesterday()));
        });

        today.setOnClickListener(v -> {
            yesterdayClicked = false;
            todayClicked = true;
            today.setCardBackgroundColor(Color.parseColor("#00AE5B"));
            textToday.setTextColor(Color.WHITE);
            yesterday.setCardBackgroundColor(Color.WHITE);
            textYesterday.setTextColor(Color.parseColor("#646464"));
            Calendar c = Calendar.getInstance();
            calculateDataByDate(df.format(c.getTime()), df.format(c.getTime()));
            startDate.setText(df.format(c.getTime()));
            endDate.setText(df.format(c.getTime()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a key is absent the default empty list is returned, so the filter loops run zero
        // times and the tabs show zeros.
        orderList = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());
        expenseList = Paper.book(AccountManager.getDBname()).read("expenses", new ArrayList<>());

         SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
        Calendar c = Calendar.getInstance();
        // Start and end are both today, so only today's items are counted.
        calculateDataByDate(df.format(c.getTime()),
                df.format(c.getTime()
                ));
    }

    /**
     * Both ends are parsed to midnight, and each item's date is reduced to its day before parsing.
     * This makes the range inclusive: with start equal to end, an order made at any hour that day
     * parses to the same midnight and passes both the >= and <= tests.
     */
    private void calculateDataByDate(String start, String end) {
        List<Order> filteredOrdersByDate = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        // These stay at the current moment only if start or end fails to parse. Otherwise each
        // iteration overwrites them.
        Date strDate = new Date();
        Date endDate = new Date();
        for (Order order : orderList) {
            // An item whose date cannot be parsed keeps the current moment as its date and is
            // compared against the range like any other.
            Date date = new Date();
            try {
                date = sdf.parse(ChatUtils.getFormattedDateForFilter(order.getDateCreation()));
                strDate = sdf.parse(start);
                  endDate = sdf.parse(end);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.i("except", e.toString());
            }
            if (date.getTime() >= strDate.getTime() &&
                    date.getTime() <= endDate.getTime()) {
                filteredOrdersByDate.add(order);
            }
        }

        List<Expense> filteredExpensesByDate = new ArrayList<>();
        for (Expense order : expenseList) {
            Date date = new Date();
            try {
                date = sdf.parse(ChatUtils.getFormattedDateForFilter(order.getCreatedAtUserDate()));
                strDate = sdf.parse(start);
                endDate = sdf.parse(end);
            } catch (ParseException e) {
                e.printStackTrace();
                Log.i("except", e.toString());
            }
            if (date.getTime() >= strDate.getTime() &&
                    date.getTime() <= endDate.getTime()) {
                filteredExpensesByDate.add(order);
            }
        }
        // Any order or expense in range triggers a full recompute. Otherwise both tabs are reset
        // to zeros and an empty client list.
        if (filteredOrdersByDate.size() > 0 || filteredExpensesByDate.size()>0) {
            initData(filteredOrdersByDate, filteredExpensesByDate);
        } else {
            pagerAdapter.setGeneralStatistics(0, 0, 0, 0, 0, 0, 0);
            pagerAdapter.setClientStats(new ArrayList<>());
        }
    }

    /**
     * The cast assumes the host is MainActivity and throws if the fragment sits in another
     * activity.
     */
    @OnClick(R.id.drawerOpen)
    public void openDrawer() {
        ((MainActivity) getActivity()).openDrawer();
    }

    /**
     * Totals the filtered lists, which shadow the fields of the same names. Prices are summed as
     * doubles and rounded only when sent, and profit is taken before rounding. With turnover 100,
     * cost 40.4 and expense 20.3, profit is 39.3 and shows as 39, while the rounded parts would
     * suggest 40.
     */
    private void initData(List<Order> orderList, List<Expense> expenseList) {
        int count = orderList.size();
        double price, costPrice;
        double turnover = 0;
        double cost = 0;
        double cash = 0, cashless = 0;
        double expense = 0;
        double profit;
        for (Order item : orderList) {
            price = 0;
            costPrice = 0;
            // A null or non-numeric price counts as 0 but still adds to count.
            try {
                if (item.getPrice() != null) {
                    price = Double.parseDouble(item.getPrice());
                }
            } catch (NumberFormatException e) {
                Log.i("prcie", e.toString());
            }

            // A cost that fails to parse counts as 0, which raises profit by that order's full
            // price.
            try {
                costPrice = item.getCostPriceDouble();
            } catch (NumberFormatException e) {
                Log.i("costPrice", e.toString());
            }
            cost += costPrice;
            // Sums are kept as doubles and rounded once, so prices 9.5 and 9.5 give turnover 19.
            turnover += price;

            // Type 1 adds to cashless and type 2 to cash. Other types add only to turnover, so
            // cash plus cashless can be less than turnover.
            if (item.getPaymentType() == 1) {
                cashless += price;
            }
            if (item.getPaymentType() == 2) {
                cash += price;
            }

        }
        for (Expense item : expenseList) {
            expense += item.getPrice();

        }
        profit = turnover - cost - expense;
        pagerAdapter.setGeneralStatistics(count, (int) Math.round(turnover), (int) Math.round(cost), (int) Math.round(cash),
                (int) Math.round(cashless), (int) Math.round(expense), (int) Math.round(profit));
        // Gets the filtered orders passed in, not the full cached list.
        pagerAdapter.setClientStats(orderList);
        Log.i("stats", "initData: ");
    }

    /**
     * The two date fields open pickers. The show card filters by the typed range and then clears
     * both quick-pick highlights, since the range is now custom.
     */
    @OnClick({R.id.edtStartDate, R.id.edtEndDate, R.id.cardView_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edtStartDate:
                openDatePicker(R.id.edtStartDate);
                break;
            case R.id.edtEndDate:
                openDatePicker(R.id.edtEndDate);
                break;
            case R.id.cardView_show:
                // Both ends are required, because calculateDataByDate parses each one. An empty
                // field only shows a snackbar.
                if (!startDate.getText().toString().isEmpty() && !endDate.getText().toString().isEmpty()) {
                    calculateDataByDate(startDate.getText().toString(), endDate.getText().toString());
                    yesterday.setCardBackgroundColor(Color.WHITE);
                    textYesterday.setTextColor(Color.parseColor("#646464"));
                    today.setCardBackgroundColor(Color.WHITE);
                    textToday.setTextColor(Color.parseColor("#646464"));
                } else {
                    Snackbar.make(rootView, R.string.select_date, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Opens a picker set to today and writes the chosen day into the field named by editTextId.
     * The picker's month is zero-based like Calendar's, so it passes straight to set. The time of
     * day in c1 is dropped by the formatter.
     */
    public void openDatePicker(int editTextId) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(),
                (view, year1, monthOfYear, dayOfMonth) -> {
                    Calendar c1 = Calendar.getInstance();
                    c1.set(year1, monthOfYear, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

                    switch (editTextId) {
                        case R.id.edtStartDate:
                            startDate.setText(sdf.format(c1.getTime()));
                            break;
                        case R.id.edtEndDate:
                            endDate.setText(sdf.format(c1.getTime()));
                            break;

                    }
                }, year, month, day);
        datePicker.show();
    }
}
