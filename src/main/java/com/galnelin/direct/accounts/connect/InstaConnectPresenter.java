/*
 * Posts the app's JWT and a Facebook access token to the messenger server's api/instagram/create
 * endpoint and reports the outcome through ConnectView. A 2xx reply whose "success" flag is true
 * has its "message" array parsed into Message objects and written to Paper under fbLoginData,
 * where InstaAccountActivity reads it. setJwt has to be called before sendFbAuthToServer. A
 * non-2xx reply also logs out of Facebook and passes the server's message, or else the status
 * code, to the view.
 */
package com.galnelin.direct.accounts.connect;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.galnelin.AccountManager;
import com.galnelin.Const;
import com.galnelin.help.NumberTypeAdapter;
import com.galnelin.model.BaseResponse;
import com.galnelin.model.facebook.Message;

import io.paperdb.Paper;

import java.lang.reflect.Type;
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

public class InstaConnectPresenter extends MvpPresenter<ConnectView> {

    /**
     * Paper key shared with InstaAccountActivity, which reads the list and deletes it on logout.
     */
    public static final String fbLoginData = "FbLogin";
    public static final String probiznes_base_url = Const.messengerUrl();
    private Retrofit retrofit;
    private MessengerApiService apiService;
    private String authToken;

    /**
     * Lenient Gson with number adapters, used only by the Retrofit converter; the success and
     * error bodies below are parsed with plain Gson instances.
     */
    private Gson gson = new GsonBuilder().setLenient()
            .registerTypeAdapter(int.class, new NumberTypeAdapter(Integer.class))
            .registerTypeAdapter(Integer.class, new NumberTypeAdapter(Integer.class))
            .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
            .registerTypeAdapter(double.class, new NumberTypeAdapter(Double.class))
            .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
            .registerTypeAdapter(double.class, new NumberTypeAdapter(Double.class))
            .create();

    public InstaConnectPresenter() {

        OkHttpClient client;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        // Each phase of a call gets a 10-second limit and failed connections are retried; BASIC
        // logging records request lines and response status.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(probiznes_base_url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(MessengerApiService.class);

    }

    public void setJwt(String jwt) {

        // Kept until the next call replaces it and read by each sendFbAuthToServer.
        authToken = jwt;

    }

    public void sendFbAuthToServer(String fbAccessToken) {


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("access_token", authToken);
        jsonObject.addProperty("fb_access_token", fbAccessToken);


        Call<JsonObject> callFb = apiService.registerThrowGoogle(jsonObject);

        callFb.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        // onConnected follows both a true and a false flag; only a true flag
                        // writes new account data.
                        if (response.body().get("success").getAsBoolean()) {

                            // The anonymous TypeToken subclass keeps the generic
                            // ArrayList<Message> type, so Gson builds Message objects rather than
                            // maps.
                            Type messageList = new TypeToken<ArrayList<Message>>() {

                            }.getType();

                            List<Message> list = new Gson().fromJson(response.body().get("message"), messageList);

                            // Overwrites any list stored earlier under the same key.
                            Paper.book(AccountManager.getDBname()).write(fbLoginData, list);
                        }
                        getViewState().onConnected();
                    } else {
                        // An empty 2xx body reaches the view as the literal text "null", which it
                        // shows as a toast.
                        getViewState().onError("null");
                    }

                } else {
                    // Ending the Facebook session lets the user log in afresh with the button the
                    // view restores.
                    LoginManager.getInstance().logOut();

                    Gson gson = new GsonBuilder().create();
                    BaseResponse baseResponse = null;
                    try {
                        // A JSON error body supplies its message. A body that fails to parse or is
                        // empty leaves baseResponse null, so for example a 403 with an empty body
                        // reaches the view as "403".
                        baseResponse = gson.fromJson(response.errorBody().charStream(), BaseResponse.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    String message = baseResponse != null ? baseResponse.getMessage() : null;

                    // The view tells "no instagram accounts" apart from any other message.
                    getViewState().onError(message != null ? message : String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                // Network failures and timeouts, including the 10-second limits above, come here
                // and pass the exception's message to the view.
                getViewState().onError(t.getMessage());
            }
        });


    }


}
