/*
 * Application class that starts the process-wide services and owns the per-account chat state.
 * onCreate initialises Joda time, then Paper, then AccountManager, whose constructor needs Paper
 * and calls back into switchChatDatabase. It then registers the two notification channels.
 * checkChatInit creates the WebSocket messenger for the logged-in user, on top of the current Room
 * database. checkFcm then obtains a Firebase token, exchanges it for a JWT through JwtReceiver and
 * connects. Process lifecycle callbacks keep isAppOpened current and pass it on to the messenger.
 * onTrimMemory flags a background history update for accounts with employer data.
 */
package com.galnelin;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnelin.messenger.logic.WebSocketMessenger;
import com.galnelin.messenger.room.ChatDatabase;
import com.galnelin.messenger.room.DialogDao;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

public class App extends MultiDexApplication implements LifecycleObserver {

    private static Context appContext;

    public static final String channelId = "channel-01";
    public static final String channelName = "Channel Name";
    public static final String messengerChannelId = "messenger-channel";
    public static final String messengerChannelName = "messanger notifications";

    /**
     * One shared Gson with default settings, reachable statically from anywhere.
     */
    public final static Gson gson = new GsonBuilder()
            .create();

    /**
     * Null until initChat runs; closeWebSocketMessanger sets it back to null so the next
     * checkChatInit builds a fresh one.
     */
    WebSocketMessenger messenger;


    /**
     * Its state decides whether checkFcm starts a new token request or reuses a JWT it already
     * holds.
     */
    private JwtReceiver jwtReceiver = new JwtReceiver();

    private boolean isAppOpened = false;
    /**
     * Null until switchChatDatabase runs, so getChatDatabase and initChat require an account to
     * have been set first.
     */
    private ChatDatabase database = null;

    public DialogDao getChatDatabase() {
        return database.getDao();
    }

    /**
     * The previous database is closed before the new one is built. Each account gets its own file,
     * e.g. id 42 opens "chatDatabase42", with the 1-to-2 migration registered.
     */
    protected void switchChatDatabase(int id){
        Log.i("accounts","setup db "+id);
        if(database!=null) database.close();
        database = Room.databaseBuilder(this,
                ChatDatabase.class, "chatDatabase"+id)
                .addMigrations(ChatDatabase.MIGRATION_1_2)
                .build();
    }

    public JwtReceiver getJwtReceiver() {
        return jwtReceiver;
    }

    /**
     * The disconnect happens before the reference is dropped, and the stored JWT is reset through
     * resetJwt.
     */
    public void closeWebSocketMessanger(){
        if(messenger!=null) messenger.disconnect();
        jwtReceiver.resetJwt();
        messenger = null;
    }
    /**
     * Reads local_user from the current account's book, so a logged-in user must exist. The new
     * messenger is given the current foreground flag because lifecycle events before its creation
     * never reached it.
     */
    public WebSocketMessenger initChat(){
        UserData user = Paper.book(AccountManager.getDBname()).read("local_user");
        int userId = user.getId();
        Log.i("accounts","init chat"+userId);
        messenger = new WebSocketMessenger(this, userId, getChatDatabase());
        if(isAppOpened) messenger.setAppOpened(true);
        return messenger;
    }

    public WebSocketMessenger getMessenger() {
        Log.i("app","messenger is null "+(messenger==null));
        return messenger;
    }

    private boolean isChatListOpened = false;

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        appContext = this;
        Paper.init(this);
        AccountManager.init(this);

        // Written to the default book, not the per-account one.
        Paper.book().write("app_open", true);
        // Registers this object so the ON_START and ON_STOP handlers below receive process-wide
        // foreground changes.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // getting the notification manager
        NotificationManager mNotificationManager = (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel messangerNotificationChannel = new NotificationChannel(messengerChannelId,
                    messengerChannelName, NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager.createNotificationChannel(chan);
            mNotificationManager.createNotificationChannel(messangerNotificationChannel);
        }
    }


    /**
     * Does nothing unless isLoggedIn holds. An existing messenger is kept, and checkFcm runs
     * either way to get it connected.
     */
    public void checkChatInit(){
        Log.i("app","checkChatInit: ");
        if(AccountManager.isLoggedIn()) {
            if(getMessenger()==null)
                initChat();
            checkFcm();
        }
    }

    private void checkFcm(){
        // Only in the NONE state is a new Firebase request started; prepareGettngJwt is called
        // before the asynchronous call begins.
        if (jwtReceiver.getState() == JwtReceiver.FcmSendState.NONE) {
            jwtReceiver.prepareGettngJwt();
            // Captured now so the callback can tell whether the messenger was replaced or cleared
            // while the request was in flight.
            final WebSocketMessenger requestedFor = messenger;
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        Log.i("FCM", "complete");
                        // On failure the error is logged and nothing further happens here; no
                        // retry is scheduled.
                        if (!task.isSuccessful()) {
                            Log.w("FCM", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        // The token is sent to the server and then used for the JWT request.
                        jwtReceiver.sendRegistrationToServer(token);

                        jwtReceiver.requestJWTtoken(token, new JwtReceiver.JwtCallback() {
                            @Override
                            public void onJwtGot(String jwt) {
                            // Connects only if the messenger is still the one the request
                            // started for.
                            if (requestedFor != null && requestedFor == messenger)
                                messenger.connect(jwt);
                            }

                            @Override
                            public void onError(String message) {
                                Log.i("FCM", "onError: error getting fcm");
                            }
                        });
                    });
        } else {
            // Reuses a JWT already held; if none is available yet, no connection attempt is made.
            if(jwtReceiver.getJwt()!=null)
                messenger.connect(jwtReceiver.getJwt());
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onTrimMemory(int level) {
        // Both values come from the current account's book; employers defaults to an empty list,
        // so only stored data can trigger the flag.
        final boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        final List<Object> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        // Both handled levels set the same updateBack flag, and only for an employee or an account
        // with at least one employer.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // app is in background. need to update history
            if(isEmployee || employers.size()>0)
                Paper.book(AccountManager.getDBname()).write("updateBack", true);
        }

        if (level == TRIM_MEMORY_COMPLETE) {
            // app is in background. need to update history
            if(isEmployee || employers.size()>0)
                Paper.book(AccountManager.getDBname()).write("updateBack", true);
        }

        super.onTrimMemory(level);
    }

    /**
     * Keeps the flag so a messenger created later starts with the right state in initChat.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForegrounded() {
        isAppOpened = true;
        if(messenger!=null) {
            messenger.setAppOpened(true);
        }
        Log.i("debug", "App in foreground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackground() {
        isAppOpened = false;
        if(messenger!=null) messenger.setAppOpened(false);
        Log.i("debug", "App in background");
    }

    public boolean isAppOpened() {
        return isAppOpened;
    }

    public boolean isChatListOpened() {
        return isChatListOpened;
    }

    /**
     * Only stored here; other code reads it back through isChatListOpened.
     */
    public void setChatListOpened(boolean chatListOpened) {
        isChatListOpened = chatListOpened;
    }
}
