/*
 * Robolectric tests of the client screens against the test server. Helpers create and delete
 * client records over the HTTP API, using the auth token stored for the current account, so
 * signing in must come before any seeding. Another helper opens the clients tab inside
 * MainActivity, and another lays out a RecyclerView to read the texts of its visible rows. Each
 * test seeds server records first, then waits with TestServer.idleUntil until both the screen and
 * the cached clients list in the account's Paper book have caught up. FreshState.reset() before
 * each test keeps caches and sync markers from leaking between tests.
 */
package com.galnelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.client.add.AddClientActivity;
import com.galnelin.client.preview.PreviewClientActivity;
import com.galnelin.generalui.MainActivity;
import com.galnelin.generalui.MainActivityTest;
import com.galnelin.model.client.Client;
import com.galnelin.orders.CreateOrderActivity;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import io.paperdb.Paper;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The clients list: the tab, its merge with the server, search, CSV export, and the picker for orders. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    @Before
    public void fresh() {
        // Empties all Paper books and re-creates the accounts state before each test.
        FreshState.reset();
    }

    /** Creates a record on the stand-in as another device of the account would; returns its id. */
    public static int seed(String path, String... keyValues) {
        // keyValues alternate key and value. For example, "name", "X", "phone", "1" becomes
        // {"name":"X","phone":"1"}. An odd count throws on the last key.
        JsonObject data = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) data.addProperty(keyValues[i], keyValues[i + 1]);
        JsonObject body = new JsonObject();
        // Reads the token from the current account's book, so a signIn must have run first.
        body.addProperty("authKey", token());
        body.add("data", data);
        // The new record's id is read from the reply's data object.
        return TestServer.post(path, body).getAsJsonObject("data").get("id").getAsInt();
    }

    public static String token() {
        // Null when no account is signed in.
        return Paper.book(AccountManager.getDBname()).read("authToken");
    }

    /** Signs in with the subscription the tabs need (only tests set it) and returns the account's key. */
    public static void signInPaid(String email) {
        // The first sign-in creates the user and stores the token that setSubscription needs.
        TestServer.signIn(email, "secret1");
        MainActivityTest.setSubscription(token(), 2);
        // Signs in again so the stored user data is reloaded from the profile endpoint and now
        // reflects the subscription.
        TestServer.signIn(email, "secret1");
    }

    /** The texts of the shown rows' first TextView child with the given id. */
    public static List<String> rows(RecyclerView list, int id) {
        // Measures and lays out the list at exactly 720 by 2000 pixels, so RecyclerView creates
        // child rows. Only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> texts = new ArrayList<>();
        // Takes the first view with this id in each row; the cast fails if that view is not a
        // TextView.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    private static void delete(int id) {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        body.addProperty("clientId", id);
        TestServer.post("client/delete", body);
    }

    private static List<Client> cached() {
        // Returns an empty list when the key is absent, so a size check can wait from zero.
        return Paper.book(AccountManager.getDBname()).read("clients", new ArrayList<>());
    }

    private static ClientsFragment openTab(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.setup().get();
        // The order-history fragment appearing shows that MainActivity has finished its first tab.
        // Only then is the clients tab selected.
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment") != null);
        ((BottomNavigationViewEx) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_clients);
        // Runs the fragment transaction started by the tab switch, so the fragment can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (ClientsFragment) activity.getSupportFragmentManager().findFragmentByTag("ClientsFragment");
    }

    @Test
    public void theTabShowsTheClientsAndMergesLaterServerChanges() {
        // The clients tab needs the subscription that signInPaid sets.
        signInPaid("clients@test.ru");
        seed("client/create", "name", "Анна", "phone", "+7 900 111");
        int boris = seed("client/create", "name", "Борис", "phone", "222");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ClientsFragment fragment = openTab(controller);
        RecyclerView list = fragment.getView().findViewById(R.id.list_clients);
        // Waits for both the cache and the list, because the rows may appear one message after the
        // cache is written.
        TestServer.idleUntil(() -> cached().size() == 2 && rows(list, R.id.name).size() == 2);
        // Rows keep the server's creation order.
        assertEquals(List.of("Анна", "Борис"), rows(list, R.id.name));
        assertEquals(List.of("+7 900 111", "222"), rows(list, R.id.phone));
        // Each row also shows the first letter of the client's name.
        assertEquals("А", rows(list, R.id.textFirstLetter).get(0));
        // The time of the last load is stored after the first sync; it is what the later pause and
        // resume syncs against.
        assertTrue(Paper.book(AccountManager.getDBname()).contains("lastUpdateClientsList"));

        // Another device deletes Борис and adds Вера; coming back asks only for the changes.
        delete(boris);
        seed("client/create", "name", "Вера", "phone", "333");
        // Pausing and resuming the activity triggers a new sync of the tab.
        controller.pause().resume();
        TestServer.idleUntil(() -> rows(list, R.id.name).equals(List.of("Анна", "Вера")));
        // The cache drops the deleted record and appends the new one, so the newest client is now
        // second.
        assertEquals(2, cached().size());
        assertEquals("Вера", cached().get(1).getName());

        // Once the server has none left, neither has the list.
        for (Client client : cached()) delete(client.getId());
        controller.pause().resume();
        TestServer.idleUntil(() -> rows(list, R.id.name).isEmpty());
        assertTrue(cached().isEmpty());
        // With no clients, the empty-state text is shown.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.textEmpty).getVisibility());
    }

    @Test
    public void searchFiltersFromThreeLettersOrOnEnter() {
        // A plain sign-in is enough here, because ClientActivity opens without the paid tabs.
        TestServer.signIn("search@test.ru", "secret1");
        seed("client/create", "name", "Анна", "phone", "111");
        seed("client/create", "name", "Анатолий", "phone", "222");
        seed("client/create", "name", "Борис", "phone", "333");
        ClientActivity activity = Robolectric.buildActivity(ClientActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_clients);
        TestServer.idleUntil(() -> rows(list, R.id.name).size() == 3);
        EditText search = activity.findViewById(R.id.search);

        search.setText("ан");
        // Two letters do not filter yet, so all three rows stay.
        assertEquals(3, rows(list, R.id.name).size());
        search.setText("анн");
        // Three letters filter, and a lowercase query matches a name that starts with a capital.
        assertEquals(List.of("Анна"), rows(list, R.id.name));
        search.setText("33");
        // Two characters again show everything, even though they match a phone number.
        assertEquals(3, rows(list, R.id.name).size());
        search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // Enter filters at any length, and the match is on the phone, so only the client whose
        // phone is 333 remains.
        assertEquals(List.of("Борис"), rows(list, R.id.name));
    }

    @Test
    public void exportAsksForStorageAndWritesTheCsvWhenAllowed() throws Exception {
        signInPaid("export@test.ru");
        seed("client/create", "name", "Анна", "phone", "111");
        seed("client/create", "name", "Борис", "phone", "222");
        ClientsFragment fragment = openTab(Robolectric.buildActivity(MainActivity.class));
        Activity activity = fragment.getActivity();
        TestServer.idleUntil(() -> cached().size() == 2);

        activity.findViewById(R.id.export).performClick();
        // Export asks for storage permission first, and its request is the last one the activity
        // made.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The user allows it; the answer reaches the fragment, which writes the file.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Makes sure the downloads folder exists before the fragment writes into it.
        downloads.mkdirs();
        // The permission is granted at the application level too, so a later permission check
        // passes.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The file is read back in the windows-1251 charset, the one it is written in.
        String csv = new String(Files.readAllBytes(new File(downloads, "clients.csv").toPath()), Charset.forName("windows-1251"));
        // Fields are separated by ";" and records by "|", with one newline at the end of the file.
        assertEquals("Анна;111|Борис;222\n", csv);
        // The saved message must be on screen somewhere in the window's view tree.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.clients_db_was_saved_to_file)));
    }

    /**
     * Searches depth-first and returns true at the first TextView whose text equals the given one.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void anOrderPicksItsClientFromTheListAndTheTabOpensTheCardOrTheForm() {
        signInPaid("picker@test.ru");
        int anna = seed("client/create", "name", "Анна", "phone", "111", "address", "Ленина, 1");
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class).setup().get();
        // The add-client icon starts ClientActivity for a result instead of opening the tab.
        order.findViewById(R.id.imageView_add_client).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(ClientActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Built with the order's intent so the list runs in picker mode.
        ClientActivity picker = Robolectric.buildActivity(ClientActivity.class, pick.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.list_clients);
        TestServer.idleUntil(() -> rows(list, R.id.name).size() == 1);
        // In picker mode a tap returns the client's id under the client_id extra and finishes the
        // list. The extra defaults to 0 when absent.
        list.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(anna, shadowOf(picker).getResultIntent().getIntExtra("client_id", 0));
        // Passes the picker's result back to the order screen as the platform would.
        shadowOf(order).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Анна", ((TextView) order.findViewById(R.id.user_name)).getText().toString());
        assertEquals("111", ((TextView) order.findViewById(R.id.user_phone)).getText().toString());
        assertEquals("Ленина, 1", ((TextView) order.findViewById(R.id.user_address)).getText().toString());
        // After a pick, the order screen shows its client-card link.
        assertEquals(View.VISIBLE, order.findViewById(R.id.textClientCard).getVisibility());

        ClientsFragment fragment = openTab(Robolectric.buildActivity(MainActivity.class));
        RecyclerView tabList = fragment.getView().findViewById(R.id.list_clients);
        TestServer.idleUntil(() -> rows(tabList, R.id.name).size() == 1);
        // In the tab, a tap opens the client's card and passes the whole serialized Client.
        tabList.getChildAt(0).performClick();
        Intent card = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PreviewClientActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(anna, ((Client) card.getSerializableExtra("client")).getId());
        // The add button in the tab opens the form for a new client.
        fragment.getView().findViewById(R.id.buttonAddClient).performClick();
        assertEquals(AddClientActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
