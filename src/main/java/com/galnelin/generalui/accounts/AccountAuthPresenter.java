/*
 * Runs login and registration against the backend over Retrofit and reports the outcome to an
 * AuthView. For login, auth posts the credentials; on success it resets the current account's
 * Paper book, stores the id, auth key and employee flags, and then getUserData fetches the
 * profile. For registration, register posts the credentials and stores the id and auth key, and
 * then editProfile sends one profile field and gets the profile back. Both chains finish by
 * caching the profile, making the user current in AccountManager and calling acceptEnter. An
 * unsuccessful reply or a network failure goes to showError instead.
 */
package com.galnelin.generalui.accounts;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AccountAuthPresenter extends MvpPresenter<AuthView> {

    private ApiService apiService;
    private Retrofit retrofit;
    /**
     * Lenient Gson lets the converter accept slightly malformed JSON replies instead of failing
     * the call.
     */
    private Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Builds one HTTP client per presenter, with 10-second connect, write and read timeouts and
     * retry on connection failure. Every call goes to the base URL from Const.apiUrl().
     */
    public AccountAuthPresenter() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies carry credentials and auth keys, so only request lines are logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(ApiService.class);
    }



    /**
     * Relies on auth having stored authToken first. If no token is stored, the request goes out
     * with an empty authKey.
     */
    private void getUserData() {
        String authToken = "";
        JsonObject jsonObject = new JsonObject();
        // Paper returns null for a missing key, so the empty default stays when nothing is stored.
        if (Paper.book(AccountManager.getDBname()).read("authToken") != null) {
            authToken = Paper.book(AccountManager.getDBname()).read("authToken");
        }
        jsonObject.addProperty("authKey", authToken);
        // Copied into an effectively final local because the anonymous Callback can only capture
        // such variables.
        String finalAuthToken = authToken;
        apiService.getUserData(jsonObject).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Retrofit gives a null body for non-2xx replies, so HTTP errors and success=false
                // both end in the same generic message.
                if (response.body() == null || !response.body().getSuccess()) {
                    getViewState().showError("Something wrong!");
                } else {
                    UserData userData = response.body().getUserData();

                    userData.setmPhone("7");
                    // The profile is written under two keys in the current account's book before
                    // that account is made current.
                    Paper.book(AccountManager.getDBname()).write("user_data", userData);
                    Paper.book(AccountManager.getDBname()).write("local_user", userData);
                    // acceptEnter follows this call so the screen only moves on once
                    // AccountManager holds the new id, name and token.
                    AccountManager.getInstance().setCurrentAccount(userData.getId(), userData.getFullName(), finalAuthToken);
                    getViewState().acceptEnter();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Sends {"credentials":{"login","password"}}. When success is true, the reply is read for id,
     * authKey and isEmployee.
     */
    public void auth(String log, String pas) {
        JsonObject jsonObjectInner = new JsonObject();
        JsonObject jsonObjectOuter = new JsonObject();

        jsonObjectInner.addProperty("login", log);
        jsonObjectInner.addProperty("password", pas);
        jsonObjectOuter.add("credentials", jsonObjectInner);

        apiService.auth(jsonObjectOuter).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() != null) {
                    if (!response.body().get("success").getAsBoolean()) {
                        getViewState().showError(R.string.wrong_credentials);
                    } else {
                        // The current id is set first, then the book named by
                        // AccountManager.getDBname() is cleared and refilled, so nothing from an
                        // earlier session in that book remains.
                        AccountManager.getInstance().setCurrentId(response.body().get("id").getAsInt());
                        Paper.book(AccountManager.getDBname()).destroy();
                        Paper.book(AccountManager.getDBname()).write("myId", response.body().get("id").getAsInt());
                        Paper.book(AccountManager.getDBname()).write("authToken", response.body().get("authKey").getAsString());
                        Paper.book(AccountManager.getDBname()).write("isEmployee", response.body().get("isEmployee").getAsBoolean());
                        Paper.book(AccountManager.getDBname()).write("accessType", response.body().get("isEmployee").getAsBoolean());
                        // Chains into the profile fetch, which reads the authToken written just
                        // above.
                        getUserData();
                    }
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
     * Runs after register. It sends the stored auth key and data[active_subscribe] as multipart
     * parts and passes null as the second argument to editUserData. On success it caches the
     * profile, sets new_reg to true, stores the orders list and makes the user current before
     * acceptEnter.
     */
    public void editProfile() {
        String authToken = "";
        if (Paper.book(AccountManager.getDBname()).read("authToken") != null) {
            authToken = Paper.book(AccountManager.getDBname()).read("authToken");
        }
        Map<String, RequestBody> hashMap = new HashMap<>();
        hashMap.put("authKey", ChatUtils.toRequestBody(authToken));
        hashMap.put("data[active_subscribe]", ChatUtils.toRequestBody((String.valueOf(2))));

        String finalAuthToken = authToken;
        apiService.editUserData(hashMap, null).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    UserData userData = response.body().getUserData();
                    userData.setmPhone("7");
                    Paper.book(AccountManager.getDBname()).write("local_user", userData);
                    Paper.book(AccountManager.getDBname()).write("user_data", userData);
                    Paper.book(AccountManager.getDBname()).write("new_reg", true);
                    Paper.book(AccountManager.getDBname()).write("orders", response.body().getUserData().getOrders());
                    AccountManager.getInstance().setCurrentAccount(userData.getId(), userData.getFullName(), finalAuthToken);
                    getViewState().acceptEnter();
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
     * Builds {"credentials":{"email","name","password","osType","refferer"}}, with refferer
     * present only when one is stored. The refferer is read from the default Paper book, not the
     * per-account book from getDBname().
     */
    public void register(String emeil, String name, String passw) {
        JsonObject jsonObjectInner = new JsonObject();
        JsonObject jsonObjectOuter = new JsonObject();

        jsonObjectInner.addProperty("email", emeil);
        jsonObjectInner.addProperty("name", name);
        jsonObjectInner.addProperty("password", passw);
        jsonObjectInner.addProperty("osType", "2");
        if (Paper.book().read("refferer") != null) {
            String ref = Paper.book().read("refferer");

            // A stored "42" is sent as 42. A value such as "abc" fails parsing, is logged, and is
            // sent as 0.
            int i = 0;
            try {
                i = Integer.parseInt(ref);
            } catch (NumberFormatException e) {
                Log.i("ex:", e.getMessage());
            }
            jsonObjectInner.addProperty("refferer", i);
        }
        jsonObjectOuter.add("credentials", jsonObjectInner);

        apiService.register(jsonObjectOuter).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    // messageError may be an object of per-field messages. If it has both email
                    // and password, the password text wins because it is assigned last.
                    if (!response.body().get("success").getAsBoolean()) {
                        String errString = "";
                        if (response.body().has("messageError")) {
                            JsonObject msgObj;
                            try {
                                msgObj = response.body().get("messageError").getAsJsonObject();
                                if (msgObj.has("email")) {
                                    errString = msgObj.get("email").getAsString();
                                }
                                if (msgObj.has("password")) {
                                    errString = msgObj.get("password").getAsString();
                                }
                            } catch (IllegalStateException e) {
                                getViewState().showError(R.string.not_all_fields_filled);
                                return;
                            }
                            getViewState().showError(errString);
                        } else {
                            getViewState().showError("Reg error");
                        }
                    } else {
                        AccountManager.getInstance().setCurrentId(response.body().get("id").getAsInt());
                        // Clearing happens after setCurrentId, as in auth, so the reset applies to
                        // the book for the newly registered id's database name.
                        Paper.book(AccountManager.getDBname()).destroy();
                        Paper.book(AccountManager.getDBname()).write("myId", response.body().get("id").getAsInt());
                        Paper.book(AccountManager.getDBname()).write("authToken", response.body().get("authKey").getAsString());
                        // editProfile reads the authToken written just above, so these writes must
                        // come first.
                        editProfile();
                    }
                } else {
                    getViewState().showError("Reg error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }
}
