/*
 * Sends a password change to the backend for the signed-in account. The constructor builds a
 * Retrofit ApiService over an OkHttp client with 10-second timeouts, lenient Gson parsing and
 * basic logging. changePassword reads the auth token from Paper storage, posts it with the new
 * password as multipart fields, and on success caches the returned user data under "local_user".
 * Results reach the view only through getViewState(), as showError and success calls.
 */
package com.galnelin.settings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.ProfileResponse;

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

public class PasswordActivityPresenter extends MvpPresenter<PasswordView> {

    private ApiService apiService;
    /**
     * This value is read once, when the presenter is constructed. changePassword reads the token
     * from storage again instead of using it.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");

    public PasswordActivityPresenter() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Request bodies carry the password and auth key, so they are not logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public void changePassword(String password) {
        // A missing token becomes an empty string, so toRequestBody is never given null here. The
        // stored value is read twice: once for the null check and once for the result.
        final String authToken = Paper.book(AccountManager.getDBname()).read("authToken") != null
                ? Paper.book(AccountManager.getDBname()).read("authToken")
                : "";

        Map<String, RequestBody> fields = new HashMap<>();

        fields.put("authKey", ChatUtils.toRequestBody(authToken));
        fields.put("data[password]", ChatUtils.toRequestBody(password));


        // The second argument is passed as null. The request runs asynchronously, and the callback
        // below reports its outcome.
        apiService.editUserData(fields, null).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // A null body and success=false both count as failure and produce the fixed text
                // "Something wrong!". Retrofit leaves the body null on an HTTP error status, so
                // such responses also end up here.
                if (response.body() == null || !response.body().getSuccess()) {
                    getViewState().showError("Something wrong!");
                } else {
                    // The success text is shown through showError, so it appears as a Snackbar
                    // before success starts the delayed close. The user data is cached between
                    // those two calls.
                    getViewState().showError(App.getAppContext().getString(R.string.password_successfuly_changed));
                    Paper.book(AccountManager.getDBname()).write("local_user", response.body().getUserData());
                    getViewState().success();
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // A transport failure shows the throwable's own message, with no special handling
                // of network errors.
                getViewState().showError(t.getMessage());
            }
        });
    }

}
