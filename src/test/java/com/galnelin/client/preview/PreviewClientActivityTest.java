/*
 * Tests for the client card, run against the test server with a client and orders seeded there
 * first. The card is opened with a Client built from the server's client/all answer. The tests
 * then wait for the order total that arrives asynchronously, and check the rendered rows, the
 * "orders" cache, a status change made through the bottom sheet, and the intents that open an
 * order or the edit form. The second test reopens the card after orders are deleted and repriced
 * through the server directly, and checks that the cache takes in those changes.
 */
package com.galnelin.client.preview;

import static com.galnelin.client.ClientsTest.rows;
import static com.galnelin.client.ClientsTest.seed;
import static com.galnelin.client.ClientsTest.signInPaid;
import static com.galnelin.client.ClientsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.client.add.AddClientActivity;
import com.galnelin.generalui.MainActivityTest;
import com.galnelin.model.Order;
import com.galnelin.model.client.Client;
import com.galnelin.orders.CreateOrderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The client card: the client's fields, their orders and total from the server, a status change. */
@RunWith(RobolectricTestRunner.class)
public class PreviewClientActivityTest {

    /**
     * Resets state before every test.
     */
    @Before
    public void fresh() {
        FreshState.reset();
    }

    /**
     * Creates an order with the given client_id (sent as a string), phone and price, with status
     * "1" and a fixed date and title, and returns the server's orderId.
     */
    private static int order(int clientId, String phone, String price) {
        JsonObject data = new JsonObject();
        data.addProperty("client_id", String.valueOf(clientId));
        data.addProperty("client_nickname", "Анна");
        data.addProperty("phone", phone);
        data.addProperty("price", price);
        data.addProperty("status", "1");
        data.addProperty("date_creation", "2024-05-01 10:00:00");
        data.addProperty("order_title", "Торт");
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        body.add("data", data);
        return TestServer.post("orders/create", body).get("orderId").getAsInt();
    }

    @Test
    public void showsTheClientsOrdersAndChangesAnOrdersStatus() {
        signInPaid("card@test.ru");
        // seed's return value is later compared with the client's id, so anna is the new client's
        // server id.
        int anna = seed("client/create", "name", "Анна", "phone", "+7 (900) 111", "address", "Ленина, 1");
        // Three orders are created. The first is linked by id. The second has no client id, but
        // its phone 7900111 is the client's "+7 (900) 111" with the formatting stripped. The third
        // has an unrelated phone. The expected total of 1500.5 is 1000 + 500.5, which shows that
        // the card counts both the id match and the phone match but not "222".
        order(anna, "", "1000");
        order(0, "7900111", "500.5");
        order(0, "222", "70");
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        // The Client comes from the server answer so that it carries the server id the card uses.
        Client client = new Gson().fromJson(TestServer.post("client/all", body).getAsJsonArray("data").get(0), Client.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewClientActivity.class).putExtra("client", client);
        PreviewClientActivity activity = Robolectric.buildActivity(PreviewClientActivity.class, intent).setup().get();
        assertEquals("Анна", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.details)).getText().toString().contains("Ленина, 1"));
        RecyclerView list = activity.findViewById(R.id.order_list);
        TextView total = activity.findViewById(R.id.total);
        // Orders load from the server after setup, so the test waits on the total text before
        // counting rows.
        TestServer.idleUntil(() -> total.getText().toString().equals("Сумма заказов: 1500.5"));
        assertEquals(2, rows(list, R.id.order_name).size());
        // Two rows are shown, yet all three orders land in the cache, so the card caches more than
        // it lists.
        assertEquals(3, Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>()).size());

        // Tapping the first row's status opens a bottom sheet; choosing "ready" must set status 6
        // in the row, the cache and on the server.
        list.getChildAt(0).findViewById(R.id.cardView_status).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.contsraint_order_ready).performClick();
        TestServer.idleUntil(() -> ((TextView) list.getChildAt(0).findViewById(R.id.status_text)).getText().toString().equals(activity.getString(R.string.done)));
        List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders");
        assertEquals(6, orders.get(0).getStatus());
        assertEquals(6, TestServer.post("orders/get-all", body).getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsInt());

        // Opening an order from the card passes isFromCard true and isUser "0" to
        // CreateOrderActivity.
        list.getChildAt(1).findViewById(R.id.relative_order).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isFromCard", false));
        assertEquals("0", open.getStringExtra("isUser"));

        // The edit button hands the same client, with the same id, to AddClientActivity.
        activity.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddClientActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(anna, ((Client) edit.getSerializableExtra("client")).getId());
    }

    @Test
    public void anOrderDeletedElsewhereLeavesTheOtherChangedOrdersInPlace() {
        signInPaid("card-sync@test.ru");
        // With an employee in the team, the card asks for the orders changed since its last look.
        MainActivityTest.createEmployee(token(), "card-sync-hand@test.ru", "4");
        // After the employee is created, the owner account signs in again before any data is
        // seeded.
        TestServer.signIn("card-sync@test.ru", "secret1");
        int anna = seed("client/create", "name", "Анна", "phone", "111");
        // Four orders priced 100, 200, 300 and 400 give the first total of 1000.
        int first = order(anna, "", "100");
        order(anna, "", "200");
        int third = order(anna, "", "300");
        order(anna, "", "400");
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        Client client = new Gson().fromJson(TestServer.post("client/all", body).getAsJsonArray("data").get(0), Client.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewClientActivity.class).putExtra("client", client);
        TextView total = Robolectric.buildActivity(PreviewClientActivity.class, intent).setup().get().findViewById(R.id.total);
        TestServer.idleUntil(() -> total.getText().toString().equals("Сумма заказов: 1000"));

        // Another device deletes the first order and reprices the third.
        body.addProperty("orderId", first);
        TestServer.post("orders/delete", body);
        JsonObject data = new JsonObject();
        data.addProperty("price", "350");
        body.addProperty("orderId", third);
        body.add("data", data);
        TestServer.post("orders/update", body);
        // A second card from the same intent must show 1000 − 100 − 300 + 350 = 950.
        TextView again = Robolectric.buildActivity(PreviewClientActivity.class, intent).setup().get().findViewById(R.id.total);
        TestServer.idleUntil(() -> again.getText().toString().equals("Сумма заказов: 950"));
        List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders");
        // The cache ends with the deleted order removed and the repriced one updated where it
        // stood, leaving the other orders in their original order.
        assertEquals(List.of("200", "350", "400"), List.of(orders.get(0).getPrice(), orders.get(1).getPrice(), orders.get(2).getPrice()));
        assertEquals(3, orders.size());
    }
}
