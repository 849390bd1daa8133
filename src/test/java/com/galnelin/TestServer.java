package com.galnelin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnelin.model.ProfileResponse;
import com.galnelin.model.UserData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import stubserver.StubServer;

/**
 * Shared test harness. Registered as a Robolectric lifecycle plugin (META-INF/services), so before each
 * test's Application is made: the stand-in backend runs (once per JVM; an existing server.url is reused)
 * and retrofit2.Platform is initialised as on a device, so Retrofit calls back on the main looper.
 */
public final class TestServer implements TestEnvironmentLifecyclePlugin {

    private static final OkHttpClient HTTP = new OkHttpClient();

    @Override
    public void onSetupApplicationState() {
        if (System.getProperty("server.url") == null) System.setProperty("server.url", StubServer.start(0));
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** POSTs a JSON body to the main API (e.g. "auth/login") and returns the reply. */
    public static JsonObject post(String path, JsonObject body) {
        Request request = new Request.Builder().url(Const.apiUrl() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"credentials": {"login": email, "password": password}} as the login screen sends it. */
    public static JsonObject login(String email, String password) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("login", email);
        credentials.addProperty("password", password);
        JsonObject body = new JsonObject();
        body.add("credentials", credentials);
        return post("auth/login", body);
    }

    /**
     * Registers the user on the stand-in (if new), logs in and stores the session the way AuthFPresenter
     * does, so a screen opened next is signed in. Returns the stored local_user.
     */
    public static UserData signIn(String email, String password) {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("name", email.substring(0, email.indexOf('@')));
        credentials.addProperty("password", password);
        JsonObject registration = new JsonObject();
        registration.add("credentials", credentials);
        post("auth/registration", registration);
        JsonObject auth = login(email, password);
        int id = auth.get("id").getAsInt();
        String token = auth.get("authKey").getAsString();
        JsonObject key = new JsonObject();
        key.addProperty("authKey", token);
        UserData user = new Gson().fromJson(post("profile/get-data", key), ProfileResponse.class).getUserData();
        user.setmPhone("7");
        AccountManager.getInstance().setCurrentId(id);
        Paper.book(AccountManager.getDBname()).destroy();
        Paper.book(AccountManager.getDBname()).write("myId", id);
        Paper.book(AccountManager.getDBname()).write("authToken", token);
        Paper.book(AccountManager.getDBname()).write("isEmployee", auth.get("isEmployee").getAsBoolean());
        Paper.book(AccountManager.getDBname()).write("accessType", auth.get("isEmployee").getAsBoolean());
        Paper.book(AccountManager.getDBname()).write("user_data", user);
        Paper.book(AccountManager.getDBname()).write("local_user", user);
        AccountManager.getInstance().setCurrentAccount(id, user.getFullName(), token);
        return user;
    }

    /** Runs the main looper (with short sleeps for the network) until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
