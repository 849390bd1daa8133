/*
 * Robolectric tests check the expense list and the add/edit form against TestServer, comparing the
 * account's local Paper cache with what the server returns. Each test resets storage and signs in
 * a new account, whose auth token is then read from that account's Paper book. The list test seeds
 * two expenses through the server API, opens the list screen, waits for the adapter to fill,
 * filters by search and clicks a row. The form test creates, edits and deletes one expense through
 * the UI and checks the cache and the server after each step.
 */
package com.galnelin.expense;

import static com.galnelin.TestServer.idleUntil;
import static com.galnelin.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.expense.add.AddExpenseActivity;
import com.galnelin.model.expense.Expense;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
    /**
     * Auth token of the account that signIn signs in, sent as authKey in every direct server
     * request.
     */
    private String key;

    @Before
    public void signIn() {
        // Reset comes first so that accounts and cached expenses from an earlier test cannot leak
        // into this one.
        FreshState.reset();
        // The nanoTime suffix makes the email unique on every run, so each test gets a new account
        // with no expenses on the server.
        TestServer.signIn("expenses" + System.nanoTime() + "@test.example", "secret1");
        // The book is the one named by AccountManager.getDBname(), which is the signed-in
        // account's own storage where signIn has just put the token.
        key = Paper.book(AccountManager.getDBname()).read("authToken");
    }

    /**
     * Fetches every expense of the signed-in account and returns the "data" array, so UI actions
     * can be checked against the server.
     */
    private JsonArray serverExpenses() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", key);
        return post("expense/all", body).getAsJsonArray("data");
    }

    /**
     * Returns an empty list rather than null when nothing is cached yet, so callers can check size
     * or emptiness directly.
     */
    private List<Expense> cached() {
        return Paper.book(AccountManager.getDBname()).read("expenses", new ArrayList<>());
    }

    @Test
    public void listsServerExpensesAndFiltersBySearch() {
        // Both expenses share the same price and date, so only the search step tells them apart.
        for (String name : new String[]{"Аренда", "Реклама"}) {
            JsonObject data = new JsonObject();
            data.addProperty("name", name);
            data.addProperty("price", "1500.5");
            data.addProperty("created_at_user", "2024-03-05");
            JsonObject body = new JsonObject();
            body.addProperty("authKey", key);
            body.add("data", data);
            // The expenses are created on the server, not through the UI, so the list screen has
            // to fetch them when it opens.
            post("expense/create", body);
        }
        ExpenseActivity activity = Robolectric.buildActivity(ExpenseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.expensesList);
        // Loading is asynchronous, so the test idles the looper until the adapter holds both rows
        // before it asserts anything.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Opening the list also writes the fetched expenses into the cache.
        assertEquals(2, cached().size());
        assertEquals(View.GONE, activity.findViewById(R.id.textEmpty).getVisibility());

        ((EditText) activity.findViewById(R.id.search)).setText("РЕКЛ");
        // Measure and layout make the RecyclerView create its child views, so getChildAt(0)
        // returns the one filtered row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Реклама", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The price stored as "1500.5" on the server appears exactly as stored.
        assertEquals("1500.5", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());
        list.getChildAt(0).performClick();
        // A row click starts the form in edit mode and passes the chosen Expense as a serializable
        // extra.
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("is_edit", false));
        assertEquals("Реклама", ((Expense) edit.getSerializableExtra("expense")).getName());
    }

    @Test
    public void createsEditsAndDeletesAnExpenseWithNameAndPriceRequired() {
        // With both fields empty, the first done click must leave the form open and flag both name
        // and price.
        AddExpenseActivity add = Robolectric.buildActivity(AddExpenseActivity.class).setup().get();
        add.findViewById(R.id.imageView_done).performClick();
        assertFalse(add.isFinishing());
        assertTrue(((TextInputLayout) add.findViewById(R.id.textInputLayoutName)).getError() != null);
        assertTrue(((TextInputLayout) add.findViewById(R.id.textInputLayoutPrice)).getError() != null);
        ((EditText) add.findViewById(R.id.editName)).setText("Аренда");
        ((EditText) add.findViewById(R.id.editPrice)).setText("3000");
        add.findViewById(R.id.imageView_done).performClick();
        // Saving waits for the server reply, and the form finishes only after that reply arrives.
        idleUntil(add::isFinishing);
        // The account is new, so the cache holds only this expense.
        Expense created = cached().get(0);
        assertEquals(3000, created.getPrice(), 1e-9);
        // The locally stored id must equal the id the server assigned.
        assertEquals(created.getId(), serverExpenses().get(0).getAsJsonObject().get("id").getAsInt());

        // Builds the same kind of intent a list row click produces, so the form opens in edit mode
        // with the created expense.
        Intent intent = new Intent().setClassName("com.galnelin", AddExpenseActivity.class.getName())
                .putExtra("is_edit", true).putExtra("expense", created);
        AddExpenseActivity edit = Robolectric.buildActivity(AddExpenseActivity.class, intent).setup().get();
        // The remove button appears only in edit mode.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.removeExpense).getVisibility());
        ((EditText) edit.findViewById(R.id.editPrice)).setText("3500");
        edit.findViewById(R.id.imageView_done).performClick();
        idleUntil(edit::isFinishing);
        // The edit replaces the existing entry in both the cache and the server; it does not add a
        // second expense.
        assertEquals(3500, cached().get(0).getPrice(), 1e-9);
        assertEquals(3500, serverExpenses().get(0).getAsJsonObject().get("price").getAsDouble(), 1e-9);

        // A new form is built from the same intent, which still carries the expense as first
        // created, and it is enough to remove the expense from both places.
        AddExpenseActivity delete = Robolectric.buildActivity(AddExpenseActivity.class, intent).setup().get();
        delete.findViewById(R.id.removeExpense).performClick();
        idleUntil(delete::isFinishing);
        assertTrue(cached().isEmpty());
        assertEquals(0, serverExpenses().size());
    }
}
