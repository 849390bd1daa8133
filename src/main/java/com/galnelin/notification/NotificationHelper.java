/*
 * Schedules exact wake-up alarms that deliver an order's details to AlarmReceiver, and cancels
 * them again. Two static lists, loaded from Paper when the class is first used, pair each alarm's
 * request code with its action string at the same index. Both lists are written back when an alarm
 * is set. Cancelling rebuilds each PendingIntent from the same request code, action and target so
 * that AlarmManager can match it.
 */
package com.galnelin.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galnelin.AccountManager;
import com.galnelin.App;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class NotificationHelper {


    /**
     * Request codes of scheduled alarms, in the order they were added.
     */
    private static List<Integer> pendignId = Paper.book(AccountManager.getDBname()).read("alarms", new ArrayList<Integer>());
    /**
     * The action of each alarm, at the same index as its id, so that cancelling can match it. Ids
     * stored before actions were kept get no action.
     */
    private static List<String> pendingActions = Paper.book(AccountManager.getDBname()).read("alarm_actions", new ArrayList<String>(Collections.nCopies(pendignId.size(), (String) null)));

    /**
     * Parses date as the fire time in "yyyy-MM-dd H:mm" format, where the hour may have one or two
     * digits, and sets the alarm only if that time is still ahead.
     */
    public static void scheduleRepeatingRTCNotification(Context context, String date, String orderName, int orderId, String createdOrderDate, int pendInt) {

        if (date == null) return;

        Calendar calendar = Calendar.getInstance();
        Calendar calendarCreated = Calendar.getInstance();


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd H:mm");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd H:mm");
        // Clearing first means a failed parse leaves the calendar at the epoch. The future-time
        // check below rejects that, so no alarm is set.
        calendar.clear();
        calendarCreated.clear();

        try {
            calendar.setTime(simpleDateFormat.parse(date));
            calendarCreated.setTime(simpleDateFormat2.parse(createdOrderDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The pair is appended before the time check, so a past time is still kept in memory, but
        // it is written to storage only when an alarm is actually set.
        pendignId.add(pendInt);
        pendingActions.add(orderName + "/" + createdOrderDate + "_" + String.valueOf(orderId));

        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AlarmReceiver.class);
            // The action holds the message AlarmReceiver parses: name, '/', created date, '_', id.
            intent.setAction(pendingActions.get(pendingActions.size() - 1));

            PendingIntent pendingIntent = null;

            // The request code and action together keep the alarms for different orders distinct.
            pendingIntent = PendingIntent.getBroadcast(context, pendignId.get(pendignId.size() - 1), intent, PendingIntent.FLAG_IMMUTABLE);

            Paper.book(AccountManager.getDBname()).write("alarms", pendignId);
            Paper.book(AccountManager.getDBname()).write("alarm_actions", pendingActions);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Cancels the alarm for each stored entry. The lists and their stored copies are left
     * unchanged.
     */
    public static void cancelAlarmRTC() {

        if (pendignId.size() > 0) {

            for (int i = 0; i < pendignId.size(); i++) {

                AlarmManager alarmManager = (AlarmManager) App.getAppContext().getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(App.getAppContext(), AlarmReceiver.class);
                // The intent has to match the one used when scheduling, because AlarmManager finds
                // the alarm by comparing action, component and request code.
                intent.setAction(pendingActions.get(i));

                PendingIntent pendingIntent = null;

                pendingIntent = PendingIntent.getBroadcast(App.getAppContext(), pendignId.get(i), intent, PendingIntent.FLAG_IMMUTABLE);


                // A failure for one entry is logged and the loop moves on to the rest.
                try {
                    alarmManager.cancel(pendingIntent);
                    Log.e("sdfdsf", "Cancelling all pending intents");
                } catch (Exception e) {
                    Log.e("sdsdfds", "AlarmManager update was not canceled. " + e.toString());
                }
            }
        }
    }
}
