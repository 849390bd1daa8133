/*
 * Creates accounts against the API and caches the resulting profile for the app. register and
 * registerGuest post the credentials, plus a referrer id when one is stored. On success, each
 * wipes the account's Paper book and stores the new id and token. register then calls editProfile
 * and registerGuest calls getUserData. Both of those write the returned profile, its orders and a
 * new_reg flag to the book, set the current account, and notify the view with successRegistration.
 * Every error reaches the view as a toast.
 */
package com.galnelin.auth.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.auth.view.RegView;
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

public class RegPresenter extends MvpPresenter<RegView> {

    /**
     * Lenient Gson lets the converter accept JSON that strict parsing would reject.
     */
    private Gson gson = new GsonBuilder().setLenient().create();
    private Retrofit retrofit;
    private ApiService apiService;

    /**
     * Same HTTP setup as the login presenter: 10-second timeouts, retry on connection failure,
     * BASIC logging, one ApiService per presenter.
     */
    public RegPresenter() {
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
     * Guest sign-up: sends email, name and password, takes the referrer from the account book, and
     * on success fetches the profile.
     */
    public void registerGuest(String email, String name, String password) {
        JsonObject credentials = new JsonObject();
        JsonObject comment = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("name", name);
        credentials.addProperty("password", password);

        // A stored referrer is parsed to an int; a non-numeric value is logged and sent as 0, so
        // "42" goes out as 42 and "abc" as 0.
        if (Paper.book(AccountManager.getDBname()).read("refferer") != null) {
            String reffererId = Paper.book(AccountManager.getDBname()).read("refferer");
            int refInt = 0;
            try {
                refInt = Integer.parseInt(reffererId);
            } catch (NumberFormatException e) {
                Log.i("ex:", e.getMessage());
            }
            credentials.addProperty("refferer", refInt);
        }
        comment.add("credentials", credentials);

        apiService.register(comment).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {

                    // Any body with success false is shown as an already registered email,
                    // whatever else the server returned.
                    if (!response.body().get("success").getAsBoolean()) {
                        getViewState().showToast(App.getAppContext().getString(R.string.email_already_registered));
                    } else {
                        AccountManager.getInstance().setCurrentId(response.body().get("id").getAsInt());
                        // Clears the book before storing the new id and token; getUserData reads
                        // the token back, so these writes must come before that call.
                        Paper.book(AccountManager.getDBname()).destroy();
                        Paper.book(AccountManager.getDBname()).write("myId", response.body().get("id").getAsInt());
                        Paper.book(AccountManager.getDBname()).write("authToken", response.body().get("authKey").getAsString());
                        getUserData(true);
                    }
                } else {
                    getViewState().showToast("Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getViewState().showToast(t.getMessage());
            }
        });
    }

    /**
     * Reached from registerGuest once the token is stored; reads it back, falling back to an empty
     * authKey if none is found.
     */
    public void getUserData(boolean isGuest) {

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
                // Retrofit leaves the body null for non-2xx responses, so HTTP errors get the same
                // toast as a success of false.
                if (response.body() != null) {
                    if (!response.body().getSuccess()) {
                        getViewState().showToast("Something wrong!");
                    } else {

                        UserData userData = (response.body().getUserData());
                        // The phone field is overwritten with a fixed value before the profile is
                        // cached.
                        userData.setmPhone("7");
                        Paper.book(AccountManager.getDBname()).write("local_user", userData);
                        Paper.book(AccountManager.getDBname()).write("user_data", userData);
                        // Besides the profile under two keys, stores new_reg as true and the
                        // profile's orders list as its own entry.
                        Paper.book(AccountManager.getDBname()).write("new_reg", true);
                        Paper.book(AccountManager.getDBname()).write("orders", response.body().getUserData().getOrders());
                        // The current account gets the token that was sent, not a value from the
                        // response.
                        AccountManager.getInstance().setCurrentAccount(userData.getId(), userData.getFullName(), finalAuthToken);
                        getViewState().successRegistration();
                    }
                } else {
                    getViewState().showToast("Something wrong!");
                }

            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getViewState().showToast(t.getMessage());
            }
        });
    }

    /**
     * Follows register: sends the stored token and a data[active_subscribe] field as multipart
     * parts, passes null as the second argument, and treats the returned profile as the result of
     * registration.
     */
    public void editProfile() {

        String authToken = "";
        if (Paper.book(AccountManager.getDBname()).read("authToken") != null) {
            authToken = Paper.book(AccountManager.getDBname()).read("authToken");
        }

        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("authKey", ChatUtils.toRequestBody(authToken));
        String finalAuthToken = authToken;
        fields.put("data[active_subscribe]", ChatUtils.toRequestBody(String.valueOf(2)));

        apiService.editUserData(fields, null).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // A null body and a success of false both fall to the same generic toast.
                if (response.body() != null && response.body().getSuccess()) {
                    UserData userData = (response.body().getUserData());
                    userData.setmPhone("7");
                    Paper.book(AccountManager.getDBname()).write("local_user", userData);
                    Paper.book(AccountManager.getDBname()).write("user_data", userData);
                    // Caches the same entries as getUserData, so the view sees the same stored
                    // state whichever path ran.
                    Paper.book(AccountManager.getDBname()).write("new_reg", true);
                    Paper.book(AccountManager.getDBname()).write("orders", response.body().getUserData().getOrders());
                    AccountManager.getInstance().setCurrentAccount(userData.getId(), userData.getFullName(), finalAuthToken);
                    getViewState().successRegistration();
                } else {
                    getViewState().showToast("Something wrong!");
                }

            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                getViewState().showToast(t.getMessage());
            }
        });
    }

    /**
     * Full sign-up: like registerGuest but adds an osType field, reads the referrer from the
     * default Paper book instead of the account book, and chains into editProfile on success.
     */
    public void register(String email, String name, String password) {
        JsonObject credentials = new JsonObject();
        JsonObject comment = new JsonObject();

        credentials.addProperty("email", email);
        credentials.addProperty("name", name);
        credentials.addProperty("password", password);
        credentials.addProperty("osType", "2");

        if (Paper.book().read("refferer") != null) {
            String reffererId = Paper.book().read("refferer");
            int refInt = 0;
            try {
                refInt = Integer.parseInt(reffererId);
            } catch (NumberFormatException e) {
                Log.i("ex:", e.getMessage());
            }
            credentials.addProperty("refferer", refInt);
        }
        comment.add("credentials", credentials);

        apiService.register(comment).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {

                    if (!response.body().get("success").getAsBoolean()) {
                        String toastErrorText = "";

                        // When messageError is an object, the toast shows its email or password
                        // message. If both are present, password wins:
                        // {"email":"taken","password":"too short"} shows "too short". An object
                        // with neither key shows an empty toast.
                        if (response.body().has("messageError")) {
                            JsonObject errorsJson = null;
                            try {
                                errorsJson = response.body().get("messageError").getAsJsonObject();
                                if (errorsJson.has("email")) {
                                    toastErrorText = errorsJson.get("email").getAsString();
                                }
                                if (errorsJson.has("password")) {
                                    toastErrorText = errorsJson.get("password").getAsString();
                                }
                            } catch (IllegalStateException ex) {
                                toastErrorText = App.getAppContext().getString(R.string.not_all_fields_filled);
                            }
                            getViewState().showToast(toastErrorText);
                        } else {
                            getViewState().showToast("Reg error");
                        }


                    } else {
                        AccountManager.getInstance().setCurrentId(response.body().get("id").getAsInt());
                        // Wipes the book before writing the id and token, which editProfile then
                        // reads back; this order must hold.
                        Paper.book(AccountManager.getDBname()).destroy();
                        Paper.book(AccountManager.getDBname()).write("myId", response.body().get("id").getAsInt());
                        Paper.book(AccountManager.getDBname()).write("authToken", response.body().get("authKey").getAsString());
                        editProfile();
                    }
                } else {
                    getViewState().showToast("Reg error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors, timeouts and conversion failures arrive here, and the
                // throwable's message is shown as is.
                getViewState().showToast(t.getMessage());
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
