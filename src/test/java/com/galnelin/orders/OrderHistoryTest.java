/*
 * Robolectric tests of the main screen's order list, plus helpers that the other order test
 * classes reuse. createOrder posts an order for the signed-in account to TestServer. start opens a
 * screen and records its controller in OPENED, and closeOpened shuts those screens down after each
 * test. openMain waits until the list fragment has a RecyclerView with an adapter. rows lays the
 * list out and reads the client names, and clickInDialog taps a view inside an added StatusDialog.
 * Most tests sign in, create orders, open the screen, then act and check both the screen and the
 * server.
 */
package com.galnelin.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.calendar.common.Config;
import com.galnelin.generalui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.paperdb.Paper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main tab: the day's orders from the server, the calendar, the status filter and change, a row's contacts. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /**
     * Computed once, when the class loads, as ChatUtils.convertDate of now; tests append a time to
     * it, as in TODAY + " 15:00", to build order dates for today.
     */
    static final String TODAY = ChatUtils.convertDate(DateTime.now());

    public static String token() {
        // Read from the account's Paper book on each call rather than kept, so the value follows
        // the storage as it is at the moment of the call.
        return Paper.book(AccountManager.getDBname()).read("authToken");
    }

    /** Creates an order on the stand-in as another device of the account would. */
    public static JsonObject createOrder(String authKey, String client, String dateCreation, int status, String extra) {
        // extra is a list of JSON members without the braces, for example "\"phone\":\"8 (900)
        // 123-45-67\""; wrapping it in braces makes it an object, and an empty extra gives {}.
        JsonObject data = new Gson().fromJson("{" + extra + "}", JsonObject.class);
        // addProperty replaces a member of the same name, so extra cannot override the nickname,
        // dates, price or status set here.
        data.addProperty("client_nickname", client);
        data.addProperty("date_creation", dateCreation);
        data.addProperty("date_end", dateCreation);
        data.addProperty("price", "1000");
        data.addProperty("status", String.valueOf(status));
        // seller_id is filled in only when extra lacks it, so a test can give an order to an
        // employee. The (int) cast unboxes the stored id, so a missing myId throws
        // NullPointerException.
        if (!data.has("seller_id")) data.addProperty("seller_id", String.valueOf((int) Paper.book(AccountManager.getDBname()).read("myId")));
        JsonObject body = new JsonObject();
        body.addProperty("authKey", authKey);
        body.add("data", data);
        // Only the "order" member of the reply is returned; callers read its "id" to check the
        // order's status later.
        return TestServer.post("orders/create", body).getAsJsonObject("order");
    }

    /**
     * Shared by every test class of this package through start and closeOpened; some tests also
     * take the last entry to pause, resume or recreate the screen they just opened.
     */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume, so its views exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Closes the screens a test opened, so that none of them hears the next test's broadcasts and events; today is the picked day again. */
    @After
    public void closeAll() {
        // Screens are closed before the picked day is reset.
        closeOpened();
        Config.selectionDate = DateTime.now().withTimeAtStartOfDay();
    }

    static void closeOpened() {
        for (ActivityController<?> controller : OPENED) {
            try {
                // Each controller is paused, stopped and destroyed. A RuntimeException from a
                // screen that has already passed a step is swallowed, so the screens after it
                // still close.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a finished screen may be past some of these steps
            }
        }
        // Cleared so that the next test neither closes these screens again nor finds them as its
        // last opened screen.
        OPENED.clear();
    }

    static MainActivity openMain() {
        MainActivity activity = start(MainActivity.class, null);
        // First waits for the fragment's view and list to exist, then lets the main looper run 100
        // ms of posted work, then waits for the adapter to be attached. list returns null until
        // the fragment has a view.
        TestServer.idleUntil(() -> list(activity) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestServer.idleUntil(() -> list(activity) != null && list(activity).getAdapter() != null);
        return activity;
    }

    static RecyclerView list(androidx.fragment.app.FragmentActivity activity) {
        // The fragment is looked up by tag, and then by the container R.id.frameLayout when no
        // fragment has that tag. The method returns null while the fragment or its view is absent,
        // which the waiting conditions rely on.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment");
        if (f == null) f = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.list);
    }

    /** The client names of the shown rows, top to bottom. */
    static String rows(RecyclerView list) {
        // A fixed 720 by 4000 layout makes the RecyclerView bind a holder for each row of a test.
        // Without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Names are joined with commas and no spaces; two rows for Анна and Борис give
            // "Анна,Борис".
            names.append(names.length() > 0 ? "," : "").append(((TextView) row.findViewById(R.id.client_name)).getText());
        }
        // A list that is not VISIBLE reports "", even when its adapter still holds items.
        return list.getVisibility() == View.VISIBLE ? names.toString() : "";
    }

    /** The cell of a day in the calendar's shown week. */
    static View dayCell(View calendar, DateTime day) {
        // The pager's shown week page is the child whose left edge equals the pager's horizontal
        // scroll.
        ViewPager pager = calendar.findViewById(R.id.week_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup week = (ViewGroup) pager.getChildAt(i);
            // Joda numbers days 1 (Monday) to 7 (Sunday), so Wednesday (3) maps to child 2 of the
            // week page.
            if (week.getLeft() == pager.getScrollX()) return week.getChildAt(day.getDayOfWeek() - 1);
        }
        // No child is aligned with the scroll position, so no week page is on screen.
        throw new AssertionError("no shown week");
    }

    static Intent next() {
        // Removes and returns the next started-activity intent recorded by the application's
        // shadow, or null when none is left. Tests loop on it to drop older intents.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    @Test
    public void showsTheSelectedDaysOrdersByTimeAndMarksDaysWithOrders() {
        TestServer.signIn("ord-day-list@test.ru", "secret1");
        // Tomorrow, unless today is Sunday (7), in which case yesterday; either way the day stays
        // in the shown week, so dayCell can find its cell.
        DateTime other = DateTime.now().getDayOfWeek() < 7 ? DateTime.now().plusDays(1) : DateTime.now().minusDays(1);
        // Created out of time order (15:00 before 09:30), so the expected "Анна,Борис" shows that
        // rows are sorted by time, not by creation.
        createOrder(token(), "Борис", TODAY + " 15:00", 1, "");
        createOrder(token(), "Анна", TODAY + " 09:30", 1, "");
        createOrder(token(), "Вера", ChatUtils.convertDate(other) + " 10:00", 1, "");
        MainActivity activity = openMain();
        RecyclerView list = list(activity);
        // Вера's order is on the other day, so only two rows are expected for today.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Анна,Борис", rows(list));

        View calendar = activity.findViewById(R.id.calendar_view);
        // Today's cell shows the count of its two orders.
        assertEquals("2", ((TextView) dayCell(calendar, DateTime.now()).findViewById(R.id.orderCount)).getText().toString());
        View otherCell = dayCell(calendar, other);
        assertEquals(View.VISIBLE, otherCell.findViewById(R.id.orderCount).getVisibility());
        // Tapping the other day's cell and idling the looper replaces the list with that day's
        // only order.
        otherCell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Вера", rows(list));
        // The header shows the picked day's number, a space and the month name from
        // ChatUtils.getMonthName.
        assertEquals(other.getDayOfMonth() + " " + ChatUtils.getMonthName(other.getMonthOfYear()),
                ((TextView) activity.findViewById(R.id.show_month_view)).getText().toString());
        // lyt_month switches the calendar from the week pager to the month pager.
        activity.findViewById(R.id.lyt_month).performClick();
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.month_view_pager).getVisibility());
        assertEquals(View.GONE, calendar.findViewById(R.id.week_view_pager).getVisibility());
    }

    @Test
    public void filtersByStatusAndChangesAnOrdersStatus() {
        TestServer.signIn("ord-statuses@test.ru", "secret1");
        createOrder(token(), "Новый", TODAY + " 10:00", 1, "");
        // Its id is kept so that the status change can be checked on the server.
        int readyId = createOrder(token(), "Готовый", TODAY + " 11:00", 6, "").get("id").getAsInt();
        MainActivity activity = openMain();
        RecyclerView list = list(activity);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        // The filter dialog's contsraint_order_ready option leaves only the order created with
        // status 6.
        activity.findViewById(R.id.statusFilter).performClick();
        clickInDialog(activity, R.id.contsraint_order_ready);
        assertEquals("Готовый", rows(list));
        activity.findViewById(R.id.statusFilter).performClick();
        // noFilter brings back both rows in time order.
        clickInDialog(activity, R.id.noFilter);
        assertEquals("Новый,Готовый", rows(list));

        // The second row's status card opens a StatusDialog. Choosing constraint_order_payed must
        // store status 10 on the server.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardView_status).performClick();
        clickInDialog(activity, R.id.constraint_order_payed);
        TestServer.idleUntil(() -> statusOnServer(readyId) == 10);
        // The row keeps its place and its status_text shows "Оплачен" once the list is rebound.
        TestServer.idleUntil(() -> rows(list).equals("Новый,Готовый")
                && ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status_text)).getText().toString().equals("Оплачен"));
    }

    /** The status the stand-in holds for an order of the signed-in account. */
    public static int statusOnServer(int orderId) {
        JsonObject query = new JsonObject();
        query.addProperty("authKey", token());
        query.addProperty("orderId", orderId);
        // The status is read from the "data" member of the orders/get reply as an int.
        return TestServer.post("orders/get", query).getAsJsonObject("data").get("status").getAsInt();
    }

    public static void clickInDialog(androidx.fragment.app.FragmentActivity activity, int id) {
        // The first idle lets a dialog opened by the preceding click be added. The id is clicked
        // in every added StatusDialog that has a view, and nothing is clicked when there is none.
        // The second idle runs the work that the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatusDialog && f.isAdded() && f.getView() != null) {
                f.getView().findViewById(id).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRowCallsWritesOnWhatsAppAndOpensTheSourceLink() {
        TestServer.signIn("ord-contacts@test.ru", "secret1");
        // The phone and the source link given in extra drive the row's contact buttons.
        createOrder(token(), "Клиент", TODAY + " 12:00", 1, "\"phone\":\"8 (900) 123-45-67\",\"source\":\"https://t.me/client\"");
        MainActivity activity = openMain();
        RecyclerView list = list(activity);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Called for its layout side effect, so that the holder at position 0 exists.
        rows(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        while (next() != null) ;

        // Older started intents were drained just above, so each next() call below returns the
        // intent started by the click before it.
        row.findViewById(R.id.lyt_call).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent keeps the phone exactly as it was entered.
        assertEquals("tel:8 (900) 123-45-67", dial.getDataString());
        row.findViewById(R.id.navigate_whatsapp).performClick();
        // The WhatsApp link carries only the phone's digits with the leading 8 replaced by 7, so
        // "8 (900) 123-45-67" becomes 79001234567.
        assertEquals("https://api.whatsapp.com/send?phone=79001234567&text=", next().getDataString());
        row.findViewById(R.id.lyt_chat).performClick();
        // lyt_chat opens the order's source link.
        assertEquals("https://t.me/client", next().getDataString());
        // Tapping the row itself opens CreateOrderActivity with the order passed as a Serializable
        // extra.
        row.findViewById(R.id.relative_order).performClick();
        Intent open = next();
        assertEquals(CreateOrderActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getSerializableExtra("order") != null);
    }

    @Test
    public void aPreOrdersAcceptChoosesItsStatusAndItsChatOpensTheSource() {
        TestServer.signIn("ord-preorder@test.ru", "secret1");
        // Two orders with status 5 are created; only the first has a source, so only its pre-order
        // chat button has somewhere to go.
        int preId = createOrder(token(), "Заявка", TODAY + " 10:00", 5, "\"source\":\"https://t.me/buyer\"").get("id").getAsInt();
        createOrder(token(), "Без ссылки", TODAY + " 11:00", 5, "");
        MainActivity activity = openMain();
        RecyclerView list = list(activity);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Заявка,Без ссылки", rows(list));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row without a source hides its pre-order chat button.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lyt_chat_preorder).getVisibility());
        while (next() != null) ;

        // The earlier intents were drained just above, so next() yields only what this tap
        // started.
        row.findViewById(R.id.lyt_chat_preorder).performClick();
        Intent chat = next();
        assertNotNull("the pre-order's chat opened nothing", chat);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://t.me/buyer", chat.getDataString());

        // Accepting the pre-order must show a StatusDialog rather than set a status directly.
        row.findViewById(R.id.linear_accept_preorder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("accepting shows no status choice", activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StatusDialog && f.isAdded()));
        // Choosing contsraint_order_ready stores status 6, and the row then shows "Готов" in the
        // same place.
        clickInDialog(activity, R.id.contsraint_order_ready);
        TestServer.idleUntil(() -> statusOnServer(preId) == 6);
        TestServer.idleUntil(() -> rows(list).equals("Заявка,Без ссылки")
                && ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status_text)).getText().toString().equals("Готов"));
    }
}
