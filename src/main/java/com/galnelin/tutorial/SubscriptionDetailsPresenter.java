/*
 * Sends the signed-in user's subscription changes to the backend through Retrofit, then records
 * the results in the Paper book named by AccountManager.getDBname(). The auth token stored there
 * under "authToken" goes into every request. subscribePayed edits the user data after a paid plan,
 * caches the returned user under "local_user", and on success chains activateSubscribe with type 1
 * or 2. activateSubscribe and subscribeOnline both end by posting a SubscribeEvent on the default
 * EventBus. Each request runs asynchronously, and any failure is passed to the view state's
 * showError.
 */
package com.galnelin.tutorial;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.events.SubscribeEvent;
import com.galnelin.model.ProfileResponse;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubscriptionDetailsPresenter extends MvpPresenter<TutorialView> {

    /**
     * Built once in the constructor and shared by all three request methods.
     */
    private ApiService apiService;
    /**
     * Read once, when the presenter is constructed, and used only by subscribePayed;
     * activateSubscribe and subscribeOnline read the token again at call time, so a token written
     * after construction reaches only those two.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");


    public SubscriptionDetailsPresenter() {

        // Lenient parsing lets Gson accept response bodies that are not strict JSON instead of
        // failing the conversion.
        Gson gson = new GsonBuilder().setLenient().create();

        // Request bodies carry the auth key, so only request lines are logged
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Each phase (connect, write, read) gets 10 seconds, and OkHttp may retry after some
        // connection failures before reporting onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);

    }

    /**
     * isConditer picks role "1" or "2" for active_subscribe. For example, isConditer=true with
     * days=90 sends role "1" and "90" for both subscribeData fields.
     */
    public void subscribePayed(boolean isConditer, int days) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        String role = isConditer ? "1" : "2";
        params.put("data[active_subscribe]", ChatUtils.toRequestBody(role));
        // A period of 0 means no period came back from the payment screen, so the subscribeData
        // fields are left out and only the role is sent.
        if (days != 0) {
            params.put("data[subscribeData][subscribe_days]", ChatUtils.toRequestBody(String.valueOf(days)));
            params.put("data[subscribeData][subscribe_end]", ChatUtils.toRequestBody(String.valueOf(days)));
        }
        // The second argument is passed as null. The callback runs after the response arrives,
        // which on Android Retrofit delivers on the main thread.
        apiService.editUserData(params, null).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Both a body and getSuccess() true are required; Retrofit gives a null body for
                // non-2xx responses.
                if (response.body() != null && response.body().getSuccess()) {
                    // The user is cached before activation is requested, so "local_user" holds the
                    // server's data even if activation later fails.
                    Paper.book(AccountManager.getDBname()).write("local_user", response.body().getUserData());
                    // The second request is chained only on success, with the same 1 or 2 choice
                    // that was sent as the role.
                    activateSubscribe(isConditer ? 1 : 2);
                } else {
                    getViewState().showError("Something wrong!");
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Any non-null response body counts as success; none of its fields are inspected.
     */
    public void activateSubscribe(int type) {

        String authToken = Paper.book(AccountManager.getDBname()).read("authToken");
        Map<String, RequestBody> params = new HashMap<>();
        String authKey = authToken;
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        params.put("data[type]", ChatUtils.toRequestBody(String.valueOf(type)));

        apiService.activateSubscribe(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {

                    // Listeners such as SubscriptionDetailsRuActivity react to this event by
                    // leaving for the main screen.
                    EventBus.getDefault().post(new SubscribeEvent(true));
                } else {
                    getViewState().showError("Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * type is fixed at 1 here. The purchase data and product id go to the server alongside the
     * auth token.
     */
    public void subscribeOnline(String purchaseData, String productId) {

        String authToken = Paper.book(AccountManager.getDBname()).read("authToken");
        Map<String, RequestBody> params = new HashMap<>();
        String authKey = authToken;
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        params.put("data[type]", ChatUtils.toRequestBody(String.valueOf(1)));
        params.put("data[purchaseData]", ChatUtils.toRequestBody(purchaseData));
        params.put("data[additionalParams][productId]", ChatUtils.toRequestBody(productId));

        // Both values are stored before the request is sent, so they stay stored whether the call
        // succeeds or fails.
        Paper.book(AccountManager.getDBname()).write("purchaseData", purchaseData);
        Paper.book(AccountManager.getDBname()).write("productId", productId);
        apiService.subscribeOnline(params).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.body() != null) {
                    UserData userData = response.body().getUserData();
                    // The same UserData is written under two keys, "user_data" and "local_user".
                    Paper.book(AccountManager.getDBname()).write("user_data", userData);
                    Paper.book(AccountManager.getDBname()).write("local_user", userData);
                    EventBus.getDefault().post(new SubscribeEvent(true));
                } else {
                    getViewState().showError("Error!");
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }
}
