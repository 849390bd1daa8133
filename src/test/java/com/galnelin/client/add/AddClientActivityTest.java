/*
 * Tests for the client form, run on Robolectric against the test server, each starting from
 * FreshState.reset and a sign-in. Each test acts only through views, clicks and activity results,
 * then checks the outcome in two places: the "clients" list in the account's Paper book and the
 * server's client/all answer. They cover creating a client from a picked phone contact, editing
 * then deleting one, and the form refusing to save without a name and phone.
 */
package com.galnelin.client.add;

import static com.galnelin.client.ClientsTest.seed;
import static com.galnelin.client.ClientsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.model.client.Client;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

/** The client form: create (also from a phone contact), edit and delete, and its required fields. */
@RunWith(RobolectricTestRunner.class)
public class AddClientActivityTest {

    /**
     * Runs before every test, so each one begins after FreshState.reset and not from whatever the
     * previous test left behind.
     */
    @Before
    public void fresh() {
        FreshState.reset();
    }

    /**
     * The empty ArrayList is the default when the key is absent, so a cache that was never written
     * reads as an empty list rather than null.
     */
    private static List<Client> cached() {
        return Paper.book(AccountManager.getDBname()).read("clients", new ArrayList<>());
    }

    /**
     * Posts the current token to client/all and returns its "data" array, the server's view that
     * each test compares with the local cache.
     */
    private static JsonArray onServer() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        return TestServer.post("client/all", body).getAsJsonArray("data");
    }

    /**
     * nameAndPhoneAreRequired relies on this setText alone clearing a field's error, since no save
     * is tapped between typing and that check.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void createsAClientFromAPhoneContact() {
        TestServer.signIn("add-client@test.ru", "secret1");
        // READ_CONTACTS is granted before the screen is built, so the contact flow runs with the
        // permission already held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // With no "client" extra the form opens in create mode, which the new_client title
        // confirms.
        AddClientActivity activity = Robolectric.buildActivity(AddClientActivity.class).setup().get();
        assertEquals(activity.getString(R.string.new_client), ((android.widget.TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());

        // The phone's contact picker (outside the app) answers with a contact whose row the resolver gives.
        Intent pick = new Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // Registering a handler for the pick intent lets the package manager resolve ACTION_PICK
        // for the click below.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new android.content.pm.ActivityInfo();
        picker.activityInfo.packageName = "contacts";
        picker.activityInfo.name = "Picker";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, picker);
        activity.findViewById(R.id.textAddFromContacts).performClick();
        // getNextStartedActivityForResult also removes the intent from the shadow's queue, so a
        // later check sees only newer launches.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Uri contact = Uri.parse("content://com.android.contacts/data/5");
        // This cursor answers for the contact Uri. moveToFirst always succeeds, the NUMBER column
        // maps to index 0 and any other column to 1, so reading index 0 gives "+7 900 555" and
        // index 1 gives "Дарья".
        shadowOf(activity.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? 0 : 1;
            }

            @Override
            public String getString(int column) {
                return column == 0 ? "+7 900 555" : "Дарья";
            }

            @Override
            public void close() {
            }
        });
        // The activity reads name and phone from the Uri in this result; the later asserts on the
        // saved client prove both came from the cursor.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        // The contact row supplies no address, so it is typed by hand and checked only on the
        // server.
        type(activity, R.id.editTextAddress, "Мира, 2");
        activity.findViewById(R.id.imageDone).performClick();

        // Saving goes through the server, so the test waits for the activity to finish before it
        // reads the cache.
        TestServer.idleUntil(activity::isFinishing);
        Client saved = cached().get(0);
        assertEquals("Дарья", saved.getName());
        assertEquals("+7 900 555", saved.getPhone());
        JsonObject server = onServer().get(0).getAsJsonObject();
        // Matching ids show that the cache stores the id the server assigned, not a local one.
        assertEquals(saved.getId(), server.get("id").getAsInt());
        assertEquals("Мира, 2", server.get("address").getAsString());
    }

    @Test
    public void editsAndDeletesAClient() {
        TestServer.signIn("edit-client@test.ru", "secret1");
        seed("client/create", "name", "Анна", "phone", "111");
        seed("client/create", "name", "Борис", "phone", "222");
        // The server's own list is written into the cache, so both hold the same two clients in
        // the same order before the form opens.
        List<Client> clients = new Gson().fromJson(onServer(), new TypeToken<List<Client>>() {}.getType());
        Paper.book(AccountManager.getDBname()).write("clients", clients);
        Client boris = cached().get(1);

        // Passing the client as an extra puts the form in edit mode with its fields filled, as the
        // next assert checks.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddClientActivity.class).putExtra("client", boris);
        ActivityController<AddClientActivity> screen = Robolectric.buildActivity(AddClientActivity.class, intent).setup();
        AddClientActivity edit = screen.get();
        assertEquals("Борис", ((EditText) edit.findViewById(R.id.editTextName)).getText().toString());
        type(edit, R.id.editTextName, "Борис Петров");
        // The user denies the contacts dialog, then leaves the app and comes back: not asked again, the edit kept.
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        // Pausing, stopping, restarting and resuming models leaving the app and coming back;
        // assertSame then proves that no new permission request was made.
        screen.pause().resume().pause().stop().restart().start().resume();
        assertSame(asked, shadowOf(edit).getLastRequestedPermission());
        assertEquals("Борис Петров", ((EditText) edit.findViewById(R.id.editTextName)).getText().toString());
        edit.findViewById(R.id.imageDone).performClick();
        TestServer.idleUntil(edit::isFinishing);
        // An edit finishes with result code 1 and a delete with 2, so the caller can tell them
        // apart.
        assertEquals(1, shadowOf(edit).getResultCode());
        assertEquals("Борис Петров", ((Client) shadowOf(edit).getResultIntent().getSerializableExtra("client")).getName());
        // After the edit the cache holds the changed client at index 0, while on the server it
        // stays second.
        assertEquals("Борис Петров", cached().get(0).getName());
        assertEquals("Борис Петров", onServer().get(1).getAsJsonObject().get("name").getAsString());

        // A fresh screen from the same intent still carries the original Борис; deleting him
        // leaves only Анна in both the cache and on the server.
        AddClientActivity delete = Robolectric.buildActivity(AddClientActivity.class, intent).setup().get();
        delete.findViewById(R.id.buttonDelete).performClick();
        TestServer.idleUntil(delete::isFinishing);
        assertEquals(2, shadowOf(delete).getResultCode());
        assertEquals(1, cached().size());
        assertEquals("Анна", cached().get(0).getName());
        assertEquals(1, onServer().size());
    }

    @Test
    public void nameAndPhoneAreRequired() {
        TestServer.signIn("required-client@test.ru", "secret1");
        AddClientActivity activity = Robolectric.buildActivity(AddClientActivity.class).setup().get();
        // Tapping done on an empty form sets the same must-be-filled error on both the name and
        // the phone layouts.
        activity.findViewById(R.id.imageDone).performClick();
        String required = activity.getString(R.string.this_field_must_be_filled);
        assertEquals(required, ((TextInputLayout) activity.findViewById(R.id.textLayoutName)).getError().toString());
        assertEquals(required, ((TextInputLayout) activity.findViewById(R.id.textLayoutPhone)).getError().toString());

        type(activity, R.id.editTextName, "Анна");
        assertNull(((TextInputLayout) activity.findViewById(R.id.textLayoutName)).getError());
        activity.findViewById(R.id.imageDone).performClick();
        // The phone error stays while the name error is gone, and the form neither finishes nor
        // creates anything on the server.
        assertEquals(required, ((TextInputLayout) activity.findViewById(R.id.textLayoutPhone)).getError().toString());
        assertTrue(!activity.isFinishing() && onServer().size() == 0);
    }
}
