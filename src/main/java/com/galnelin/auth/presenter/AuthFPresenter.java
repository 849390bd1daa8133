/*
 * Logs a user in against the API and, on success, loads and caches their profile before letting
 * the view proceed. auth posts the credentials. When the server accepts them, it wipes the
 * account's Paper book, stores the id, token and employee flag, and chains into getUserData.
 * getUserData reads that token back from the book to fetch the profile, caches it under two keys,
 * sets the current account and sends acceptEnter to the view. Every failing path reports through
 * showError instead.
 */
package com.galnelin.auth.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.auth.view.AuthFView;
import com.galnelin.model.ProfileResponse;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthFPresenter extends MvpPresenter<AuthFView> {

    /**
     * Lenient Gson lets the converter accept JSON that strict parsing would reject.
     */
    private Gson gson = new GsonBuilder().setLenient().create();
    private Retrofit retrofit;
    private ApiService apiService;

    /**
     * Builds the HTTP stack once per presenter: 10-second connect, write and read timeouts, retry
     * on connection failure, and BASIC logging of request and response lines.
     */
    public AuthFPresenter() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Meant to run after auth has stored a token; with no stored token it still sends the request,
     * with an empty authKey.
     */
    private void getUserData() {

        JsonObject reqData = new JsonObject();
        String authToken = "";
        if (Paper.book(AccountManager.getDBname()).read("authToken") != null) {
            authToken = Paper.book(AccountManager.getDBname()).read("authToken");
        }
        reqData.addProperty("authKey", authToken);
        // Copied into an effectively final local so the anonymous callback can capture it.
        String finalAuthToken = authToken;
        apiService.getUserData(reqData).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Retrofit leaves the body null for non-2xx responses, so HTTP errors land in the
                // generic error branch.
                if (response.body() != null) {
                    if (!response.body().getSuccess()) {
                        getViewState().showError("Something wrong!");
                    } else {
                        UserData userData = (response.body().getUserData());
                        // The phone field is overwritten with a fixed value before the profile is
                        // cached.
                        userData.setmPhone("7");
                        Paper.book(AccountManager.getDBname()).write("user_data", userData);
                        Paper.book(AccountManager.getDBname()).write("local_user", userData);
                        // The current account gets the token that was sent, not a value from the
                        // response.
                        AccountManager.getInstance().setCurrentAccount(userData.getId(), userData.getFullName(), finalAuthToken);
                        getViewState().acceptEnter();
                    }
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
     * Sends {"credentials":{"login":…,"password":…}}; the view hears back only through showError
     * or, once the profile request succeeds, acceptEnter.
     */
    public void auth(String login, String password) {
        JsonObject credentials = new JsonObject();
        JsonObject comment = new JsonObject();

        credentials.addProperty("login", login);
        credentials.addProperty("password", password);
        comment.add("credentials", credentials);

        apiService.auth(comment).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {

                    // A body with success false means the credentials were rejected, which gets a
                    // localized message unlike the other error paths.
                    if (!response.body().get("success").getAsBoolean()) {
                        getViewState().showError(R.string.wrong_credentials);
                    } else {
                        AccountManager.getInstance().setCurrentId(response.body().get("id").getAsInt());
                        // Wiping the book before the writes below ensures nothing cached for an
                        // earlier session survives; reversing the order would erase the new id and
                        // token.
                        Paper.book(AccountManager.getDBname()).destroy();
                        Paper.book(AccountManager.getDBname()).write("myId", response.body().get("id").getAsInt());
                        Paper.book(AccountManager.getDBname()).write("authToken", response.body().get("authKey").getAsString());
                        Paper.book(AccountManager.getDBname()).write("isEmployee", response.body().get("isEmployee").getAsBoolean());
                        Paper.book(AccountManager.getDBname()).write("accessType", response.body().get("isEmployee").getAsBoolean());
                        // getUserData reads authToken back from the book, so it must run after the
                        // write above.
                        getUserData();
                    }
                } else {
                    getViewState().showError("Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors, timeouts and conversion failures arrive here, and the
                // throwable's message is shown as is.
                getViewState().showError(t.getMessage());
            }
        });

    }


    /**
     * Posts {"authKey":…,"data":{"fcmToken":…}} to register the push token; the outcome is only
     * logged and never reaches the view.
     */
    private void sendRegistrationToServer() {
        JsonObject comment = new JsonObject();
        JsonObject params = new JsonObject();
        params.addProperty("authKey", (String) Paper.book(AccountManager.getDBname()).read("authToken", ""));
        comment.addProperty("fcmToken", ChatUtils.getFcmAuthToken());
        params.add("data", comment);

        apiService.saveFcm(params).enqueue(new Callback<JsonObject>() {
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
}
