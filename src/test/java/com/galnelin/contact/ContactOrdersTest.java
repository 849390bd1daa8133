/*
 * Tests the contact orders screen. It reads a contact and its orders stored in Paper under
 * "contact" and "contacts", sends status changes to the test server, and filters and sums the
 * orders by a picked date period. The static helpers lay out the RecyclerView so that row holders
 * exist before titles or statuses are read, which is why status is only called after titles. The
 * single test seeds orders on the server, stores the contact locally, and then works through the
 * screen in order: listing, a status change, a period filter, and a reopened screen.
 */
package com.galnelin.contact;

import static com.galnelin.orders.OrderHistoryTest.clickInDialog;
import static com.galnelin.orders.OrderHistoryTest.createOrder;
import static com.galnelin.orders.OrderHistoryTest.statusOnServer;
import static com.galnelin.orders.OrderHistoryTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.model.local.Contact;
import com.galnelin.orders.StatusDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import io.paperdb.Paper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A contact's orders: shown from the stored contact, a status changed on the server, a period filtered and summed. */
@RunWith(RobolectricTestRunner.class)
public class ContactOrdersTest {

    /** The order titles of the shown rows, top to bottom. */
    static String titles(RecyclerView list) {
        // Measuring and laying out a 720×4000 area binds the rows these tests use;
        // findViewHolderForAdapterPosition would return null for a row that was never bound.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.append(titles.length() > 0 ? "," : "").append(((TextView) row.findViewById(R.id.order_name)).getText());
        }
        return titles.toString();
    }

    /** Opens the date field's picker, sets the day (month 1-based) and confirms it. */
    static void pick(Dialog period, int field, int year, int month, int day) {
        period.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a 0-based month, hence month - 1; idling the main
        // looper lets the chosen date reach the screen before the next step.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs the row already bound, so it is called after titles has laid out the list.
     */
    static String status(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.status_text)).getText().toString();
    }

    static String text(ContactOrdersActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredContactsOrdersChangesAStatusAndSumsAPeriod() {
        // There is no @Before here, so the test resets state itself.
        FreshState.reset();
        TestServer.signIn("contact-orders@test.ru", "secret1");
        // Prepaid amounts are 300, 500 and empty; the empty one later adds nothing to the prepaid
        // sum.
        JsonObject cake = createOrder(token(), "Анна", "2026-03-02 10:00:00", 1, "\"order_title\":\"Торт\",\"pre_pay\":\"300\",\"phone\":\"+7 900 555-12-34\"");
        JsonObject buns = createOrder(token(), "Анна", "2026-03-20 18:30:00", 1, "\"order_title\":\"Булочки\",\"pre_pay\":\"500\",\"phone\":\"+7 900 555-12-34\"");
        JsonObject eclairs = createOrder(token(), "Анна", "2026-03-05 12:00:00", 1, "\"order_title\":\"Эклеры\",\"pre_pay\":\"\",\"phone\":\"+7 900 555-12-34\"");
        JsonObject stored = new JsonObject();
        stored.addProperty("name", "Анна");
        stored.addProperty("phone", "+7 900 555-12-34");
        stored.add("orders", new JsonArray());
        stored.getAsJsonArray("orders").add(buns);
        stored.getAsJsonArray("orders").add(cake);
        stored.getAsJsonArray("orders").add(eclairs);
        // The same contact is stored both alone under "contact" and as the only entry of
        // "contacts".
        Paper.book(AccountManager.getDBname()).write("contact", new Gson().fromJson(stored, Contact.class));
        Paper.book(AccountManager.getDBname()).write("contacts", Collections.singletonList(new Gson().fromJson(stored, Contact.class)));

        ContactOrdersActivity activity = Robolectric.buildActivity(ContactOrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_list);
        assertEquals("Анна", text(activity, R.id.name));
        // The orders are stored as buns, cake, eclairs but shown by date ascending: 2 March, 5
        // March, 20 March.
        assertEquals("Торт,Эклеры,Булочки", titles(list));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The status tap must add a StatusDialog fragment to the activity.
        assertTrue("the status tap shows no status choice", activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StatusDialog && f.isAdded()));
        clickInDialog(activity, R.id.constraint_order_payed);
        // Choosing "paid" must reach the server as status 10, and the row order must stay the same
        // while its text changes to Оплачен.
        TestServer.idleUntil(() -> statusOnServer(cake.get("id").getAsInt()) == 10);
        TestServer.idleUntil(() -> titles(list).equals("Торт,Эклеры,Булочки")
                && status(list, 0).equals("Оплачен"));

        activity.findViewById(R.id.linear_period).performClick();
        Dialog period = ShadowDialog.getLatestDialog();
        // The period 1–10 March keeps the cake on 2 March and the eclairs on 5 March and drops the
        // buns on 20 March.
        pick(period, R.id.start_date, 2026, 3, 1);
        pick(period, R.id.end_date, 2026, 3, 10);
        period.findViewById(R.id.cardView_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Торт,Эклеры", titles(list));
        assertEquals("Оплачен", status(list, 0));
        // The period label uses day-month-year with dashes.
        assertEquals("01-03-2026 - 10-03-2026", text(activity, R.id.date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardView_summary).getVisibility());
        // Prepaid is 300 + nothing for the empty value, and the difference is cost minus prepaid:
        // 2000.0 − 300.0 = 1700.0.
        assertEquals("2000.0 300.0 1700.0", text(activity, R.id.summary_cost) + " " + text(activity, R.id.summary_prepaid)
                + " " + text(activity, R.id.summary_diffrence));

        // a reopened screen shows the changed status too
        RecyclerView reopened = Robolectric.buildActivity(ContactOrdersActivity.class).setup().get().findViewById(R.id.order_list);
        // Called only to lay out the list, so that status can find row 0's holder.
        titles(reopened);
        assertEquals("Оплачен", status(reopened, 0));
    }
}
