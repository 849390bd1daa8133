/*
 * Exercises the employee screens against the test server. A signed-in owner opens
 * EmployerActivity, adds an employee through AddEmployerActivity, then reopens the form from a
 * list row to edit and unlink that employee, and each step is checked through
 * employee/get-employees. The steps follow one pattern: act on a view, idle the main looper or
 * wait with idleUntil, then take the next started intent from the application shadow and build
 * that activity by hand, because Robolectric does not launch it.
 */
package com.galnelin.settings.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.settings.employer.add.AddEmployerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The owner's team: list, add with a role, edit name and role, unlink; the form's required fields. */
@RunWith(RobolectricTestRunner.class)
public class EmployerActivityTest {

    @Before
    public void freshStorage() {
        FreshState.reset();
    }

    private static Intent next() {
        // Returns and consumes the next intent queued by startActivity, or null if there is none.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static JsonArray team() {
        JsonObject body = new JsonObject();
        // Uses the token stored by signing in, so the list returned is that of the signed-in
        // owner.
        body.addProperty("authKey", (String) Paper.book(AccountManager.getDBname()).read("authToken"));
        return TestServer.post("employee/get-employees", body).getAsJsonArray("data");
    }

    private static EmployerActivity list() {
        EmployerActivity activity = Robolectric.buildActivity(EmployerActivity.class).setup().get();
        // Returns only after the first load has hidden the progress bar, so the no-data view and
        // the rows reflect the server.
        TestServer.idleUntil(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return activity;
    }

    /** A click, then the main looper runs (ButterKnife lets the next click through only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void managesTheTeam() {
        TestServer.signIn("boss@test.ru", "secret1");
        EmployerActivity employers = list();
        // A new owner has no employees, so the empty layout is shown.
        assertEquals(View.VISIBLE, employers.findViewById(R.id.linearLayout_no_data).getVisibility());

        // add, with the role picked by its row
        click(employers, R.id.cardView_add);
        AddEmployerActivity add = Robolectric.buildActivity(AddEmployerActivity.class, next()).setup().get();
        type(add, R.id.employerEmail, "worker@test.ru");
        type(add, R.id.employerName, "Работник");
        // Admin access is picked by tapping its row; the server then stores role 4.
        click(add, R.id.view_admin_access);
        click(add, R.id.cardView_add);
        // The dialog appears only after the server answers, so once it shows, the employee is
        // saved.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(4, team().get(0).getAsJsonObject().get("employeeRole").getAsInt());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.ok).performClick();
        // Pressing ok on the dialog finishes the form without a looper idle.
        assertTrue(add.isFinishing());

        // the list shows the employee; a row opens the form for that employee
        employers = list();
        // A new list activity loads again and so includes the new employee; measure and layout
        // create the row views.
        RecyclerView rows = employers.findViewById(R.id.list_employers);
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 600);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Работник", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();
        Intent edit = next();
        // The row's intent carries the employee's email and role, which the form uses for editing.
        assertEquals("worker@test.ru", edit.getStringExtra("email"));
        assertEquals(4, edit.getIntExtra("role", 0));

        // edit name and role
        AddEmployerActivity form = Robolectric.buildActivity(AddEmployerActivity.class, edit).setup().get();
        // In edit mode the remove button is visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.removeEmployer).getVisibility());
        type(form, R.id.employerName, "Мастер");
        // The limit option changes the role to 5.
        click(form, R.id.limit_radio);
        click(form, R.id.cardView_add);
        TestServer.idleUntil(form::isFinishing);
        JsonObject worker = team().get(0).getAsJsonObject();
        assertEquals("Мастер", worker.get("full_name").getAsString());
        assertEquals(5, worker.get("employeeRole").getAsInt());

        // unlink
        AddEmployerActivity remove = Robolectric.buildActivity(AddEmployerActivity.class, edit).setup().get();
        // A new form built from the same intent, because the edit form has already finished.
        click(remove, R.id.removeEmployer);
        TestServer.idleUntil(remove::isFinishing);
        assertEquals(0, team().size());
    }

    @Test
    public void refusesAnEmptyEmailOrName() {
        TestServer.signIn("boss-empty@test.ru", "secret1");
        AddEmployerActivity add = Robolectric.buildActivity(AddEmployerActivity.class).setup().get();
        type(add, R.id.employerEmail, "someone@test.ru");
        // The name is left empty, so saving is refused before any request: no progress bar and no
        // employee on the server.
        click(add, R.id.cardView_add);

        assertEquals("Заполнены не все поля", snackbar(add.getWindow().getDecorView()));
        assertEquals(View.GONE, add.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, team().size());
    }

    private static String snackbar(View view) {
        // Returns the first snackbar text in depth-first order, or null when none is found.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = snackbar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
