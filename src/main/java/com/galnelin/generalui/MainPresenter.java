/*
 * Builds one Retrofit ApiService in the constructor and sends every result to MainView through
 * Moxy's view state. Each call reads the current account's Paper book through
 * AccountManager.getDBname() when it runs, and every request carries an authKey. Server answers
 * are written to that book before the view is told, so the fallback branches show the last stored
 * copy. Only the employee-list and subscription callbacks honour updateCancelFlag.
 */
package com.galnelin.generalui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.EmployerResponse;
import com.galnelin.model.EmployerSubscribe;
import com.galnelin.model.OrderResponse;
import com.galnelin.model.ProfileResponse;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads the profile and the employees for the main screen, reports store purchases, and checks
 * an employee's team subscription. Answers that arrive while the screen is stopped are dropped.
 */
public class MainPresenter extends MvpPresenter<MainView> {

    /**
     * Built once per presenter. Calls are enqueued, so on Android Retrofit delivers the callbacks
     * on the main thread.
     */
    private ApiService apiService;
    private boolean updateCancelFlag = false;

    public MainPresenter() {
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, write and read each give up after ten seconds, and OkHttp may retry a failed
        // connection before onFailure runs.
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

    public void setUpdateCancelFlag(boolean updateCancelFlag) {
        this.updateCancelFlag = updateCancelFlag;
    }

    /**
     * Read on each call, so a request made after an account switch carries the new account's key.
     */
    private JsonObject authBody() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", (String) Paper.book(AccountManager.getDBname()).read("authToken", ""));
        return body;
    }

    /**
     * Refreshes the stored profile (and the employee role the order screens read). Without an
     * answer the stored profile is shown, flagged as an error so no store check runs.
     */
    public void getUserData() {
        apiService.getUserData(authBody()).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Success needs both a parsed body and a true success flag; anything else,
                // including an HTTP error, falls back to the stored profile.
                if (response.body() != null && response.body().getSuccess()) {
                    UserData userData = response.body().getUserData();
                    userData.setmPhone("7");
                    // The same profile goes under two keys, and "local_user" is the one the
                    // fallback branches read.
                    Paper.book(AccountManager.getDBname()).write("user_data", userData);
                    Paper.book(AccountManager.getDBname()).write("local_user", userData);
                    Paper.book(AccountManager.getDBname()).write("employeeRole", userData.getEmployeeUserData().getRole());
                    getViewState().showOrderFragment(userData, false);
                } else {
                    // Shows the profile stored by an earlier run; if none was ever stored, read
                    // returns null and the view receives null.
                    getViewState().showOrderFragment(Paper.book(AccountManager.getDBname()).read("local_user"), true);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getViewState().showOrderFragment(Paper.book(AccountManager.getDBname()).read("local_user"), true);
            }
        });
    }

    /**
     * Stores the team under "employers" for the drawer; without an answer the stored list is shown.
     */
    public void getEmployers() {
        apiService.getEmployers(authBody()).enqueue(new Callback<EmployerResponse>() {
            @Override
            public void onResponse(Call<EmployerResponse> call, Response<EmployerResponse> response) {
                // Checked before any write, so a dropped answer also leaves the stored list
                // unchanged.
                if (updateCancelFlag) return;
                // A null data list is not written, so it cannot wipe the stored team.
                if (response.body() != null && response.body().getSuccess() && response.body().getData() != null) {
                    Paper.book(AccountManager.getDBname()).write("employers", response.body().getData());
                }
                // Always read back from the book, so the success and the failed-update cases show
                // the same source; with nothing stored the view gets an empty list.
                getViewState().showEmployerList(Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<UserData>()));
            }

            @Override
            public void onFailure(Call<EmployerResponse> call, Throwable t) {
                if (updateCancelFlag) return;
                getViewState().showEmployerList(Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<UserData>()));
            }
        });
    }

    /**
     * An employee works under the team's subscription, which comes with the team's orders: unless
     * it is hidden, active, or in a trial with days left, it has ended (the order list's rule).
     * Nothing else here can answer showEndSubscribtion, and no queue of requests exists anywhere.
     */
    public void updateApiQueue(String authToken) {
        // Only accounts stored with isEmployee true make the request; the default false covers
        // accounts that never stored the flag.
        if (!Paper.book(AccountManager.getDBname()).read("isEmployee", false)) return;
        JsonObject body = new JsonObject();
        body.addProperty("authKey", authToken);
        apiService.getAllOrders("employee-orders/get-all", body).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                // Without a subscription part nothing reaches the view.
                if (updateCancelFlag || response.body() == null || response.body().getEmployerSubscribe() == null) return;
                EmployerSubscribe subscribe = response.body().getEmployerSubscribe();
                // Example: hidden 0, active 0, block 0 and trial days 0 give true (ended); the
                // same values with 5 trial days give false; active 2 gives false whatever the
                // trial values are.
                getViewState().showEndSubscribtion(subscribe.getHiddedSubscribe() != 1
                        && subscribe.getActiveSubscribe() != 1 && subscribe.getActiveSubscribe() != 2
                        && (subscribe.getBloackTrial() == 1 || subscribe.getTrailDays() == 0));
            }

            // A failed request leaves the view as it is.
            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Reports a store subscription to the server, then the screen re-reads the stored profile.
     */
    public void subscribeOnline(String purchaseData, String productId) {
        Map<String, RequestBody> params = new HashMap<>();
        // Each value becomes its own request part, named by its key.
        params.put("authKey", ChatUtils.toRequestBody((String) Paper.book(AccountManager.getDBname()).read("authToken", "")));
        params.put("data[type]", ChatUtils.toRequestBody(String.valueOf(1)));
        params.put("data[purchaseData]", ChatUtils.toRequestBody(purchaseData));
        params.put("data[additionalParams][productId]", ChatUtils.toRequestBody(productId));

        apiService.subscribeOnline(params).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    UserData userData = response.body().getUserData();
                    Paper.book(AccountManager.getDBname()).write("user_data", userData);
                    Paper.book(AccountManager.getDBname()).write("local_user", userData);
                    // Both stored copies are written before updateSubscrition, because the view
                    // reads the stored profile in response.
                    getViewState().updateSubscrition();
                } else {
                    // A body without success gets a generic localized message; an HTTP error lands
                    // here too, since response.body() is null then.
                    getViewState().showError(App.getAppContext().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }
}
