/*
 * Decides whether VK groups are available for the current JWT. A non-empty list cached in Paper
 * under "apiVkGroups" confirms at once without a network call. Otherwise getGroups is posted with
 * the JWT, and a successful non-empty answer is cached before the view is told. Every result goes
 * through getViewState(), so it reaches AccountListActivity via AccountListView$$State. The
 * Retrofit client is built once in the constructor and reused by every check.
 */
package com.galnelin.direct.accounts;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.direct.accounts.connectvk.VkConnectApiService;
import com.galnelin.direct.accounts.connectvk.model.VkGroupSelectResponse;
import com.galnelin.help.NumberTypeAdapter;

import io.paperdb.Paper;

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

public class AccountListPresenter extends MvpPresenter<AccountListView> {

    /**
     * Read once when the class loads. Retrofit's baseUrl rejects a URL whose path does not end in
     * "/", so Const.messengerUrl() must return one that does.
     */
    public static final String probiznes_base_url = Const.messengerUrl();

    private Retrofit retrofit;
    private VkConnectApiService apiService;

    /**
     * Lenient mode lets Gson accept loosely formed JSON that strict parsing would reject; this
     * instance is the one the Retrofit converter uses.
     */
    private Gson gson = new GsonBuilder()
            .setLenient()
            .registerTypeAdapter(int.class, new NumberTypeAdapter(Integer.class))
            .registerTypeAdapter(Integer.class, new NumberTypeAdapter(Integer.class))
            .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
            .registerTypeAdapter(double.class, new NumberTypeAdapter(Double.class))
            .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
            .registerTypeAdapter(double.class, new NumberTypeAdapter(Double.class))
            .create();

    public AccountListPresenter() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines, not bodies, so the JWT sent in the JSON body
        // does not appear in the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Each phase gives up after 10 seconds, and the failure then arrives in onFailure below.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(probiznes_base_url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(VkConnectApiService.class);
    }

    public void checkVk(String jwt) {
        // Read as List<?>, so any non-empty stored list skips the network. The list only gets
        // written by a successful response below.
        List<?> groups = Paper.book(AccountManager.getDBname()).read("apiVkGroups");
        if (groups == null || groups.isEmpty()) {
            JsonObject params = new JsonObject();
            params.addProperty("access_token", jwt);

            // The call runs asynchronously, and on Android Retrofit delivers its callbacks on the
            // main thread, which is why they can update the view state directly.
            apiService.getGroups(params).enqueue(new Callback<VkGroupSelectResponse>() {
                @Override
                public void onResponse(Call<VkGroupSelectResponse> call, Response<VkGroupSelectResponse> response) {
                    // A non-2xx response is logged and reported to the view as an error.
                    if (response.isSuccessful()) {
                        // A null body or isSuccess false gives onVkConfirmed(false). A success
                        // with a null or empty message also gives false. Only a non-empty message
                        // is cached and gives true.
                        if (response.body() != null && response.body().isSuccess()) {
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                // Writing before notifying means a later checkVk finds the cache
                                // even if the user immediately returns to this screen.
                                Paper.book(AccountManager.getDBname()).write("apiVkGroups", response.body().getMessage());
                                getViewState().onVkConfirmed(true);
                            } else getViewState().onVkConfirmed(false);
                        } else getViewState().onVkConfirmed(false);
                    } else {
                        Log.i("vk_login", "error");
                        getViewState().showError(R.string.something_went_wrong);
                    }
                }

                @Override
                public void onFailure(Call<VkGroupSelectResponse> call, Throwable t) {
                    t.printStackTrace();
                    // The toast text comes from the Throwable, so an exception without a message
                    // passes null to the String overload.
                    getViewState().showError(t.getMessage());
                }
            });
        } else {
            // The cached path answers synchronously, inside the click handler's call.
            getViewState().onVkConfirmed(true);
        }
    }
}
