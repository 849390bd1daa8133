/*
 * Checks the statistics screens against orders and expenses written straight into Paper, with
 * dates counted back from today. StatisticFragment is hosted in a bare AppCompatActivity. Its
 * summary tab is checked for today, for yesterday and for a range chosen through the date pickers,
 * and its client tab for sums per client. A recreate then checks that the figures still reach the
 * tab. Figures are shown as rounded whole numbers.
 */
package com.galnelin.stats;

import static com.galnelin.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.model.Order;
import com.galnelin.model.expense.Expense;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import io.paperdb.Paper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Returns the date daysBack days before now in the default time zone, formatted with the given
     * pattern; 0 means today.
     */
    private static String day(int daysBack, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysBack);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private static Order order(int daysBack, String client, String price, double cost, int paymentType) {
        // Built as JSON so that Gson fills the fields by their serialized names. Each order is
        // stamped 10:00 on its day; price is sent as a string, and costprice and payment_type as
        // numbers.
        return new Gson().fromJson("{\"date_creation\":\"" + day(daysBack, "yyyy-MM-dd") + " 10:00:00\",\"client_nickname\":\"" + client
                + "\",\"price\":\"" + price + "\",\"costprice\":" + cost + ",\"payment_type\":" + paymentType + "}", Order.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a date field and chooses the day in the picker it opens. */
    private static void pick(View root, int field, int daysBack) {
        root.findViewById(field).performClick();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysBack);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker's date directly and confirms it, as a user choosing a day would; the
        // idle lets the field update.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sumsOrdersAndExpensesOverTodayYesterdayAndAChosenRange() {
        FreshState.reset();
        TestServer.signIn("stats" + System.nanoTime() + "@test.example", "secret1");
        // Three orders today, one yesterday and one five days back; costs and payment types are
        // chosen so that each figure below comes out different.
        Paper.book(AccountManager.getDBname()).write("orders", new ArrayList<>(Arrays.asList(
                order(0, "Анна", "9.5", 3.3, 2), order(0, "Анна", "9.5", 3.3, 1), order(0, "Борис", "100", 40, 2),
                order(1, "Борис", "50", 10, 1), order(5, "Вера", "1000", 0, 2))));
        // Expenses of 10.4 today and 5 yesterday.
        Paper.book(AccountManager.getDBname()).write("expenses", new ArrayList<>(Arrays.asList(
                new Expense(1, 0, "Аренда", 10.4, 0, day(0, "yyyy-MM-dd")), new Expense(2, 0, "Такси", 5, 0, day(1, "yyyy-MM-dd")))));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, but its figures load afterwards, so its views
        // are awaited with idleUntil.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);
        idleUntil(() -> root.findViewById(R.id.textView_count) != null);

        // today: 9.5 + 9.5 + 100 = 119 turnover, 46.6 cost -> 47, 10.4 expense -> 10, profit 119 - 46.6 - 10.4 = 62
        assertEquals("3", text(root, R.id.textView_count));
        assertEquals("119", text(root, R.id.textView_turnover));
        assertEquals("47", text(root, R.id.textView_costprice));
        // Payment type 2 counts as cash: 9.5 + 100 = 109.5, shown as 110. Type 1 counts as
        // cashless: 9.5, shown as 10.
        assertEquals("110", text(root, R.id.textView_cash));
        assertEquals("10", text(root, R.id.textView_cashless));
        assertEquals("10", text(root, R.id.textView_expense));
        assertEquals("62", text(root, R.id.textView_profit));

        root.findViewById(R.id.cardViewYesterday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(root, R.id.textView_count));
        // Yesterday has one order of 50 with cost 10, plus an expense of 5, so profit is 50 - 10 -
        // 5 = 35.
        assertEquals("35", text(root, R.id.textView_profit));
        // Choosing yesterday also fills the start date field with yesterday's date.
        assertEquals(day(1, "dd MMM yyyy"), ((EditText) root.findViewById(R.id.edtStartDate)).getText().toString());

        pick(root, R.id.edtStartDate, 6);
        pick(root, R.id.edtEndDate, 1);
        root.findViewById(R.id.cardView_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From six days back to yesterday there are the orders of 50 and 1000, so 2 orders and
        // 1050 turnover; today's orders fall outside the range.
        assertEquals("2", text(root, R.id.textView_count));
        assertEquals("1050", text(root, R.id.textView_turnover));

        ((ViewPager2) root.findViewById(R.id.statsViewPager)).setCurrentItem(1, false);
        // The second page holds the client list; while the range is still six days back to
        // yesterday, it has two clients.
        idleUntil(() -> root.findViewById(R.id.clientList) != null
                && ((RecyclerView) root.findViewById(R.id.clientList)).getAdapter().getItemCount() == 2);
        RecyclerView clients = root.findViewById(R.id.clientList);
        assertEquals(View.GONE, root.findViewById(R.id.loading).getVisibility());
        pick(root, R.id.edtStartDate, 0);
        pick(root, R.id.edtEndDate, 0);
        root.findViewById(R.id.cardView_show).performClick();
        // Today's range also has two clients, so the count alone would pass at once; waiting for
        // the loading view to hide ensures the new sums are in.
        idleUntil(() -> clients.getAdapter().getItemCount() == 2 && root.findViewById(R.id.loading).getVisibility() == View.GONE);
        clients.measure(0, 0);
        clients.layout(0, 0, 1000, 1000);
        String sums = text(clients.getChildAt(0), R.id.text_name) + text(clients.getChildAt(0), R.id.text_sum)
                + text(clients.getChildAt(1), R.id.text_name) + text(clients.getChildAt(1), R.id.text_sum);
        // each price is rounded before it is added: 10 + 10 for Анна
        assertEquals(true, sums.equals("Анна20Борис100") || sums.equals("Борис100Анна20"));
    }

    @Test
    public void theFiguresStillReachTheTabAfterTheScreenIsRecreated() {
        FreshState.reset();
        TestServer.signIn("stats" + System.nanoTime() + "@test.example", "secret1");
        Paper.book(AccountManager.getDBname()).write("orders", new ArrayList<>(Arrays.asList(order(0, "Анна", "100", 40, 2))));
        // The controller is kept so the activity can be recreated.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticFragment()).commitNow();
        idleUntil(() -> host.get().findViewById(R.id.textView_count) != null);

        // A rotation restores the tab's page; today's figures must reach it again.
        host.recreate();
        // Views are looked up again because recreate builds a new activity with new views.
        View root = host.get().findViewById(android.R.id.content);
        idleUntil(() -> root.findViewById(R.id.textView_count) != null);
        assertEquals("1", text(root, R.id.textView_count));
        assertEquals("100", text(root, R.id.textView_turnover));
    }
}
