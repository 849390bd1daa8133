/*
 * Robolectric tests of order reminders and order pushes. After the main screen loads orders,
 * alarms are scheduled. Calling AlarmReceiver directly with an alarm's intent posts notification
 * 1, whose content intent opens the order, and sets the needUpdateOrders flag that a later resume
 * of the main screen acts on. A push given to MyFirebaseMessagingService posts notification 1 and
 * refreshes the list. Each new reminder or push replaces notification 1, and the tests check that
 * its intent carries the new order's id and not the previous one's.
 */
package com.galnelin.orders;

import static com.galnelin.orders.OrderHistoryTest.TODAY;
import static com.galnelin.orders.OrderHistoryTest.createOrder;
import static com.galnelin.orders.OrderHistoryTest.list;
import static com.galnelin.orders.OrderHistoryTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.MyFirebaseMessagingService;
import com.galnelin.TestServer;
import com.galnelin.generalui.MainActivity;
import com.galnelin.model.Order;
import com.galnelin.notification.AlarmReceiver;
import com.galnelin.notification.NotificationHelper;
import com.google.firebase.messaging.RemoteMessage;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Order reminders (alarm, refresh, notification opening the order) and the order push. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @After
    public void closeAll() {
        // Screens opened through OrderHistoryTest.start are closed with the shared list.
        OrderHistoryTest.closeOpened();
    }

    @Test
    public void aReminderFiresRefreshesOrdersAndItsNotificationOpensTheOrder() throws Exception {
        TestServer.signIn("ord-reminder@test.ru", "secret1");
        String tomorrow = ChatUtils.convertDate(DateTime.now().plusDays(1));
        // The order is due tomorrow at 12:00, and its title and reminder time come from extra.
        int id = createOrder(token(), "Мария", tomorrow + " 12:00", 1,
                "\"order_title\":\"Торт\",\"date_notify_seller\":\"" + tomorrow + " 10:00\"").get("id").getAsInt();
        MainActivity activity = OrderHistoryTest.openMain();
        Context context = ApplicationProvider.getApplicationContext();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Loading orders on the main screen schedules two alarms.
        TestServer.idleUntil(() -> alarms.getScheduledAlarms().size() == 2);
        ShadowAlarmManager.ScheduledAlarm reminder = alarms.getScheduledAlarms().stream()
                .min((a, b) -> Long.compare(a.getTriggerAtMs(), b.getTriggerAtMs())).get();
        // The earliest alarm fires at the reminder time, parsed in the default time zone the same
        // way the date strings were built.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(tomorrow + " 10:00").getTime(), reminder.getTriggerAtMs());

        Intent fired = shadowOf(reminder.operation).getSavedIntent();
        // The action is title, "/", order date, "_", id, for example "Торт/" + tomorrow + "
        // 12:00_" + id.
        assertEquals("Торт/" + tomorrow + " 12:00_" + id, fired.getAction());
        // Created after the main screen has loaded, so only a refresh can bring this order into
        // the list.
        int olga = createOrder(token(), "Ольга", TODAY + " 09:00", 1, "").get("id").getAsInt();
        // The receiver is called directly with the saved intent instead of waiting for the alarm.
        new AlarmReceiver().onReceive(context, fired);
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // The second line of the notification's text shows the order date.
        assertEquals("Дата заказа: " + tomorrow + " 12:00", shown.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)[1].toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CreateOrderActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(id, ((Order) opens.getSerializableExtra("order")).getId());
        assertTrue(opens.getBooleanExtra("isFromPush", false));
        // The flag is read with false as its default, so the wait ends only once the receiver has
        // stored true.
        TestServer.idleUntil(() -> Paper.book(AccountManager.getDBname()).read("needUpdateOrders", false));
        // the next reminder's notification opens its own order, not the first one's
        new AlarmReceiver().onReceive(context, new Intent("/" + TODAY + " 09:00_" + olga));
        // The action built just above has an empty title before the slash. Its notification
        // replaces the first under id 1, and its intent must carry Ольга's order.
        Intent opensNext = shadowOf(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(olga, ((Order) opensNext.getSerializableExtra("order")).getId());

        // back on the main tab, the list shows what the reminder's refresh brought
        OrderHistoryTest.OPENED.get(OrderHistoryTest.OPENED.size() - 1).pause().resume();
        // Мария's order is for tomorrow, so today's list holds only Ольга after the refresh.
        TestServer.idleUntil(() -> OrderHistoryTest.rows(list(activity)).equals("Ольга"));
    }

    @Test
    public void anOrderPushShowsItsNotificationAndRefreshesTheList() {
        TestServer.signIn("ord-push@test.ru", "secret1");
        MainActivity activity = OrderHistoryTest.openMain();
        RecyclerView list = list(activity);
        // Created after the screen has loaded; the list stays empty until something refreshes it.
        int id = createOrder(token(), "Из push", TODAY + " 18:00", 1, "").get("id").getAsInt();
        assertEquals(0, list.getAdapter().getItemCount());

        Bundle data = new Bundle();
        data.putString("text", "Новый заказ");
        data.putString("id", String.valueOf(id));
        // The service is built and created, and then the message is passed to onMessageReceived
        // directly.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // (activities of earlier tests, still open, hear the broadcast too)
        TestServer.idleUntil(() -> OrderHistoryTest.rows(list).contains("Из push"));
        Context context = ApplicationProvider.getApplicationContext();
        // The push's notification also uses id 1.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CreateOrderActivity.class.getName(), opens.getComponent().getClassName());
        // Here the order id travels as the string extra order_id, not as a Serializable order.
        assertEquals(String.valueOf(id), opens.getStringExtra("order_id"));
        data.putString("id", String.valueOf(id + 1));
        // The same bundle with the next id is pushed again, so notification 1 is replaced.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Notification next = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // The new notification's intent carries the new id, not the previous push's extras.
        assertEquals(String.valueOf(id + 1), shadowOf(next.contentIntent).getSavedIntent().getStringExtra("order_id"));
    }

    @Test
    public void cancellingTheRemindersLeavesNoAlarm() {
        TestServer.signIn("ord-reminder-cancel@test.ru", "secret1");
        String tomorrow = ChatUtils.convertDate(DateTime.now().plusDays(1));
        createOrder(token(), "Мария", tomorrow + " 12:00", 1,
                "\"order_title\":\"Торт\",\"date_notify_seller\":\"" + tomorrow + " 10:00\"");
        OrderHistoryTest.openMain();
        Context context = ApplicationProvider.getApplicationContext();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Loading orders schedules two alarms, as in the first test.
        TestServer.idleUntil(() -> alarms.getScheduledAlarms().size() == 2);

        // (its lists also hold the ids and actions of earlier tests' reminders)
        NotificationHelper.cancelAlarmRTC();
        // Only alarms whose intent targets AlarmReceiver are counted, so an alarm aimed at any
        // other component may remain.
        assertEquals(0, alarms.getScheduledAlarms().stream().filter(a -> AlarmReceiver.class.getName()
                .equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).count());
    }
}
