/*
 * Sends the code from the VK login to the server and turns the reply into view commands. The
 * constructor builds a Gson with NumberTypeAdapter for int and double values, an OkHttp client and
 * a Retrofit service. sendRegistation posts the JWT and code asynchronously. On a successful reply
 * with groups, it saves them with Paper and calls onCodeSended; every other outcome calls
 * showError. All results reach the activity through getViewState.
 */
package com.galnelin.direct.accounts.connectvk;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.direct.accounts.connectvk.model.VkGroup;
import com.galnelin.direct.accounts.connectvk.model.VkRegResponse;

import io.paperdb.Paper;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConnectVkPresenter extends MvpPresenter<ConnectVkView> {

        /**
         * Read once when the class loads. Retrofit's builder throws if a base URL does not end in
         * '/'.
         */
        public static final String probiznes_base_url = Const.messengerUrl();
    private Gson gson;
        { gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(int.class, new com.galnelin.help.NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Integer.class, new com.galnelin.help.NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Double.class, new com.galnelin.help.NumberTypeAdapter(Double.class))
                .registerTypeAdapter(double.class, new com.galnelin.help.NumberTypeAdapter(Double.class))
                .registerTypeAdapter(Double.class, new com.galnelin.help.NumberTypeAdapter(Double.class))
                .registerTypeAdapter(double.class, new com.galnelin.help.NumberTypeAdapter(Double.class))
                .create();
        }
    private Retrofit retrofit;
    private VkConnectApiService apiService;

    public ConnectVkPresenter() {
        OkHttpClient client;

        // request bodies carry the user's token, so only request lines are logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Ten-second connect, write and read timeouts; a failed connection is retried before the
        // call reports failure.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)

                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(probiznes_base_url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiService = retrofit.create(VkConnectApiService.class);

    }

    /**
     * The JSON body is {"access_token": jwt, "code": code}. The call is made with enqueue, so this
     * method returns at once and results come back through the callback.
     */
    public void sendRegistation(String jwt, String code)
    {
        JsonObject body = new JsonObject();

        body.addProperty("access_token", jwt);
        body.addProperty("code", code);

        apiService.sendVkAuth( body ).enqueue(new Callback<VkRegResponse>() {
            @Override
            public void onResponse(Call<VkRegResponse> call, Response<VkRegResponse> response) {

                // A success with a non-empty group list caches it and moves on. A success with a
                // null or empty list shows no_vk_groups. success=false or a null body shows
                // something_went_wrong, as does a non-2xx status.
                if(response.isSuccessful())
                {

                    if(response.body() != null && response.body().getSuccess() ) {


                        if(response.body().getMessage() != null && !response.body().getMessage().isEmpty() )
                        {

                            // The group list is stored under the key "availableVkGroups" in the
                            // book named by AccountManager.getDBname(). This happens before
                            // onCodeSended opens the next screen.
                            Paper.book(AccountManager.getDBname()).write("availableVkGroups", response.body().getMessage());

                            Iterator iterator = response.body().getMessage().iterator();
                            // Builds a log line only. For example, groups named A and B give "A;
                            // B; ".
                            String groups = "";
                            while (iterator.hasNext())
                            {
                                VkGroup group = (VkGroup) iterator.next();
                                groups = groups + group.getName() + "; ";
                            }

                            Log.i("vk_login", "onResponse: " + groups);

                            getViewState().onCodeSended();

                            return;

                        }else{

                            getViewState().showError(R.string.no_vk_groups);
                            return;

                        }

                    }else {
                        Log.i("vk_login", "error");
                        getViewState().showError(R.string.something_went_wrong);
                    }


                }else {
                    Log.i("vk_login", "error");
                    getViewState().showError(R.string.something_went_wrong);
                }
            }

            @Override
            public void onFailure(Call<VkRegResponse> call, Throwable t) {
                // Runs for network failures, timeouts and reply parse errors. The message is
                // passed as raw text.
                t.printStackTrace();
                getViewState().showError(t.getMessage());
            }
        });


    }


}
