/*
 * Handles incoming FCM pushes and token refreshes. A data message with a "chatId" key takes the
 * messenger path, which shows a chat notification unless the app is open and that chat or the chat
 * list is showing. Any other data message shows an order notification and sends the REQUEST_ACCEPT
 * local broadcast. A new token is saved in the default SharedPreferences. It is then posted to the
 * main API, and then to the messenger service using either the JWT cached by the app's JwtReceiver
 * or a freshly requested one. initRetrofit must run first in onNewToken, because it is the only
 * place that sets apiService and messengerApiService.
 */
package com.galnelin;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.apiservice.ApiService;
import com.galnelin.direct.accounts.connect.MessengerApiService;
import com.galnelin.generalui.MainActivity;
import com.galnelin.messenger.logic.OnHistoryUpdateListener;
import com.galnelin.messenger.logic.Utils;
import com.galnelin.model.Order;
import com.galnelin.model.chat.ChatDialog;
import com.galnelin.model.chat.MessengerRegistrationResponse;
import com.galnelin.orders.CreateOrderActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCM";
    private ApiService apiService;
    String dateFromLasUpdate = "";
    /**
     * Action of the local broadcast sent after each order push; the intent carries no extras.
     */
    public static final String REQUEST_ACCEPT = "broadcastUpdateUi";
    private Retrofit messengerRetrofit;
    /**
     * Stays null until onNewToken calls initRetrofit, and is replaced on every later token
     * refresh.
     */
    private MessengerApiService messengerApiService;
    /**
     * Set from getApplication() in handleMessengerMessage and sendRegistrationToProbizness;
     * processPush reads it on its worker thread.
     */
    App app;
    private LocalBroadcastManager broadcaster;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // The mere presence of the "chatId" key decides the route, whatever its value.
            if(remoteMessage.getData().containsKey("chatId")) {
                handleMessengerMessage(remoteMessage);
            } else {
                handleOrdersMessage(remoteMessage);
            }

            // Every data key is logged after handling, whichever path ran.
            for (String key : remoteMessage.getData().keySet()) {
                Log.i(TAG, "param " + key + ": " + remoteMessage.getData().get(key));
            }
        }
    }

    // Сообщение мессенджера: показываем уведомление, если этот чат сейчас не на экране
    private void handleMessengerMessage(RemoteMessage remoteMessage) {
        app = (App) getApplication();
        app.checkChatInit();

        // Surrounding quotes are stripped so the id can match the opened chat's id, e.g. "\"42\""
        // becomes "42".
        String chatId = remoteMessage.getData().get("chatId").replace("\"", "");
        boolean opennedChatId = app.getMessenger() != null &&
                app.getMessenger().getOpenedChat() != null && app.getMessenger().getOpenedChat().getChatId().equals(chatId);
        // For example, with the app open and chat 7 on screen, a push for chat 9 is shown, while a
        // push for chat 7 is suppressed. When the app is not open, every chat push is shown.
        if(!(app.isChatListOpened() || opennedChatId) || !app.isAppOpened()) {
            processPush(remoteMessage, false);
        }
    }

    // Показ уведомления о сообщении в чате (в отдельном потоке, аватарка грузится через Glide)
    private void processPush(RemoteMessage remoteMessage, boolean isChatConnected) {
        // The only caller passes false, so c is 1 and the badge count is the stored unread count
        // plus one.
        int c = isChatConnected ? 0 : 1;
        String chatId = remoteMessage.getData().get("chatId").replace("\"", "");

        // This runs on a new thread because Glide's submit().get() blocks until the bitmap loads.
        // The notification itself is posted back through ChatUtils.runOnUi.
        Runnable runnable = () -> {
            ChatDialog dialog = app.getChatDatabase().getChat(chatId);
            // Builds a log-only list of every stored chat as {id; avatar}.
            String chatList = "[";
            for(ChatDialog d: app.getChatDatabase().getAllChats()) {
                chatList += "{" + d.getId() + "; " + d.getAvatar() + "}; ";
            }
            chatList += "]";
            Log.i("FCM", "chats: " + chatList);
            if (dialog != null) {
                Log.i("FCM", "remote chat: " + dialog.getId());
                Bitmap bm = null;
                try {
                    // Loads the dialog's avatar as a circle-cropped bitmap, blocking this worker
                    // thread.
                    bm = Glide.with(getApplicationContext()).asBitmap()
                            .load(dialog.getAvatar())
                            .circleCrop()
                            .placeholder(R.drawable.avatar_placeholder)
                            .submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    // If the avatar load fails or is interrupted, the notification shows the layout's placeholder.
                    e.printStackTrace();
                }
                Bitmap finalBm = bm;
                ChatUtils.runOnUi(() -> Utils.showNotification(dialog.getUnreadCount() + c, dialog.getSenderName(),
                        remoteMessage.getData().get("text"), finalBm,
                        chatId, getPackageName(), getApplicationContext()));
            } else {
                // если чат не найден в локальной базе (chatDatabase), показываем уведомление после обновления истории
                app.getMessenger().setOnHistoryUpdateListener(new OnHistoryUpdateListener() {
                    @Override
                    public void onHistoryUpdated() {
                        // Looks the chat up again after the history refresh. In this path the
                        // count is fixed at 1 and the title comes from the push's "name" field
                        // rather than from the dialog.
                        ChatDialog dialog = app.getChatDatabase().getChat(chatId);
                        if (dialog != null) {
                            Bitmap bm = null;
                            try {
                                // подгружаем аватарку через Glide и показываем уведомление в таск-баре
                                bm = Glide.with(getApplicationContext()).asBitmap()
                                        .load(dialog.getAvatar())
                                        .circleCrop()
                                        .placeholder(R.drawable.avatar_placeholder)
                                        .submit().get();
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }
                            Bitmap finalBm = bm;
                            ChatUtils.runOnUi(() -> Utils.showNotification(1, remoteMessage.getData().get("name"), remoteMessage.getData().get("text"), finalBm,
                                    chatId, getPackageName(), getApplicationContext()));
                        } else {
                            // If the chat is still unknown after the refresh, the notification is
                            // shown without an avatar.
                            ChatUtils.runOnUi(() -> Utils.showNotification(1, remoteMessage.getData().get("name"), remoteMessage.getData().get("text"), null,
                                    chatId, getPackageName(), getApplicationContext()));
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });

            }
        };
        new Thread(runnable).start();
    }

    // Сообщение о заказе: уведомление и рассылка события обновления UI
    private void handleOrdersMessage(RemoteMessage remoteMessage) {
        // The push's "text" becomes the notification body, and its "id" decides which screen
        // opens.
        sendNotification(remoteMessage.getData().get("text"), remoteMessage.getData().get("id"));

        // Fires after the notification is posted so that listeners can refresh order data.
        broadcaster = LocalBroadcastManager.getInstance(getBaseContext());
        Intent intent = new Intent(REQUEST_ACCEPT);
        broadcaster.sendBroadcast(intent);

    }

    // Событие срабатывает при получении нового FCM токена (например, после переустановки приложения)
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        // Инициализируем Retrofit клиента, чтобы далее отправить FCM токен нашему сервису
        initRetrofit();

        // Сохраняем FCM токен
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // The token is stored under "FCM_AUTH_KEY" before any network call.
        editor.putString("FCM_AUTH_KEY", token);
        editor.apply();

        // Отправляем токен на сервис
        sendRegistrationToServer(token);


        /////////////////////////////////////////////////////////////////////////////////////
        // после получения токена посылаем его на Py (получение сообщений Py)
        /////////////////////////////////////////////////////////////////////////////////////

        sendRegistrationToProbizness(token);

    }


    private void sendRegistrationToProbizness(String token) {
        app = (App) getApplication();
        // The JWT cached by the app's JwtReceiver may be null, which leads to the request branch
        // below.
        sendRegistrationToProbizness(token, app.getJwtReceiver().getJwt());
    }

    private void sendRegistrationToProbizness(String token, String jwt) {

        // Sends directly only when an "authToken" is stored and a non-empty JWT is known. Otherwise
        // a new JWT is requested first.
        if ((Paper.book(AccountManager.getDBname()).read("authToken") != null) && jwt != null && !jwt.isEmpty()) {
            JsonObject body = new JsonObject();
            body.addProperty("access_token", jwt);
            body.addProperty("fcm_token", token);

            // The reply and any failure are ignored.
            messengerApiService.sendFCMToken(body).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    response.isSuccessful();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        } else {
            getJwtToken(token);
        }

    }

    // метод для получения JWT токена, сделано для регистрации в Py пользователя
    private void getJwtToken(String token) {
        // Sends the stored "authToken" as "authkey" (JSON null if absent). A reply with a body
        // passes the new JWT back to the two-argument sendRegistrationToProbizness. Failures and
        // empty bodies end the flow with nothing logged.
        JsonObject body = new JsonObject();
        body.addProperty("authkey", (String) Paper.book(AccountManager.getDBname()).read("authToken"));
        messengerApiService.registerMessenger(body).enqueue(new Callback<MessengerRegistrationResponse>() {
            @Override
            public void onResponse(Call<MessengerRegistrationResponse> call, Response<MessengerRegistrationResponse> response) {
                if (response.body() != null) {
                    String jwt = response.body().getMessage().getAccess_token();
                    sendRegistrationToProbizness(token, jwt);
                }
            }

            @Override
            public void onFailure(Call<MessengerRegistrationResponse> call, Throwable t) {
            }
        });
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    // TODO объединить всё в одном месте
    private void initRetrofit() {
        // Unlike JwtReceiver, this Gson has no number adapters and the timeouts are 10 seconds.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        // Both service fields are reassigned on each call, so earlier instances are dropped.
        apiService = retrofit.create(ApiService.class);

        // Для мессенджера
        messengerRetrofit = new Retrofit.Builder()
                .baseUrl(Const.messengerUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        messengerApiService = messengerRetrofit.create(MessengerApiService.class);
    }

    /**
     * Persist token to the app server.
     *
     * @param token The new token.
     */

    private void sendRegistrationToServer(String token) {
        JsonObject data = new JsonObject();
        JsonObject body = new JsonObject();
        // Reads the stored "authToken" and sends an empty string when it is absent. Body shape:
        // {"authKey": ..., "data": {"fcmToken": token}}.
        body.addProperty("authKey", Paper.book(AccountManager.getDBname()).read("authToken") != null ? (String) Paper.book(AccountManager.getDBname()).read("authToken") : "");
        data.addProperty("fcmToken", token);
        body.add("data",data);
        // The reply is only logged, on success with a body or on failure.
        apiService.saveFcm(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    Log.i("fcm_success: ", call.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("fcm_error:", call.toString());
            }
        });
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, String orderId) {
        Log.i("DEBUG" , "NOTIFY");
        // MainActivity opens by default; a non-empty orderId opens CreateOrderActivity instead.
        // The "order_id" extra is added either way, even when it is null.
        Intent intent = new Intent(this, MainActivity.class);

        if (orderId != null && !orderId.isEmpty()) {
            intent = new Intent(this, CreateOrderActivity.class);
        }

        final int sdkVersion = Build.VERSION.SDK_INT;
        intent.putExtra("order_id", orderId);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(App.getAppContext(), "channel-01")
                .setContentTitle("Acme Hub")
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.ic_push_logo)
                .setContentIntent(pendingIntent);
        // This PendingIntent replaces the one set above as the content intent. Because it uses
        // request code 0 with FLAG_UPDATE_CURRENT, each push's extras overwrite the previous ones.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(App.getAppContext());
        stackBuilder.addNextIntent(intent);
        PendingIntent pi = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pi);

        // The fixed notification id 1 means each order push replaces the previous order
        // notification.
        notificationManager.notify(1, notificationBuilder.build());
    }

    private void scheduleJob() {
    }


    /**
     * Merges the incoming orders into the stored "orders" list by id: matches are replaced in
     * place, new ids are appended, and then orders with status 3 are dropped. For example, stored
     * [1, 2] plus incoming [2', 5] gives [1, 2', 5]; if 2' has status 3 the result is [1, 5]. When
     * the merged list ends up empty, the stored list is not rewritten. "needUpdateOrders" is set
     * to true in every case.
     */
    private void addNewOrdersToLocal(List<Order> orders) {
        // Falls back to an empty list when nothing is stored, and the copy below is what gets
        // edited.
        List<Order> orderList = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());
        List<Order> local = new ArrayList<>(orderList);
        for (Order order : orders) {
            boolean changed = false;
            for (int i = 0; i < local.size(); i++) {
                // Every stored entry with the same id is replaced, not only the first match.
                if (order.getId() == (local.get(i).getId())) {
                    local.set(i, order);
                    changed = true;
                }
            }
            if (!changed) {
                local.add(order);
            }
        }

        // Убираем заказы со статусом 3
        if (!local.isEmpty()) {
            Iterator<Order> iter = local.iterator();
            while (iter.hasNext()) {
                Order str = iter.next();
                if (str.getStatus() == 3) {
                    iter.remove();
                }
            }
            Paper.book(AccountManager.getDBname()).write("orders", local);
        }
        Paper.book(AccountManager.getDBname()).write("needUpdateOrders", true);
    }
}
