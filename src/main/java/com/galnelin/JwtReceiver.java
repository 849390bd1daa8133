/*
 * Fetches a messenger JWT for the current account and then registers the device's FCM token with
 * the messenger service. It builds two Retrofit clients that share one Gson and one OkHttp client:
 * one for the main API and one for the messenger service. requestJWTtoken posts the account's
 * stored "authToken" to the messenger registration endpoint and caches the returned access token.
 * It then reports the token through JwtCallback and passes it with the FCM token to sendFcm.
 * sendRegistrationToServer separately posts the FCM token to the main API. Callers read progress
 * through getState, and can set it with prepareGettngJwt and resetJwt.
 */
package com.galnelin;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.apiservice.ApiService;
import com.galnelin.direct.accounts.connect.MessengerApiService;
import com.galnelin.help.NumberTypeAdapter;
import com.galnelin.model.chat.MessengerRegistrationResponse;

import io.paperdb.Paper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/* JwtReceiver - нужен для получения Jwt токена, который необходим для отправки фцм токена на сервер
 */ 

public class JwtReceiver {
    /**
     * Last access token taken from a registration reply that had a body; it is null until then and
     * again after resetJwt.
     */
    private String jwt;
    /**
     * Goes from NONE to SENDING when a request starts, and to SENT only after a reply with a body.
     * On failure it stays SENDING until resetJwt. If the later FCM token send fails, it returns to NONE.
     */
    private FcmSendState state = FcmSendState.NONE;
    private Retrofit retrofit;
    private ApiService apiService;
    private Retrofit messengerRetrofit;
    private MessengerApiService messengerApiService;

    public JwtReceiver() {
        // The lenient Gson sends int, Integer, double and Double values through NumberTypeAdapter,
        // and both Retrofit instances below use it.
        Gson gson = new GsonBuilder().setLenient()
                .registerTypeAdapter(int.class, new NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Integer.class, new NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
                .registerTypeAdapter(double.class, new NumberTypeAdapter(Double.class))
                .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
                .registerTypeAdapter(double.class, new NumberTypeAdapter(Double.class)).create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // One client with 20-second connect, write and read timeouts and BASIC request logging
        // serves both base URLs.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);


        messengerRetrofit = new Retrofit.Builder()
                .baseUrl(Const.messengerUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        messengerApiService = messengerRetrofit.create(MessengerApiService.class);
    }

    public String getJwt() {
        return jwt;
    }

    /**
     * Clears the cached token and state together, so afterwards getJwt returns null and getState
     * returns NONE.
     */
    public void resetJwt(){
        jwt = null;
        state = FcmSendState.NONE;
    }

    public FcmSendState getState() {
        return state;
    }

    public void sendRegistrationToServer(String token) {
        JsonObject data = new JsonObject();
        JsonObject body = new JsonObject();
        // When the current account's Paper book has no "authToken", an empty string is sent
        // instead. The body is {"authKey": ..., "data": {"fcmToken": token}}, and the reply is
        // only logged.
        body.addProperty("authKey", Paper.book(AccountManager.getDBname()).read("authToken") != null ?
                (String) Paper.book(AccountManager.getDBname()).read("authToken") : "");
        data.addProperty("fcmToken", token);
        body.add("data", data);
        apiService.saveFcm(body).enqueue(new Callback<JsonObject>() {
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

    // Запрашиваем токен
    public void requestJWTtoken(String token, JwtCallback callback) {
        JsonObject body = new JsonObject();
        // State is set before the request is enqueued, so a caller polling getState sees SENDING
        // while the call is in flight.
        state = FcmSendState.SENDING;
        // Captures which account's book was active when the request started, so the reply can be
        // checked against the account that is active when it arrives.
        String account = AccountManager.getDBname();
        // If no "authToken" is stored, the property is written as JSON null.
        body.addProperty("authkey", (String) Paper.book(AccountManager.getDBname()).read("authToken"));
        messengerApiService.registerMessenger(body).enqueue(new Callback<MessengerRegistrationResponse>() {
            @Override
            public void onResponse(Call<MessengerRegistrationResponse> call, Response<MessengerRegistrationResponse> response) {
                // A reply that comes after a switch to another account is for the previous one and is dropped.
                if (!account.equals(AccountManager.getDBname())) return;
                if(response.body() != null) {
                    // The order matters: the token is stored first, then onJwtGot runs while state
                    // is still SENDING, then state becomes SENT, and only then is the FCM token
                    // sent.
                    jwt = response.body().getMessage().getAccess_token();
                    callback.onJwtGot(jwt);
                    state = FcmSendState.SENT;
                    sendFcm(jwt, token);
                } else {
                    // An empty body, for example on an error status, reports the literal "null"
                    // and leaves state at SENDING.
                    callback.onError("null");
                }
            }

            @Override
            public void onFailure(Call<MessengerRegistrationResponse> call, Throwable t) {
                // Network failures pass on the throwable's message, which may itself be null.
                callback.onError(t.getMessage());
            }
        });
    }

    // Посылаем FCM токен Py-а
    private void sendFcm(String jwt, String fcmToken) {
        JsonObject body = new JsonObject();
        // The messenger service receives {"access_token": jwt, "fcm_token": fcmToken}.
        body.addProperty("access_token", jwt);
        body.addProperty("fcm_token", fcmToken);

        // A failed send or error status puts the state back to NONE so the token can be sent again.
        messengerApiService.sendFCMToken(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A successful status leaves state at SENT.
                if (!response.isSuccessful()) {
                    Log.i("fcm_error:", call.toString());
                    state = FcmSendState.NONE;
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("fcm_error:", call.toString());
                state = FcmSendState.NONE;
            }
        });
    }

    // Начиная получение токена
    void prepareGettngJwt() {
        // Marks a fetch as under way without sending any request.
        state = FcmSendState.SENDING;
    }

    // Интерфейс колбеков на получение токена Jwt
    interface JwtCallback {
        /**
         * Called on the network callback after the token is cached and before the FCM token is
         * sent.
         */
        void onJwtGot(String jwt);
        void onError(String message);
    }

    // Состояния отправки fcm токена
    enum FcmSendState {
        NONE,
        SENDING,
        SENT
    }
}
