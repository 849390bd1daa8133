/*
 * Loads the employer list for the signed-in account and caches it in Paper storage. The
 * constructor builds a Retrofit ApiService over OkHttp with 10-second timeouts, lenient Gson and
 * basic logging. getEmployers posts a JSON object holding the auth token, stores the returned list
 * (or an empty one) under "employers", and passes it to the view through getViewState(). Network
 * errors become a check-connection message, and other failures show their exception message.
 */
package com.galnelin.settings.employer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.EmployerResponse;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmployerPresenter extends MvpPresenter<EmployerView> {

    private ApiService apiService;
    /**
     * Read once, at construction, and used for every getEmployers call. A token written to storage
     * later is not picked up by this presenter instance.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");

    public EmployerPresenter() {

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Request bodies carry the auth key, so they are not logged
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

    public void getEmployers() {
        JsonObject jsonObject = new JsonObject();
        // If the token is null, Gson's addProperty stores a JSON null under "authKey".
        jsonObject.addProperty("authKey", authKey);

        apiService.getEmployers(jsonObject).enqueue(new Callback<EmployerResponse>() {
            @Override
            public void onResponse(Call<EmployerResponse> call, Response<EmployerResponse> response) {
                // An HTTP error status or an explicit success=false is an error. A missing body on a
                // successful status falls through to the empty-list branch.
                if (!response.isSuccessful() || (response.body() != null && !response.body().getSuccess())) {
                    getViewState().showError("Something wrong!");
                } else {
                    // On success with data, the list is stored and then shown. On success with no
                    // body or null data, an empty list is stored and shown, and the activity
                    // renders it as the no-data layout.
                    if ((response.body() != null ? response.body().getData() : null) != null) {
                        Paper.book(AccountManager.getDBname()).write("employers", response.body().getData());
                        // The list shown is the copy read back from Paper storage, not the
                        // response object itself.
                        getViewState().showEmployerList(Paper.book(AccountManager.getDBname()).read("employers"));
                    } else {
                        List<UserData> employers = new ArrayList<>();
                        Paper.book(AccountManager.getDBname()).write("employers", employers);
                        getViewState().showEmployerList(employers);
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployerResponse> call, Throwable t) {
                // SocketException and UnknownHostException (for example, no network or a failed
                // host lookup) map to the localized check-connection text. Timeouts and other
                // errors show their raw message.
                if (t instanceof SocketException || t instanceof UnknownHostException) {
                    getViewState().showError(App.getAppContext().getString(R.string.check_internet_connection));
                } else {
                    getViewState().showError(t.getMessage());
                }
            }
        });
    }
}
