/*
 * Receives the exact alarms set for orders and turns each one into a high-priority notification
 * that opens CreateOrderActivity for that order. The alarm's action string carries the order name,
 * creation date and id. onReceive passes it to sendNotification, which looks the order up in the
 * orders list stored with Paper. Each alarm also starts an asynchronous refresh through
 * getAllOrdersFromApi, whose callback reschedules alarms, merges fresh orders into local storage
 * and flags the list for update. The Retrofit service is built on first use and kept on this
 * receiver object.
 */
package com.galnelin.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.apiservice.TimeoutInterceptor;
import com.galnelin.model.Order;
import com.galnelin.model.OrderResponse;
import com.galnelin.model.UserData;
import com.galnelin.orders.CreateOrderActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AlarmReceiver extends BroadcastReceiver {


    /**
     * Update cursor sent as dateFilters.update; it is reloaded from the stored lastDate on each
     * employee request.
     */
    String dateFromLasUpdate = "";
    private ApiService apiService;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("action_order_notification", String.valueOf(intent.getAction()));

        // Alarms set by NotificationHelper carry their payload in the action, so a broadcast
        // without one has nothing to show and is ignored.
        if (intent.getAction() != null) {
            sendNotification(intent.getAction(), context);
        }
    }


    // The message has the form "<order name>/<created date>_<order id>"
    private void sendNotification(String message, Context context) {
        Log.i("DEBUG", "NOTIFY alarm");
        NotificationManager notificationManager;
        // The refresh is only enqueued here and its result arrives later, so the lookup below
        // reads the orders that were stored before this alarm fired.
        getAllOrdersFromApi();
        int orderId;
        UserData userData;
        CharSequence contentText = context.getText(R.string.order_notification);
        userData = Paper.book(AccountManager.getDBname()).read("local_user");

        // The id is taken after the last underscore, so an order name containing '_' still parses.
        // For example, "Repair/D_42" gives 42. A non-numeric tail makes parseInt throw.
        String orderId2 = message.substring(message.lastIndexOf("_") + 1, message.length());
        orderId = Integer.parseInt(orderId2);
        List<Order> dateList = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>());
        Order order = null;
        // The first order with a matching id wins. If none matches, order stays null and is put
        // into the extra as null.
        for (Order orderForNot : dateList) {
            if (orderForNot.getId() == orderId) {
                order = orderForNot;
                break;
            }
        }

        int iconType = R.drawable.ic_push;

        PendingIntent contentIntent = null;


        // Every notification uses request code 111 with FLAG_UPDATE_CURRENT, so the same
        // PendingIntent is reused and its extras are replaced by the latest order.
        int code = 111;
        // isUser is "0" when the stored user has a non-empty profession, and "1" otherwise.
        contentIntent = PendingIntent.getActivity(App.getAppContext(), code, new Intent(App.getAppContext(), CreateOrderActivity.class).putExtra("order", order).putExtra("isFromPush", true).putExtra("isUser", userData.getProfession() != null && userData.getProfession().length() > 0 ? "0" : "1"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The message is split on the last '/' and the last '_'. For "Repair/D_42", the first line
        // is "Repair" and the second is the order_date text followed by "D".
        String textLine1 = message.substring(0, message.lastIndexOf("/"));
        String sendedDate = context.getString(R.string.order_date) + message.substring(message.lastIndexOf("/") + 1, message.lastIndexOf("_"));


        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationManager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID = "channel-01";
        // Notification channels exist from Android O onward. Registering the same id again on each
        // alarm leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel Name", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(App.getAppContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(iconType)
                .setContentTitle(contentText)
                .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setSound(notificationSound)
                .setContentIntent(contentIntent);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(contentText);
        inboxStyle.addLine(textLine1);
        inboxStyle.addLine(sendedDate);
        notificationBuilder.setStyle(inboxStyle);

        // Because the id is always 1, a new order alarm replaces the notification already shown
        // instead of adding another.
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Requests orders for the stored auth token. On success it reschedules alarms and merges the
     * result into local storage; failures are only logged.
     */
    public void getAllOrdersFromApi() {

        if (apiService == null) {
            initRetrofit();
        }

        String authToken = Paper.book(AccountManager.getDBname()).read("authToken");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authKey", authToken);

        UserData user = Paper.book(AccountManager.getDBname()).read("local_user");

        int countChats = 0;
        if (user.getEmployeeUserData() != null)
            countChats = user.getEmployeeUserData().getCount();

        String requestMethod = "orders/get-all";
        // Employees, and users whose employee data reports a non-zero count, use the employee
        // endpoint with an update filter. Everyone else gets the plain list with no date filter.
        if (Paper.book(AccountManager.getDBname()).read("isEmployee", false) || countChats != 0) {
            requestMethod = "employee-orders/get-all";
            JsonObject filters = new JsonObject();

            dateFromLasUpdate = Paper.book(AccountManager.getDBname()).read("lastDate", "");
            // With no stored lastDate, the filter starts from ChatUtils.getCalculatedDate with an
            // offset of -14, in the same datetime format the cursor uses.
            if (dateFromLasUpdate.isEmpty())
                dateFromLasUpdate = ChatUtils.getCalculatedDate("", "yyyy-MM-dd HH:mm:ss", -14);

            filters.addProperty("update", dateFromLasUpdate);
            jsonObject.add("dateFilters", filters);
        }


        apiService.getAllOrders(requestMethod, jsonObject).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {

                if (response.body() != null && response.body().getSuccess()) {
                    // The cursor moves to the current UTC time only after a successful reply, so a
                    // failed call asks again from the same point next time.
                    Paper.book(AccountManager.getDBname()).write("lastDate", ChatUtils.getUTCdatetimeAsString());

                    ChatUtils.setAlarmNotification(response.body().getData());
                    addNewOrdersToLocal(response.body().getData());
                } else {
                    Log.i("allOrderserror", response.toString());
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                Log.i("get orders:", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Merges by id: every local entry with a matching id is replaced, unmatched received orders
     * are appended, then orders with status 3 are dropped. For example, local [1, 2] and received
     * [2 with status 3, 5] give [1, 2, 5], then [1, 5].
     */
    private void addNewOrdersToLocal(List<Order> orders) {
        List<Order> ordersFromLocal = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>());
        List<Order> newOrders = new ArrayList<>(ordersFromLocal);

        for (Order order : orders) {
            boolean updated = false;
            for (int i = 0; i < newOrders.size(); i++) {
                if (order.getId() == newOrders.get(i).getId()) {
                    newOrders.set(i, order);
                    updated = true;
                }
            }
            if (!updated) {
                newOrders.add(order);
            }
        }

        // The merged list can only be empty when both the stored and received lists were empty, so
        // skipping the write then changes nothing.
        if (!newOrders.isEmpty()) {
            for (Iterator<Order> iterator = newOrders.iterator(); iterator.hasNext(); ) {
                Order order = iterator.next();
                if (order.getStatus() == 3) {
                    iterator.remove();
                }
            }

            Paper.book(AccountManager.getDBname()).write("orders", newOrders);
        }

        // This flag is set even when nothing changed, so it only signals that a refresh finished.
        Paper.book(AccountManager.getDBname()).write("needUpdateOrders", true);
    }

    /**
     * Lenient Gson accepts loosely formed JSON. Connect, write and read each have a 10-second
     * limit, and BASIC logging records only the request and response lines.
     */
    private void initRetrofit() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // logging
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        TimeoutInterceptor timeoutInterceptor = new TimeoutInterceptor();

        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(logging)
            .addInterceptor(timeoutInterceptor)
            .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiService = retrofit.create(ApiService.class);

    }

}
