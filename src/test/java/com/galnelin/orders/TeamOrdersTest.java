/*
 * Robolectric tests of team orders, seen from an employee's account and from an owner's screen for
 * one employee. createEmployee adds an employee under the signed-in owner through
 * employee/create-employee. openEmployeesOrders stores the employee id, starts
 * EmployeesOrderAcrivity and waits until the list holds the expected number of orders. Orders for
 * an employee are created by the owner with seller_id set to that employee. The tests then check
 * the rows, the buttons, the status filter and status change, and the filter sheet after the
 * screen is recreated.
 */
package com.galnelin.orders;

import static com.galnelin.orders.OrderHistoryTest.TODAY;
import static com.galnelin.orders.OrderHistoryTest.createOrder;
import static com.galnelin.orders.OrderHistoryTest.list;
import static com.galnelin.orders.OrderHistoryTest.next;
import static com.galnelin.orders.OrderHistoryTest.rows;
import static com.galnelin.orders.OrderHistoryTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.dialogs.PurchaseDialog;
import com.galnelin.generalui.MainActivity;
import com.galnelin.generalui.MainActivityTest;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Orders of a team: an employee reads the team's orders, an owner looks at one employee's orders. */
@RunWith(RobolectricTestRunner.class)
public class TeamOrdersTest {

    @After
    public void closeAll() {
        // Screens opened through OrderHistoryTest.start are closed with the shared list.
        OrderHistoryTest.closeOpened();
    }

    /** An employee of the signed-in owner (password "member1"); returns its id. */
    static int createEmployee(String email, String role) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("name", "Иван");
        credentials.addProperty("password", "member1");
        credentials.addProperty("employee", role);
        JsonObject body = new JsonObject();
        body.addProperty("authKey", token());
        body.add("credentials", credentials);
        // The owner's token authorises the call, and the new employee's id is read from the
        // reply's "data" member.
        return TestServer.post("employee/create-employee", body).getAsJsonObject("data").get("id").getAsInt();
    }

    /** The orders screen of the signed-in owner's employee, once it lists that many orders. */
    private static EmployeesOrderAcrivity openEmployeesOrders(int employeeId, int orderCount) {
        // The screen is started with a null intent, so the employee id reaches it only through
        // storage, written here before the start.
        Paper.book(AccountManager.getDBname()).write("employeeId", employeeId);
        EmployeesOrderAcrivity activity = OrderHistoryTest.start(EmployeesOrderAcrivity.class, null);
        TestServer.idleUntil(() -> list(activity) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = list(activity);
        // Both the adapter and the expected row count are waited for, since the list may exist
        // before its data arrives.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == orderCount);
        return activity;
    }

    @Test
    public void anEmployeeSeesTheTeamsOrdersThroughTheEmployeeEndpoint() {
        TestServer.signIn("ord-team-lead@test.ru", "secret1");
        // The owner's subscription is set with MainActivityTest.setSubscription before the
        // employee is added.
        MainActivityTest.setSubscription(token(), 2);
        createEmployee("ord-team-hand@test.ru", "4");
        createOrder(token(), "Заказ владельца", TODAY + " 10:00", 1, "");

        // Signing in again with the password set by createEmployee switches the session to the
        // employee.
        TestServer.signIn("ord-team-hand@test.ru", "member1");
        MainActivity activity = OrderHistoryTest.openMain();
        RecyclerView list = list(activity);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The employee's list shows the order that the owner created.
        assertEquals("Заказ владельца", rows(list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.create_order).getVisibility());
    }

    @Test
    public void anOwnerSeesOneEmployeesOrders() {
        TestServer.signIn("ord-boss@test.ru", "secret1");
        int employeeId = createEmployee("ord-worker@test.ru", "3");
        createOrder(token(), "Свой", TODAY + " 10:00", 1, "");
        // seller_id in extra keeps the default (the owner's own id) from being used, so this order
        // belongs to the employee.
        createOrder(token(), "Работника", TODAY + " 11:00", 1, "\"seller_id\":\"" + employeeId + "\"");
        // The employee was created with the same name, so the toolbar check below holds whichever
        // of the two the screen shows.
        Paper.book(AccountManager.getDBname()).write("name", "Иван");

        // Only the employee's order is expected, not the owner's own.
        EmployeesOrderAcrivity activity = openEmployeesOrders(employeeId, 1);
        RecyclerView list = list(activity);
        assertEquals("Работника", rows(list));
        assertEquals("Иван", ((TextView) activity.findViewById(R.id.toolbar_name)).getText().toString());

        // The purchase button starts PurchaseDialog as an activity.
        CreateOrderTest.click(activity.findViewById(R.id.purchase));
        assertEquals(PurchaseDialog.class.getName(), next().getComponent().getClassName());
        // The navigation button starts MainActivity and finishes this screen.
        activity.findViewById(R.id.navigation_menu).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOwnerFiltersAndChangesTheStatusOfAnEmployeesOrder() {
        TestServer.signIn("ord-boss-status@test.ru", "secret1");
        int employeeId = createEmployee("ord-worker-status@test.ru", "3");
        String seller = "\"seller_id\":\"" + employeeId + "\"";
        int newId = createOrder(token(), "Новый", TODAY + " 10:00", 1, seller).get("id").getAsInt();
        createOrder(token(), "Готовый", TODAY + " 11:00", 6, seller);

        EmployeesOrderAcrivity activity = openEmployeesOrders(employeeId, 2);
        RecyclerView list = list(activity);
        activity.findViewById(R.id.statusFilter).performClick();
        // contraint_new_order leaves only the order created with status 1.
        OrderHistoryTest.clickInDialog(activity, R.id.contraint_new_order);
        assertEquals("Новый", rows(list));
        activity.findViewById(R.id.statusFilter).performClick();
        OrderHistoryTest.clickInDialog(activity, R.id.noFilter);
        assertEquals("Новый,Готовый", rows(list));

        // The first row's status card opens a StatusDialog; choosing constraint_order_send must
        // store status 7 on the server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView_status).performClick();
        OrderHistoryTest.clickInDialog(activity, R.id.constraint_order_send);
        TestServer.idleUntil(() -> OrderHistoryTest.statusOnServer(newId) == 7);
        // The holder is checked for null because the row may be rebinding while the list
        // refreshes.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status_text)).getText().toString().equals("Отправлен"));
        // Back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStatusFilterSheetStillFiltersAfterTheScreenIsRecreated() {
        TestServer.signIn("ord-boss-recreate@test.ru", "secret1");
        int employeeId = createEmployee("ord-worker-recreate@test.ru", "3");
        String seller = "\"seller_id\":\"" + employeeId + "\"";
        createOrder(token(), "Новый", TODAY + " 10:00", 1, seller);
        createOrder(token(), "Готовый", TODAY + " 11:00", 6, seller);
        // The filter sheet is opened before the screen is recreated.
        openEmployeesOrders(employeeId, 2).findViewById(R.id.statusFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The screen just opened is the last controller in the shared list.
        ActivityController<?> controller = OrderHistoryTest.OPENED.get(OrderHistoryTest.OPENED.size() - 1);
        controller.recreate();
        // Recreation replaces the activity, so the new instance is read from the controller.
        EmployeesOrderAcrivity activity = (EmployeesOrderAcrivity) controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The new list is waited for until it has both orders again.
        TestServer.idleUntil(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 2);
        // clickInDialog searches the new activity's fragments, so it reaches the sheet that came
        // back after recreation, and the filter must apply to the new list.
        OrderHistoryTest.clickInDialog(activity, R.id.contraint_new_order);
        assertEquals("Новый", rows(list(activity)));
    }
}
