/*
 * Robolectric tests cover the main screen after sign-in: the drawer header and stored role, the
 * subscription gate on the bottom tabs, drawer menu items, back navigation to the orders tab, the
 * unread badge driven by a local broadcast, the team list in the drawer, the no-access screen for
 * an employee of an owner without a subscription, and the attention dialog. Accounts,
 * subscriptions and employees are prepared on the server through TestServer. Screens are opened
 * with open, which waits for the orders fragment, and started activities are read back with next.
 * The static helpers are also used by the other test classes.
 */
package com.galnelin.generalui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.FreshState;
import com.galnelin.R;
import com.galnelin.TestServer;
import com.galnelin.model.UserData;
import com.galnelin.orders.EmployeesOrderAcrivity;
import com.galnelin.orders.NoActiveSubscribeEmplyeer;
import com.galnelin.settings.SettingsActivity;
import com.galnelin.settings.employer.EmployerActivity;
import com.galnelin.subscription.SubscriptionActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen: its orders tab, the tabs' subscription gate, the drawer, the badge, the team. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshStorage() {
        FreshState.reset();
    }

    /**
     * Takes the next started-activity intent off the queue Robolectric keeps, so successive calls
     * return successive starts and null once none are left.
     */
    static Intent next() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /** Opens the main screen and waits for the profile to come back with the orders tab. */
    static MainActivity open() {
        // setup() runs the activity through create, start and resume before waiting.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The orders fragment appears only after the profile request returns, so open idles until
        // its tag is found.
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment") != null);
        return activity;
    }

    /** Test code alone sets the stand-in's subscription flag (the app never makes itself paid). */
    public static void setSubscription(String authKey, int active) {
        // The active level is sent as a string under "type"; tests here pass 2 to unlock the gated
        // tabs and the team list.
        JsonObject data = new JsonObject();
        data.addProperty("type", String.valueOf(active));
        JsonObject body = new JsonObject();
        body.addProperty("authKey", authKey);
        body.add("data", data);
        // The request is sent with the given authKey, so it changes only that account.
        TestServer.post("profile/activate-subscribe", body);
    }

    /**
     * Reads the signed-in account's auth token from its own book.
     */
    static String token() {
        return Paper.book(AccountManager.getDBname()).read("authToken");
    }

    @Test
    public void opensWithTheOrdersTab() {
        UserData user = TestServer.signIn("main@test.ru", "secret1");
        MainActivity activity = open();

        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(user.getFullName(), ((TextView) nav.getHeaderView(0).findViewById(R.id.name)).getText().toString());
        assertEquals("main@test.ru", ((TextView) nav.getHeaderView(0).findViewById(R.id.email)).getText().toString());
        // A freshly signed-in owner has employeeRole 0 stored.
        assertEquals(Integer.valueOf(0), Paper.book(AccountManager.getDBname()).read("employeeRole"));
        // the messenger registers with the device's push token and gets its JWT
        TestServer.idleUntil(() -> ((App) activity.getApplication()).getJwtReceiver().getJwt() != null);
    }

    @Test
    public void withoutSubscriptionOtherTabsLeadToTheSubscriptionScreen() {
        TestServer.signIn("unpaid@test.ru", "secret1");
        MainActivity activity = open();
        ((BottomNavigationViewEx) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_clients);
        // Without a subscription, the clients tab starts the subscription screen and never adds
        // ClientsFragment.
        assertEquals(SubscriptionActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("ClientsFragment"));
    }

    @Test
    public void withSubscriptionTabsAndDrawerOpenTheirScreens() {
        TestServer.signIn("paid@test.ru", "secret1");
        setSubscription(token(), 2);
        MainActivity activity = open();

        ((BottomNavigationViewEx) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_clients);
        // The fragment change is posted, so the looper is idled before the test looks for
        // ClientsFragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ClientsFragment"));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's handler just as a tap would, and each
        // handler starts its own screen.
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_add_employer, 0);
        assertEquals(EmployerActivity.class.getName(), next().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_subscribe, 0);
        assertEquals(SubscriptionActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backFromAnotherTabReturnsToTheOrdersTab() {
        TestServer.signIn("back@test.ru", "secret1");
        setSubscription(token(), 2);
        MainActivity activity = open();
        BottomNavigationViewEx tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.action_clients);
        shadowOf(Looper.getMainLooper()).idle();

        // Back on a non-orders tab selects the orders tab again and keeps the activity open.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.action_main, tabs.getSelectedItemId());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("OrderHistoryFragment"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theUnreadBadgeFollowsTheBroadcast() {
        TestServer.signIn("badge@test.ru", "secret1");
        MainActivity activity = open();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);

        // The "update_message" broadcast carries an unread count: 3 shows the direct tab's badge
        // with the number 3, and 0 hides the badge.
        broadcasts.sendBroadcast(new Intent("update_message").putExtra("unread_count", 3));
        shadowOf(Looper.getMainLooper()).idle();
        BadgeDrawable badge = ((BottomNavigationViewEx) activity.findViewById(R.id.bottom_navigation)).getBadge(R.id.action_direct);
        assertTrue(badge.isVisible());
        assertEquals(3, badge.getNumber());

        broadcasts.sendBroadcast(new Intent("update_message").putExtra("unread_count", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(badge.isVisible());
    }

    @Test
    public void theDrawerListsTheTeamAndOpensAnEmployeesOrders() {
        TestServer.signIn("team-owner@test.ru", "secret1");
        setSubscription(token(), 2);
        // The role is passed as the string "4", and the new employee's id is kept for the check
        // below.
        int employeeId = createEmployee(token(), "team-member@test.ru", "4");
        // signed in again, the stored profile already holds the team subscription, whichever of
        // the screen's two requests answers first
        TestServer.signIn("team-owner@test.ru", "secret1");
        MainActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.employee_list);
        // The team list loads asynchronously; it should reach one row for the one employee.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        // Layout makes the row exist, and clicking it opens that employee's orders.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(EmployeesOrderAcrivity.class.getName(), next().getComponent().getClassName());
        // The chosen employee's id is stored in the owner's book for the next screen, and the main
        // screen finishes itself.
        assertEquals(Integer.valueOf(employeeId), Paper.book(AccountManager.getDBname()).read("employeeId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDrawerShowsTheTeamOnceTheFirstEmployeeIsAdded() {
        TestServer.signIn("first-team@test.ru", "secret1");
        setSubscription(token(), 2);
        TestServer.signIn("first-team@test.ru", "secret1");
        // The controller is kept so the same screen can later be paused and resumed.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View team = screen.get().findViewById(R.id.view_employees);
        // With no employees yet, the team section ends up hidden.
        TestServer.idleUntil(() -> team.getVisibility() == View.GONE);

        createEmployee(token(), "first-team-member@test.ru", "4");
        screen.pause().resume(); // back from the employees screen
        RecyclerView list = screen.get().findViewById(R.id.employee_list);
        // After the resume the list reaches one row, and the hidden section becomes visible again.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, team.getVisibility());
    }

    @Test
    public void anEmployeeWhoseTeamSubscriptionEndedIsShownNoAccess() {
        TestServer.signIn("lapsed-owner@test.ru", "secret1");
        // No subscription is set for this owner, unlike in the team tests.
        createEmployee(token(), "lapsed-member@test.ru", "4");
        // createEmployee gave the member the password "member1".
        TestServer.signIn("lapsed-member@test.ru", "member1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For this member the main screen closes itself and starts the no-access screen.
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(NoActiveSubscribeEmplyeer.class.getName(), next().getComponent().getClassName());

        NoActiveSubscribeEmplyeer noAccess = Robolectric.buildActivity(NoActiveSubscribeEmplyeer.class).setup().get();
        // The back button finishes the no-access screen.
        noAccess.findViewById(R.id.back).performClick();
        assertTrue(noAccess.isFinishing());
    }

    @Test
    public void theAttentionDialogClosesWithOk() {
        TestServer.signIn("attention@test.ru", "secret1");
        MainActivity activity = open();
        activity.showAttentionDialog();
        // Showing the dialog commits a fragment transaction, so the looper is idled before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        AttentionDialog dialog = null;
        // The dialog is found by its type among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AttentionDialog) dialog = (AttentionDialog) f;
        }
        dialog.getDialog().findViewById(R.id.constraint_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the OK click and an idle, the dialog fragment is no longer added.
        assertFalse(dialog.isAdded());
    }

    /** An employee of the signed-in owner with the password "member1"; returns its id. */
    public static int createEmployee(String ownerKey, String email, String role) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("name", "Сотрудник");
        credentials.addProperty("password", "member1");
        // The role string is sent as "employee" inside the credentials.
        credentials.addProperty("employee", role);
        JsonObject body = new JsonObject();
        body.addProperty("authKey", ownerKey);
        body.add("credentials", credentials);
        // Returns the id from the response's "data" object, which the drawer test compares with
        // the stored employeeId.
        return TestServer.post("employee/create-employee", body).getAsJsonObject("data").get("id").getAsInt();
    }
}
