/*
 * Sends create, update and delete requests for one goods item to the API, and mirrors each success
 * in the goods list cached in Paper under "goods". The constructor reads the auth token and builds
 * the Retrofit service. Each method builds a map of named RequestBody parts that includes the auth
 * key, then enqueues the call. When a response has a non-null body, it rewrites the cached list
 * and calls addedProduct. When the body is null, or the transport fails, it calls showError
 * instead.
 */
package com.galnelin.goods.add;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.AddGoodResponse;
import com.galnelin.model.Goods;

import io.paperdb.Paper;

import java.util.ArrayList;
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

public class AddGoodstActivityPresenter extends MvpPresenter<AddGoodsView> {

    private ApiService apiService;


    /**
     * Read once, at construction; a token stored after this presenter exists is not picked up.
     */
    private String authKey;

    public AddGoodstActivityPresenter() {
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");

        // Lenient parsing accepts JSON the strict reader would reject, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Request bodies carry the auth key, so only headers are logged
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Each of connect, write and read times out after 10 seconds; a timeout reaches onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public void addProduct(String name, String price, String volume, String pcostPrice, String pquantity, String description, String particul1, String particul2, String description2) {
        Map<String, RequestBody> map = new HashMap<>();
        // Throws NumberFormatException for a non-numeric price or volume; the activity parses the
        // price before calling. The activity passes a volume of "1", so a price of "99.5" gives
        // 99.5.
        double priceOneItem = (Double.parseDouble(price) / Double.parseDouble(volume));

        // An empty optional field becomes "0", so the server always receives a value and the parse
        // calls in the callback succeed. For example, an empty quantity is sent as "0" and cached
        // as 0.
        String costprice = pcostPrice.isEmpty() ? "0": pcostPrice;
        String quantity = pquantity.isEmpty() ? "0": pquantity;
        String articul1 = particul1.isEmpty() ? "0": particul1;
        String articul2 = particul2.isEmpty() ? "0": particul2;
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("data[name]", ChatUtils.toRequestBody(name));
        map.put("data[price]", ChatUtils.toRequestBody(price));
        map.put("data[articul1]", ChatUtils.toRequestBody(articul1));
        map.put("data[articul2]", ChatUtils.toRequestBody(articul2));
        map.put("data[costprice]", ChatUtils.toRequestBody(costprice));
        map.put("data[quantity]", ChatUtils.toRequestBody(quantity));
        map.put("data[description]", ChatUtils.toRequestBody(description));
        map.put("data[description2]", ChatUtils.toRequestBody(description2));
        // The volume part is the literal "1", whatever the volume argument was.
        map.put("data[volume]", ChatUtils.toRequestBody("1"));
        map.put("data[price_one_item]", ChatUtils.toRequestBody(String.valueOf(priceOneItem)));
        apiService.createGoods(map).enqueue(new Callback<AddGoodResponse>() {

            @Override
            public void onResponse(Call<AddGoodResponse> call, Response<AddGoodResponse> response) {
                // The list is read again inside the callback, so any writes made while the request
                // was in flight are kept.
                List<Goods> goodsList  = Paper.book(AccountManager.getDBname()).read("goods", new ArrayList<>());
                if (response.body() != null) {
                    // Only the id comes from the response; every other field is rebuilt from the
                    // values captured when the request was made.
                    goodsList.add(new Goods(response.body().getData().getId(), name, Double.parseDouble(price), Double.parseDouble(costprice), Integer.parseInt(quantity), description, articul1, articul2, description2));
                    Paper.book(AccountManager.getDBname()).write("goods", goodsList);
                    getViewState().addedProduct();
                } else {
                    // A response without a body is reported with its toString, which describes the
                    // status. Retrofit leaves the body null for non-2xx answers.
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<AddGoodResponse> call, Throwable t) {
                // getMessage may be null; String.valueOf turns it into the text "null" for the log
                // line.
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }


    /**
     * Sends the same fields as addProduct, plus itemId, and sends no per-item price part.
     */
    public void updateProduct(String name, String price, int id, String pcostPrice, String pquantity, String description, String particul1, String particul2, String description2) {
        String costprice = pcostPrice.isEmpty() ? "0": pcostPrice;
        String quantity = pquantity.isEmpty() ? "0": pquantity;
        String articul1 = particul1.isEmpty() ? "0": particul1;
        String articul2 = particul2.isEmpty() ? "0": particul2;
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("itemId", ChatUtils.toRequestBody(String.valueOf(id)));
        map.put("data[name]", ChatUtils.toRequestBody(name));
        map.put("data[price]", ChatUtils.toRequestBody(price));
        map.put("data[articul1]", ChatUtils.toRequestBody(articul1));
        map.put("data[articul2]", ChatUtils.toRequestBody(articul2));
        map.put("data[costprice]", ChatUtils.toRequestBody(costprice));
        map.put("data[quantity]", ChatUtils.toRequestBody(quantity));
        map.put("data[description]", ChatUtils.toRequestBody(description));
        map.put("data[description2]", ChatUtils.toRequestBody(description2));
        map.put("data[volume]", ChatUtils.toRequestBody("1"));
        apiService.updateGoods(map).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                List<Goods> goodsList  = Paper.book(AccountManager.getDBname()).read("goods", new ArrayList<>());
                if (response.body() != null) {
                    // With an id of 0, no cached entry changes, but the list is still written and
                    // addedProduct is still called.
                    if (id != 0) {
                        for (int i=0; i<goodsList.size(); i++){
                            if (goodsList.get(i).getId() == id){
                                // The replacement is built from the form values, not from the
                                // response, which is not read here.
                                goodsList.set(i, new Goods(id, name, Double.parseDouble(price), Double.parseDouble(costprice), Integer.parseInt(quantity), description, articul1, articul2, description2));
                            }
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("goods", goodsList);
                    getViewState().addedProduct();
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }

    public void deleteProduct(int id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        // Only the auth key and the item id are sent.
        map.put("itemId", ChatUtils.toRequestBody(String.valueOf(id)));
        apiService.deleteGoods(map).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                List<Goods> goodsList  = Paper.book(AccountManager.getDBname()).read("goods", new ArrayList<>());
                if (response.body() != null) {
                    Log.i("success:", response.body().toString());
                    if (id != 0) {
                        for (int i=0; i<goodsList.size(); i++){
                            // An entry whose id matches is removed from the cached list.
                            if (goodsList.get(i).getId() == id){
                                goodsList.remove(i);
                            }
                        }
                    }

                    // The list is written back, and the screen is closed, even when the id is 0
                    // and nothing was removed.
                    Paper.book(AccountManager.getDBname()).write("goods", goodsList);
                    getViewState().addedProduct();
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error deleteproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }

}
