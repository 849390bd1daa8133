/*
 * Sends the VK authorization code and the user's JWT to the server at Const.messengerUrl, then
 * reports the outcome to the view. An instance initializer builds one Gson, OkHttp client and
 * Retrofit service per presenter, and each call reuses them. The request runs asynchronously
 * through enqueue. On success the callback stores the returned message under apiVkGroups in the
 * Paper book and calls onCodeSended; otherwise it calls one of the two showError overloads.
 */
package com.galnelin.direct.accounts.connectvk.selectvkgroups;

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

import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SelectVkGroupsPresenter extends MvpPresenter<SelectVkGroupsView> {

    public static final String probiznes_base_url = Const.messengerUrl();
    private Gson gson;
    private Retrofit retrofit;
    private VkConnectApiService apiService;

    {
        // Lenient parsing accepts JSON that strict mode rejects. int, Integer, double and Double
        // values are read through NumberTypeAdapter.
        gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(Integer.TYPE, new NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Integer.class, new NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
                .registerTypeAdapter(Double.TYPE, new NumberTypeAdapter(Double.class))
                .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
                .registerTypeAdapter(Double.TYPE, new NumberTypeAdapter(Double.class))
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Connecting, writing and reading each give up after 10 seconds, and a timeout then
        // reaches onFailure. BASIC logging records only request and response lines.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(probiznes_base_url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(VkConnectApiService.class);
    }

    /**
     * Both values go into one JSON body: the JWT under access_token and the OAuth code under code.
     */
    public void sendRegistation(String jwt, String code) {
        JsonObject temp = new JsonObject();
        temp.addProperty("access_token", jwt);
        temp.addProperty("code", code);

        Call<VkGroupSelectResponse> call = apiService.sendGroupsToken(temp);
        call.enqueue(new Callback<VkGroupSelectResponse>() {
            @Override
            public void onResponse(Call<VkGroupSelectResponse> call, Response<VkGroupSelectResponse> response) {
                if (response.isSuccessful()) {
                    // Success needs a non-null body whose isSuccess is true; a null body reports
                    // something_went_wrong and a false isSuccess reports cant_add_group.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            // The message is written before onCodeSended, so it is already stored
                            // when the view reacts.
                            Paper.book(AccountManager.getDBname()).write("apiVkGroups", response.body().getMessage());
                            getViewState().onCodeSended();
                        } else {
                            getViewState().showError(R.string.cant_add_group);
                        }

                    } else {
                        Log.i("vk_login", "error");
                        getViewState().showError(R.string.something_went_wrong);
                    }
                } else {
                    // Any non-2xx HTTP status ends here and gets the same message as a missing
                    // body.
                    Log.i("vk_login", "error");
                    getViewState().showError(R.string.something_went_wrong);
                }
            }

            @Override
            public void onFailure(Call<VkGroupSelectResponse> call, Throwable t) {
                t.printStackTrace();
                // Network errors, timeouts and body conversion failures pass the throwable's text
                // to the string overload. Unlike cant_add_group, that overload never closes the
                // screen.
                getViewState().showError(t.getMessage());
            }
        });

    }
}
