/*
 * Talks to the product API for ProductActivity: it fetches the user's product list and creates
 * single products on the server. The constructor reads the stored auth token once and builds one
 * Retrofit service that both calls reuse. Results go back through the view state. Fetched lists
 * are cached as "products_api" and shown. Each created product's server id is written into the
 * stored "products" list at its index before the view is told that index is done.
 */
package com.galnelin.products;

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
import com.galnelin.model.ProductsResponse;
import com.galnelin.model.local.Product;

import io.paperdb.Paper;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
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

public class ProductPresenter extends MvpPresenter<ProductView> {
    private ApiService apiService;
    private String authKey;

    public ProductPresenter() {
        // Read once here; a token stored after this presenter is created is not seen by its
        // requests.
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");
        // Lenient parsing accepts slightly malformed JSON from the server.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Each phase times out after 10 seconds, and failed connections are retried by OkHttp;
        // BASIC logging records only request and response lines.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }


    public void getAllProducts() {
        JsonObject body = new JsonObject();
        body.addProperty("authKey", authKey);
        apiService.getAllProducts(body).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                Log.i("get products success:", String.valueOf(response.toString()));
                // A body with success true but null data changes nothing and shows nothing.
                if (response.body() != null && response.body().getSuccess() == true) {
                    if (response.body().getData() != null) {
                        Paper.book(AccountManager.getDBname()).write("products_api", response.body().getData());
                        getViewState().showProducts(response.body().getData());
                    }
                } else {
                    // An HTTP error or success false reports the raw response description, not a
                    // message from the body.
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                // Socket and unknown-host failures get the localized connectivity message; other
                // failures show the exception text, which may be null.
                if (t instanceof SocketException || t instanceof UnknownHostException) {
                    getViewState().showError(App.getAppContext().getString(R.string.check_internet_connection));
                } else
                    getViewState().showError(t.getMessage());
                Log.i("error getproducts:", String.valueOf(t.getMessage()));
            }
        });
    }


    public void addProductToApi(Product product, int position) {

        Map<String, RequestBody> body = new HashMap<>();
        body.put("authKey", ChatUtils.toRequestBody(authKey));
        body.put("data[name]", ChatUtils.toRequestBody(product.getName()));
        body.put("data[price]", ChatUtils.toRequestBody(product.getPrice()));
        body.put("data[volume]", ChatUtils.toRequestBody(product.getVolume()));
        // Unit price is price divided by volume as doubles: price "120" and volume "4" send
        // "30.0". A volume of "0" sends "Infinity", and text that is not a number throws
        // NumberFormatException before any request is made.
        body.put("data[price_one_item]", ChatUtils.toRequestBody(String.valueOf(Double.parseDouble(product.getPrice()) / Double.parseDouble(product.getVolume()))));
        apiService.createProduct(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("add product success:", String.valueOf(response.toString()));
                // The stored list is read fresh and position indexes into it, so it must still
                // have the order the activity had when the upload started.
                List<Product> productList = Paper.book(AccountManager.getDBname()).read("products");
                if (response.body() != null) {
                    // A body without productId leaves the product at id 0 and sends no progress
                    // update, so the activity's progress view stays up.
                    if (response.body().has("productId")) {
                        Log.i("success:", String.valueOf(response.body().get("productId").getAsInt()));
                        productList.get(position).setId(response.body().get("productId").getAsInt());
                        Paper.book(AccountManager.getDBname()).write("products", productList);
                        // The position goes back so the activity can tell whether this was the
                        // last pending upload.
                        getViewState().updateProgressCount(position);
                    }
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (t instanceof SocketException || t instanceof UnknownHostException) {
                    getViewState().showError(App.getAppContext().getString(R.string.check_internet_connection));
                } else
                    getViewState().showError(t.getMessage());
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
            }
        });
    }
}
