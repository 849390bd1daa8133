/*
 * Tests the cost calculation screens against the test server. Each test signs in a new account
 * whose token is kept in key for direct server calls. The helpers read the server's payments and
 * the "payments_api" cache, lay out lists so rows exist, and answer the latest dialog. The tests
 * cover uploading calculations stored in an older format, then listing and searching them;
 * building a calculation from a product line and a calculation line; and editing, deleting and
 * pricing one for an order.
 */
package com.galnelin.costprice;

import static com.galnelin.TestServer.idleUntil;
import static com.galnelin.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.costprice.add.AddPaymentActivty;
import com.galnelin.costprice.add.AddPaymentToPayment;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;
import com.galnelin.model.local.Payment;
import com.galnelin.products.add.AddProductToPayment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.paperdb.Paper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CostPriceTest {
    /**
     * Auth token read from the cache after sign-in, used for direct server calls in the helpers
     * and tests.
     */
    private String key;

    @Before
    public void signIn() {
        FreshState.reset();
        // nanoTime makes the email unique, so every test gets a new, empty account.
        TestServer.signIn("costs" + System.nanoTime() + "@test.example", "secret1");
        key = Paper.book(AccountManager.getDBname()).read("authToken");
    }

    private JsonArray serverPayments() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", key);
        return post("payments/get-all", body).getAsJsonArray("data");
    }

    /**
     * Returns an empty list when nothing is cached yet under "payments_api".
     */
    private List<PaymentApi> cached() {
        return Paper.book(AccountManager.getDBname()).read("payments_api", new ArrayList<>());
    }

    /**
     * Measure and layout bind rows, so getChildAt returns real row views in a 1000×2000 area.
     */
    private static void list(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** Types into the dialog the screen has just shown and taps its confirm card. */
    private static void answerDialog(String text) {
        // Acts on whichever dialog opened last, so call it right after the tap that shows one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtName)).setText(text);
        dialog.findViewById(R.id.cardView_add).performClick();
    }

    private static PaymentApi payment(int id, String name, ProductPayment... lines) {
        // The varargs are copied into a mutable ArrayList.
        return new PaymentApi(id, name, new ArrayList<>(Arrays.asList(lines)));
    }

    @Test
    public void uploadsOlderCalculationsThenListsAndFilters() {
        // Two calculations in the older Payment format are written under "payments": one with a
        // flour line, one with no lines.
        List<Payment> legacy = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "{\"name\":\"Торт\",\"products\":[{\"name\":\"Мука\",\"price\":\"100\",\"volume\":\"500\",\"priceOneItem\":0.1}]}", Payment.class),
                new Gson().fromJson("{\"name\":\"Блины\",\"products\":[]}", Payment.class)));
        Paper.book(AccountManager.getDBname()).write("payments", legacy);
        CostPriceActivity activity = Robolectric.buildActivity(CostPriceActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.list_payments);
        // The wait needs both the cache and the list to reach two entries, since uploading and
        // listing happen asynchronously.
        idleUntil(() -> cached().size() == 2 && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The older list itself gets a non-zero id on its first entry, so uploads write server ids
        // back into it.
        assertTrue(((List<Payment>) Paper.book(AccountManager.getDBname()).read("payments")).get(0).getId() != 0);
        // the two uploads run at once, so the server may hold them in either order
        JsonObject cake = null;
        for (com.google.gson.JsonElement payment : serverPayments())
            if (payment.getAsJsonObject().get("name").getAsString().equals("Торт")) cake = payment.getAsJsonObject();
        // The uploaded line keeps its volume of 500.
        assertEquals("500", cake.getAsJsonArray("products").get(0).getAsJsonObject().get("volume").getAsString());

        ((EditText) activity.findViewById(R.id.search)).setText("торт");
        list(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("50", ((TextView) rows.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // Tapping a row opens the editor with the calculation as selected_payment.
        rows.getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("Торт", ((PaymentApi) edit.getSerializableExtra("selected_payment")).getName());
    }

    @Test
    public void buildsCalculationFromProductAndCalculationLinesAndSavesIt() {
        // One cached calculation, Крем, with lines of volumes 2 and 3 and prices 100 and 12; its
        // totals feed the per-unit cost checked below.
        Paper.book(AccountManager.getDBname()).write("payments_api", new ArrayList<>(Arrays.asList(
                payment(7, "Крем", new ProductPayment(0, "Сливки", "2", 100, 50), new ProductPayment(0, "Сахар", "3", 12, 4)))));
        // Мука is stored second but shows in row 0 once the picker sorts its list.
        Paper.book(AccountManager.getDBname()).write("products_api", new ArrayList<>(Arrays.asList(
                new ProductPayment(2, "Яйца", "10", 120, 12), new ProductPayment(1, "Мука", "1000", 100, 0.1))));
        AddPaymentActivty screen = Robolectric.buildActivity(AddPaymentActivty.class).setup().get();

        // a product line: the product picked after sorting, with the volume typed for it
        screen.findViewById(R.id.addProduct).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        AddProductToPayment products = Robolectric.buildActivity(AddProductToPayment.class, pick).setup().get();
        RecyclerView productRows = products.findViewById(R.id.list_products);
        list(productRows);
        productRows.getChildAt(0).performClick();
        // "." is rejected and the picker stays open; "250" is accepted and finishes it with the
        // product as the result.
        answerDialog(".");
        assertFalse(products.isFinishing());
        answerDialog("250");
        assertTrue(products.isFinishing());
        ProductPayment flour = (ProductPayment) shadowOf(products).getResultIntent().getSerializableExtra("product");
        assertEquals("Мука", flour.getName());
        // The picker's result is handed back to the editor by hand, because separate Robolectric
        // activities are not chained.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(products).getResultIntent());

        // a calculation line: its cost per unit is the total over the total volume, (100 + 12) / 5
        screen.findViewById(R.id.addPayment).performClick();
        pick = shadowOf(screen).getNextStartedActivity();
        AddPaymentToPayment payments = Robolectric.buildActivity(AddPaymentToPayment.class, pick).setup().get();
        RecyclerView paymentRows = payments.findViewById(R.id.list_payments);
        list(paymentRows);
        paymentRows.getChildAt(0).performClick();
        answerDialog(".");
        assertFalse(payments.isFinishing());
        // "." again keeps the picker open; 0.5 is the volume taken from the calculation.
        answerDialog("0.5");
        ProductPayment cream = (ProductPayment) shadowOf(payments).getResultIntent().getSerializableExtra("product");
        assertEquals(22.4, cream.getPriceOneItem(), 1e-9);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(payments).getResultIntent());

        // totals: 0.1 x 250 + 22.4 x 0.5 = 36.2, volume 250.5
        assertEquals("36.2", ((TextView) screen.findViewById(R.id.textView_price)).getText().toString());
        // Volume is 250 of flour + 0.5 of cream.
        assertEquals("250.5", ((TextView) screen.findViewById(R.id.textView_value)).getText().toString());

        screen.findViewById(R.id.imageView_accept).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        // Confirming with an empty name keeps the name dialog open, so nothing is saved yet.
        name.findViewById(R.id.cardView_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name.isShowing());
        answerDialog("Пирог");
        idleUntil(screen::isFinishing);
        // The new calculation is appended after Крем, which was only cached and never on the
        // server, so the server's first entry is this one.
        PaymentApi saved = cached().get(1);
        assertEquals("Пирог", saved.getName());
        assertEquals(2, saved.getProducts().size());
        JsonObject server = serverPayments().get(0).getAsJsonObject();
        assertEquals(saved.getId(), server.get("id").getAsInt());
        // The calculation line is second and keeps its 0.5 volume on the server.
        assertEquals("0.5", server.getAsJsonArray("products").get(1).getAsJsonObject().get("volume").getAsString());
    }

    @Test
    public void editsDeletesAndGivesTotalToAnOrder() {
        // The calculation is created on the server directly, with priceOneItem sent as a string,
        // and the same one is then cached with its id.
        JsonObject data = new Gson().fromJson("{\"payment\":{\"name\":\"Торт\"},\"products\":[{\"name\":\"Мука\",\"price\":\"100\",\"volume\":\"500\",\"priceOneItem\":\"0.1\"}]}", JsonObject.class);
        JsonObject body = new JsonObject();
        body.addProperty("authKey", key);
        body.add("data", data);
        int id = post("payments/create", body).get("paymentId").getAsInt();
        PaymentApi cake = payment(id, "Торт", new ProductPayment(0, "Мука", "500", 100, 0.1));
        Paper.book(AccountManager.getDBname()).write("payments_api", new ArrayList<>(Arrays.asList(cake)));
        // is_edit, selected_payment and from_order together open the editor on this calculation
        // with the add-to-order card available.
        Intent intent = new Intent().setClassName("com.galnelin", AddPaymentActivty.class.getName())
                .putExtra("is_edit", true).putExtra("selected_payment", cake).putExtra("from_order", true);

        AddPaymentActivty order = Robolectric.buildActivity(AddPaymentActivty.class, intent).setup().get();
        order.findViewById(R.id.cardView_add_to_order).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        // Adding to an order returns RESULT_OK with the price "50.0", which is 0.1 × 500.
        assertEquals("50.0", shadowOf(order).getResultIntent().getStringExtra("price"));

        AddPaymentActivty edit = Robolectric.buildActivity(AddPaymentActivty.class, intent).setup().get();
        RecyclerView rows = edit.findViewById(R.id.list_products);
        list(rows);
        rows.getChildAt(0).performClick();
        // "." leaves the price at 50; a volume of 1000 makes it 0.1 × 1000 = 100.
        answerDialog(".");
        assertEquals("50", ((TextView) edit.findViewById(R.id.textView_price)).getText().toString());
        rows.getChildAt(0).performClick();
        answerDialog("1000");
        assertEquals("100", ((TextView) edit.findViewById(R.id.textView_price)).getText().toString());
        // Accepting saves the new volume to both the cache and the server.
        edit.findViewById(R.id.imageView_accept).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("1000", cached().get(0).getProducts().get(0).getVolume());
        assertEquals("1000", serverPayments().get(0).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject().get("volume").getAsString());

        AddPaymentActivty delete = Robolectric.buildActivity(AddPaymentActivty.class, intent).setup().get();
        // Deleting empties both the cache and the server's list.
        delete.findViewById(R.id.imageView_delete).performClick();
        idleUntil(delete::isFinishing);
        assertTrue(cached().isEmpty());
        assertEquals(0, serverPayments().size());
    }
}
