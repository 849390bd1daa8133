/*
 * Robolectric tests of CreateOrderActivity. Activities are started through OrderHistoryTest.start,
 * and closeAll tears them down after each test. click and dialogView idle the main looper so that
 * posted UI work and dialog fragments exist before the assertions. Pickers for the client, goods
 * and payments are never run: their intents are read with next() and answers go back through
 * receiveResult. Results are checked on the server via orders/get-all, and some tests reopen the
 * order from the sent JSON, by order_id, or against Paper storage.
 */
package com.galnelin.orders;

import static com.galnelin.orders.OrderHistoryTest.TODAY;
import static com.galnelin.orders.OrderHistoryTest.next;
import static com.galnelin.orders.OrderHistoryTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.client.ClientActivity;
import com.galnelin.dialogs.PurchaseDialog;
import com.galnelin.generalui.MainActivity;
import com.galnelin.goods.GoodsActivity;
import com.galnelin.model.Goods;
import com.galnelin.model.Order;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;
import com.galnelin.model.UserData;
import com.galnelin.notepad.NotePadActivity;
import com.galnelin.payment.AddPaymentToOrder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order form: a new order with client (none: refused), goods, payment type, source link and employee; editing, deleting, by id. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest {

    @After
    public void closeAll() {
        // Closing every opened activity after each test keeps one test's activities out of the
        // next.
        OrderHistoryTest.closeOpened();
    }

    static CreateOrderActivity open(Intent intent) {
        // start keeps the controller in OPENED, which the recreation test reads back to recreate
        // the activity.
        return OrderHistoryTest.start(CreateOrderActivity.class, intent);
    }

    static JsonArray serverOrders() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        // Returns the data array of orders/get-all for the signed-in account's token.
        return TestServer.post("orders/get-all", body).getAsJsonArray("data");
    }

    static void click(View view) {
        view.performClick();
        // Idling after the click runs posted work and fragment transactions, so later lookups see
        // the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialogView(androidx.fragment.app.FragmentActivity activity, Class<? extends DialogFragment> type) {
        // DialogFragments are added by transaction and only show up in getFragments after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type wins; its view is null if it has not created one yet.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Goods goods(int id, String name, double price, double costprice, double volume) {
        Goods goods = new Goods(id, name, price, costprice, 1, "", "", "", "");
        // Volume is the quantity used in sums, e.g. price 100 with volume 2 counts 200.
        goods.setVolume(volume);
        return goods;
    }

    @Test
    public void aNewOrderIsSentWithItsPartsAndShowsOnItsDay() {
        TestServer.signIn("ord-create-order@test.ru", "secret1");
        // One employee is seeded under "employers" so that the employee dialog has a single row;
        // its id 4242 comes back later as seller_id.
        Paper.book(AccountManager.getDBname()).write("employers",
                new ArrayList<>(Arrays.asList(new UserData("ord-ivan@test.ru", "Иван", 4242, 4))));
        CreateOrderActivity activity = open(new Intent().putExtra("selected_date", TODAY));
        // The calculator opens as a fragment tagged calc_dialog, while the notepad and purchase
        // buttons start activities.
        click(activity.findViewById(R.id.calculator));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("calc_dialog").isAdded());
        click(activity.findViewById(R.id.notepad));
        assertEquals(NotePadActivity.class.getName(), next().getComponent().getClassName());
        click(activity.findViewById(R.id.purchase));
        assertEquals(PurchaseDialog.class.getName(), next().getComponent().getClassName());
        // Saving without a client name is refused with a toast: the activity stays open and the
        // server has no orders.
        click(activity.findViewById(R.id.goon));
        TestServer.idleUntil(() -> "Введите имя клиента".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(0, serverOrders().size());

        click(activity.findViewById(R.id.imageView_add_client));
        Intent pick = next();
        assertEquals(ClientActivity.class.getName(), pick.getComponent().getClassName());
        // This stands in for the client picker, returning name, phone, address and client_id 5.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("name", "Анна")
                .putExtra("phone", "79001234567").putExtra("address", "Ленина, 5").putExtra("client_id", 5));
        assertEquals("Анна", ((EditText) activity.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textClientCard).getVisibility());
        ((EditText) activity.findViewById(R.id.order_name)).setText("Торт");

        click(activity.findViewById(R.id.txt_add_goods));
        Intent goodsPick = next();
        assertEquals(GoodsActivity.class.getName(), goodsPick.getComponent().getClassName());
        assertTrue(goodsPick.getBooleanExtra("is_from_order", false));
        // The goods picker answers with a "size" count and extras goods0 up to goods(size-1).
        shadowOf(activity).receiveResult(goodsPick, Activity.RESULT_OK, new Intent().putExtra("size", 2)
                .putExtra("goods0", goods(1, "Мука", 100, 40, 2)).putExtra("goods1", goods(2, "Сахар", 50, 20, 0.5)));
        // Price is 100×2 + 50×0.5 = 200 + 25 = 225.0, and cost price is 40×2 + 20×0.5 = 80 + 10 =
        // 90.0.
        assertEquals("225.0", ((EditText) activity.findViewById(R.id.order_price)).getText().toString());
        assertEquals("90.0", ((EditText) activity.findViewById(R.id.order_costprice)).getText().toString());

        click(activity.findViewById(R.id.order_pay_type));
        // Choosing cash sets the label here, and payment_type 2 in the sent order.
        click(dialogView(activity, PaymentTypeDialog.class).findViewById(R.id.cash));
        assertEquals("Наличные", ((TextView) activity.findViewById(R.id.order_pay_type)).getText().toString());

        click(activity.findViewById(R.id.source));
        Dialog source = ShadowDialog.getLatestDialog();
        // Choosing WhatsApp and confirming builds a wa.me link from the phone 79001234567 returned
        // by the client picker.
        click(source.findViewById(R.id.imageView_whatsapp));
        click(source.findViewById(R.id.cardView_add));
        assertEquals("https://wa.me/79001234567", ((EditText) activity.findViewById(R.id.source)).getText().toString());

        click(activity.findViewById(R.id.select_employeer));
        RecyclerView employees = dialogView(activity, EmployeerDialog.class).findViewById(R.id.list_employers);
        // Measuring and laying out the employee list creates the view holder at position 0 for the
        // click.
        employees.measure(0, 0);
        employees.layout(0, 0, 720, 1000);
        click(employees.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Иван", ((EditText) activity.findViewById(R.id.select_employeer)).getText().toString());

        click(activity.findViewById(R.id.goon));
        // Finishing marks the end of the save, so the server is read only after it.
        TestServer.idleUntil(activity::isFinishing);
        JsonObject sent = serverOrders().get(0).getAsJsonObject();
        assertEquals("Торт", sent.get("order_title").getAsString());
        assertEquals(5, sent.get("client_id").getAsInt());
        assertEquals(2, sent.get("payment_type").getAsInt());
        assertEquals(4242, sent.get("seller_id").getAsInt());
        assertEquals("Иван", sent.get("employee_name").getAsString());
        assertEquals(2, sent.getAsJsonArray("items").size());
        // date_creation must start with the selected day followed by a space, with the time after
        // it.
        assertTrue(sent.get("date_creation").getAsString().startsWith(TODAY + " "));

        // reopened, a changed quantity changes that one good only
        CreateOrderActivity saved = open(new Intent().putExtra("order", new Gson().fromJson(sent, Order.class)).putExtra("isUser", "0").putExtra("user_id", "-1"));
        // Tapping the first goods row, Мука, opens the quantity dialog for that good.
        click(((android.widget.LinearLayout) saved.findViewById(R.id.lyt_goods)).getChildAt(0));
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.edtName)).setText("3");
        click(quantity.findViewById(R.id.cardView_add));
        // With quantity 3 the price becomes 100×3 + 50×0.5 = 300 + 25 = 325.0, while Сахар keeps
        // its 0.5.
        assertEquals("325.0", ((EditText) saved.findViewById(R.id.order_price)).getText().toString());
        // saved again, it stays with the employee it was given to
        click(saved.findViewById(R.id.goon));
        TestServer.idleUntil(saved::isFinishing);
        assertEquals(4242, serverOrders().get(0).getAsJsonObject().get("seller_id").getAsInt());

        MainActivity main = OrderHistoryTest.openMain();
        RecyclerView list = OrderHistoryTest.list(main);
        // The saved order must show in the main screen's list for its day.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Анна", OrderHistoryTest.rows(list));
    }

    @Test
    public void aPaymentSheetKeptOverARecreationClosesOnATap() {
        TestServer.signIn("ord-pay-sheet@test.ru", "secret1");
        click(open(new Intent().putExtra("selected_date", TODAY)).findViewById(R.id.order_pay_type));
        // The last controller in OPENED belongs to the activity opened on the line above.
        ActivityController<?> controller = OrderHistoryTest.OPENED.get(OrderHistoryTest.OPENED.size() - 1);
        // recreate destroys and rebuilds the activity, so the sheet is looked up in the new
        // instance from controller.get().
        controller.recreate();
        CreateOrderActivity activity = (CreateOrderActivity) controller.get();
        click(dialogView(activity, PaymentTypeDialog.class).findViewById(R.id.cash));
        // After the tap, no PaymentTypeDialog may remain in the rebuilt activity's fragment
        // manager.
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PaymentTypeDialog));
    }

    @Test
    public void anOrderIsEditedOpenedByIdAndDeleted() {
        TestServer.signIn("ord-edit-order@test.ru", "secret1");
        // The order is created straight on the server with status 6, which editing must keep
        // (checked below).
        JsonObject created = OrderHistoryTest.createOrder(token(), "Олег", TODAY + " 10:00", 6, "\"order_title\":\"Шкаф\"");
        Order order = new Gson().fromJson(created, Order.class);

        CreateOrderActivity edit = open(new Intent().putExtra("order", order).putExtra("isUser", "0").putExtra("user_id", "-1"));
        assertEquals("Олег", ((EditText) edit.findViewById(R.id.user_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.order_name)).setText("Шкаф-купе");
        click(edit.findViewById(R.id.goon));
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("Шкаф-купе", serverOrders().get(0).getAsJsonObject().get("order_title").getAsString());
        assertEquals(6, serverOrders().get(0).getAsJsonObject().get("status").getAsInt());

        // The id is passed as a string and the activity loads the order itself, so the test waits
        // for the title to appear before changing it.
        CreateOrderActivity byId = open(new Intent().putExtra("order_id", String.valueOf(order.getId())));
        EditText title = byId.findViewById(R.id.order_name);
        TestServer.idleUntil(() -> title.getText().toString().equals("Шкаф-купе"));
        title.setText("Шкаф угловой");
        click(byId.findViewById(R.id.goon));
        TestServer.idleUntil(byId::isFinishing);
        // One order remains: saving an order opened by id updates it rather than adding another.
        assertEquals(1, serverOrders().size());
        assertEquals("Шкаф угловой", serverOrders().get(0).getAsJsonObject().get("order_title").getAsString());

        CreateOrderActivity delete = open(new Intent().putExtra("order", order).putExtra("isUser", "0").putExtra("user_id", "-1"));
        // The remove button is visible only when an existing order is opened.
        assertEquals(View.VISIBLE, delete.findViewById(R.id.remove).getVisibility());
        click(delete.findViewById(R.id.remove));
        TestServer.idleUntil(delete::isFinishing);
        assertEquals(0, serverOrders().size());
        // The deleted order must also be gone from the "orders" list cached in Paper.
        assertFalse(Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>()).stream().anyMatch(o -> o.getId() == order.getId()));
    }

    @Test
    public void theCostPriceAddsUpTheCheckedSavedPayments() {
        TestServer.signIn("ord-cost-price@test.ru", "secret1");
        // Two payment sheets, each with one product, are seeded under "payments_api" for the
        // payment picker to list.
        Paper.book(AccountManager.getDBname()).write("payments_api", new ArrayList<>(Arrays.asList(
                new PaymentApi(1, "Торт", new ArrayList<>(Arrays.asList(new ProductPayment(1, "Мука", "2", 100, 50)))),
                new PaymentApi(2, "Букет", new ArrayList<>(Arrays.asList(new ProductPayment(2, "Розы", "5", 500, 100)))))));
        CreateOrderActivity order = open(new Intent().putExtra("selected_date", TODAY));
        click(order.findViewById(R.id.add_payment));
        Intent pick = next();
        assertEquals(AddPaymentToOrder.class.getName(), pick.getComponent().getClassName());
        AddPaymentToOrder activity = OrderHistoryTest.start(AddPaymentToOrder.class, pick);
        RecyclerView list = activity.findViewById(R.id.list_payments);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        // sorted by name: Букет (500 per unit), Торт (100 per unit)
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.edtName)).setText("3");
        click(count.findViewById(R.id.cardView_add));
        // 500 + 100×3 = 800; the expected text goes through String.format with the same default
        // locale, so its decimal separator matches the screen.
        assertEquals(String.format("%.2f", 800.0), ((TextView) activity.findViewById(R.id.textView_summary_price)).getText().toString());

        click(activity.findViewById(R.id.cardView_add));
        assertTrue(activity.isFinishing());
        // The payment picker's result is fed back into the order form.
        shadowOf(order).receiveResult(pick, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The order's cost price then holds the 800 total.
        assertEquals("800.0", ((EditText) order.findViewById(R.id.order_costprice)).getText().toString());
    }

    @Test
    public void anOrderStoredWithoutEndDateOrPriceOpensWithTodayAndTheGoodsSum() {
        TestServer.signIn("ord-no-end-price@test.ru", "secret1");
        // The raw body has no end date and no price, and its status is the string "1".
        JsonObject body = new Gson().fromJson("{\"data\":{\"client_nickname\":\"Нина\",\"date_creation\":\"" + TODAY + " 10:00\",\"status\":\"1\"},"
                + "\"items\":[{\"name\":\"Мука\",\"price\":\"100\",\"volume\":\"2\"},{\"name\":\"Сахар\",\"price\":\"50\",\"volume\":\"0.5\"}]}", JsonObject.class);
        body.addProperty("authKey", token());
        Order order = new Gson().fromJson(TestServer.post("orders/create", body).getAsJsonObject("order"), Order.class);

        CreateOrderActivity opened = open(new Intent().putExtra("order", order).putExtra("isUser", "0").putExtra("user_id", "-1"));
        // A missing end date falls back to today, with the time shown as HH:MM.
        assertEquals(ChatUtils.getToday(), ((TextView) opened.findViewById(R.id.date_end)).getText().toString());
        assertTrue(((TextView) opened.findViewById(R.id.time_end)).getText().toString().matches("\\d\\d:\\d\\d"));
        // A missing price is filled from the goods: 100×2 + 50×0.5 = 225.0.
        assertEquals("225.0", ((EditText) opened.findViewById(R.id.order_price)).getText().toString());
        click(opened.findViewById(R.id.goon));
        TestServer.idleUntil(opened::isFinishing);
        // Saving sends that derived price to the server.
        assertEquals("225.0", serverOrders().get(0).getAsJsonObject().get("price").getAsString());
    }
}
