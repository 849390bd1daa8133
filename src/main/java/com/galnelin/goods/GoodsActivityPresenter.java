/*
 * Reads the auth key once at construction and sends it with each getAllGoods call; results reach
 * GoodsView through Moxy's view state. Every failure reports a message, and a failure touches the
 * list only through showFailure.
 */
package com.galnelin.goods;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.Goods;
import com.galnelin.model.GoodsResponse;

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

/**
 * Loads the whole goods list from the API into the Paper "goods" cache and shows it.
 */
public class GoodsActivityPresenter extends MvpPresenter<GoodsView> {
    private ApiService apiService;
    /**
     * Read once, so the presenter keeps the key of the account that was current when it was made;
     * with no stored token it is null.
     */
    private String authKey;

    public GoodsActivityPresenter() {
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");

        // Lenient, so loosely formed JSON still parses.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry the auth key, so bodies are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build();

        apiService = mRetrofit.create(ApiService.class);
    }

    /**
     * savedGoods is what the view already shows from the cache. When it is empty and the API
     * fails, it is shown anyway so the empty state appears.
     */
    void getAllGoods(List<Goods> savedGoods) {
        JsonObject object = new JsonObject();
        object.addProperty("authKey", authKey);

        apiService.getAllGoods(object).enqueue(new Callback<GoodsResponse>() {
            @Override
            public void onResponse(Call<GoodsResponse> call, Response<GoodsResponse> response) {
                // Boolean.TRUE.equals treats a null success flag as failure instead of throwing on
                // unboxing.
                if (response.body() != null && Boolean.TRUE.equals(response.body().getSuccess())) {
                    List<Goods> goods = response.body().getData();
                    // Written before showing, so a later screen reading the cache gets the same
                    // list the view got.
                    Paper.book(AccountManager.getDBname()).write("goods", goods);
                    getViewState().showGoods(goods);
                } else {
                    // A non-success body and an HTTP error both land here; response.message() is
                    // the HTTP status text, not the server's message.
                    showFailure(response.message(), savedGoods);
                }
            }

            @Override
            public void onFailure(Call<GoodsResponse> call, Throwable t) {
                showFailure(t.getMessage(), savedGoods);
            }
        });
    }

    private void showFailure(String message, List<Goods> savedGoods) {
        // The error is shown in every failure case; a non-empty savedGoods is left on screen as it
        // is.
        getViewState().showError(message);
        if (savedGoods.isEmpty()) {
            getViewState().showGoods(savedGoods);
        }
    }
}
