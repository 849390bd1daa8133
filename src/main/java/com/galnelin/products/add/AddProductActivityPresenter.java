/*
 * Sends requests to create, update and delete products and to update payments, and mirrors each
 * success into the current account's Paper cache. The constructor builds one Retrofit ApiService
 * that all calls share. authKey is read from the cache once, when the presenter is created. Each
 * request is a map of multipart parts sent with enqueue, so its callback runs later. On a response
 * with a body, the matching cached list is read, changed and written back, and the product calls
 * then report addedProduct. Failures and responses without a body go to showError.
 */
package com.galnelin.products.add;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;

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

public class AddProductActivityPresenter extends MvpPresenter<AddProductView> {
    /**
     * Read once, when the presenter is created, so this instance does not see a token stored
     * later.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");
    private ApiService apiService;

    public AddProductActivityPresenter() {
        // Lenient parsing lets the converter accept response JSON that strict Gson would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines, not the bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Connect, write and read each time out after 10 seconds; retryOnConnectionFailure lets
        // OkHttp retry some connection failures before onFailure is reached.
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

    public void addProduct(String name, String price, String volume) {
        Map<String, RequestBody> map = new HashMap<>();
        // The price per unit is price / volume: "120" and "3" give 40.0, which is sent as "40.0".
        // A volume of "0" gives Infinity, or NaN if the price is also 0, and that text is sent.
        // Both strings must parse, which the activity checks before calling.
        double priceOneItem = Double.parseDouble(price) / Double.parseDouble(volume);
        // Each map entry becomes one multipart part, named by its key.
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("data[name]", ChatUtils.toRequestBody(name));
        map.put("data[price]", ChatUtils.toRequestBody(price));
        map.put("data[volume]", ChatUtils.toRequestBody(volume));
        map.put("data[price_one_item]", ChatUtils.toRequestBody(String.valueOf(priceOneItem)));
        apiService.createProduct(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                List<ProductPayment> products = Paper.book(AccountManager.getDBname()).read("products_api", new ArrayList<>());
                // Retrofit gives a body only for a successful HTTP response, so a non-2xx status
                // lands in the else branch.
                if (response.body() != null) {
                    Log.i("success:", String.valueOf(response.body().get("productId").getAsInt()));
                    // The server's productId becomes the cached product's id, which the later
                    // update and delete calls match on.
                    products.add(new ProductPayment(response.body().get("productId").getAsInt(), name, volume, Double.parseDouble(price), priceOneItem));
                    Paper.book(AccountManager.getDBname()).write("products_api", products);
                    getViewState().addedProduct();
                } else {
                    // response.toString() carries the status code and message, not the error body.
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                // Network errors, timeouts and body conversion errors arrive here instead of
                // onResponse.
                getViewState().showError(t.getMessage());
            }
        });
    }

    public void updateProduct(String name, String price, String volume, int id) {
        Map<String, RequestBody> map = new HashMap<>();
        double priceOneItem = Double.parseDouble(price) / Double.parseDouble(volume);
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        // The product id tells the server which product to change; the data parts carry the new
        // values, with the price per unit worked out as in addProduct.
        map.put("productId", ChatUtils.toRequestBody(String.valueOf(id)));
        map.put("data[name]", ChatUtils.toRequestBody(name));
        map.put("data[price]", ChatUtils.toRequestBody(price));
        map.put("data[volume]", ChatUtils.toRequestBody(volume));
        map.put("data[price_one_item]", ChatUtils.toRequestBody(String.valueOf(priceOneItem)));
        apiService.updateProduct(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("add product success:", response.toString());
                List<ProductPayment> products = Paper.book(AccountManager.getDBname()).read("products_api");
                if (response.body() != null) {
                    Log.i("success:", response.body().toString());
                    // An id of 0 skips the replacement, but the list is still written back and
                    // success is still reported.
                    if (id != 0) {
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).getId() == id) {
                                // Every cached entry with this id is replaced by a new object
                                // holding the submitted values.
                                products.set(i, new ProductPayment(id, name, volume, Double.parseDouble(price), priceOneItem));
                            }
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("products_api", products);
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
        // Only the token and the product id are sent; deleting needs no product data.
        map.put("productId", ChatUtils.toRequestBody(String.valueOf(id)));

        apiService.deleteProduct(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("add product success:", response.toString());
                List<ProductPayment> products = Paper.book(AccountManager.getDBname()).read("products_api");
                if (response.body() != null) {
                    Log.i("success:", response.body().toString());
                    // As in updateProduct, an id of 0 leaves the cache unchanged but still reports
                    // success.
                    if (id != 0) {
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).getId() == id) {
                                products.remove(i);
                            }
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("products_api", products);
                    // Success is also reported through addedProduct, which closes the screen.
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

    /**
     * Flattens the payment's product list into indexed parts. Two products give
     * data[products][0][...] and data[products][1][...], four parts each, which with authKey,
     * paymentId and the payment name makes eleven parts.
     */
    public void updatePayment(int paymentId, String name, List<ProductPayment> products) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("paymentId", ChatUtils.toRequestBody(String.valueOf(paymentId)));
        map.put("data[payment][name]", ChatUtils.toRequestBody(name));
        for (int i = 0; i < products.size(); i++) {
            map.put("data[products][" + i + "][name]", ChatUtils.toRequestBody(products.get(i).getName()));
            // The price and the price per unit are sent in Double text form, e.g. 40.0.
            map.put("data[products][" + i + "][price]", ChatUtils.toRequestBody(String.valueOf(products.get(i).getPrice())));
            map.put("data[products][" + i + "][volume]", ChatUtils.toRequestBody(products.get(i).getVolume()));
            map.put("data[products][" + i + "][priceOneItem]", ChatUtils.toRequestBody(String.valueOf(products.get(i).getPriceOneItem())));
        }
        apiService.updatePayment(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("add product success:", response.toString());
                List<PaymentApi> payments = Paper.book(AccountManager.getDBname()).read("payments_api");
                // On success the cached payment with this id is replaced by a new PaymentApi built
                // from the sent name and list. Unlike the product calls, this success does not
                // notify the view.
                if (response.body() != null) {
                    Log.i("success:", response.body().toString());

                    for (int i = 0; i < payments.size(); i++) {
                        if (payments.get(i).getId() == paymentId) {
                            payments.set(i, new PaymentApi(paymentId, name, products));
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("payments_api", payments);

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
}
