/*
 * Sends create, fetch, update and delete requests for payments to the backend through one Retrofit
 * service, which the constructor builds. After a successful create, update or delete, the same
 * change is written to the list kept in Paper under "payments_api". Each request is a map of
 * RequestBody parts keyed by form-style field names, and every map carries the auth token read
 * when the presenter was created. Results come back asynchronously in Retrofit callbacks and reach
 * the screen only through getViewState().
 */
package com.galnelin.costprice.add;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.PaymentResponse;
import com.galnelin.model.ProductPayment;

import io.paperdb.Paper;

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

public class AddPaymentActivtyPresenter extends MvpPresenter<AddPaymentView> {

    private ApiService apiService;
    /**
     * This is read once, when the field is initialised, so a token stored later is not seen by
     * this presenter instance.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");

    public AddPaymentActivtyPresenter() {

        // Lenient parsing accepts JSON that is not strictly well formed, so such responses do not
        // fail in the converter.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies, so the authKey
        // part is not printed.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // A timeout past 10 seconds on connect, write or read ends in onFailure rather than
        // onResponse.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor);
        // add logging as last interceptor
        OkHttpClient client = httpClient.build();

        // Retrofit needs this base URL to end with "/" so that endpoint paths resolve against it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Example: two products give 2 + 2×4 = 10 parts, namely authKey, data[payment][name], and
     * name, price, volume and priceOneItem for indices 0 and 1. An empty list sends only the first
     * two.
     */
    public void addPayment(String paymentName, List<ProductPayment> productPayments) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        params.put("data[payment][name]", ChatUtils.toRequestBody(paymentName));
        // The index goes into each key so the server gets an indexed products array in list order.
        for (int i = 0; i < productPayments.size(); i++) {
            params.put("data[products][" + i + "][name]",
                    ChatUtils.toRequestBody(productPayments.get(i).getName()));
            params.put("data[products][" + i + "][price]",
                    ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPrice())));
            // Volume is already a String and goes in unchanged, while the numeric price fields are
            // turned into text with String.valueOf.
            params.put("data[products][" + i + "][volume]",
                    ChatUtils.toRequestBody(productPayments.get(i).getVolume()));
            params.put("data[products][" + i + "][priceOneItem]",
                    ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPriceOneItem())));
        }
        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread,
        // so updating the view state from them is allowed.
        apiService.createPayment(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The cache is read inside the callback, so the list it rewrites includes whatever
                // was stored while the request was in flight.
                List<PaymentApi> paymentApiList = Paper.book(AccountManager.getDBname()).read("payments_api");
                // Retrofit gives a body only for a successful status it could convert. Any other
                // status goes to showError with response.toString(), which carries the code and
                // message.
                if (response.body() != null) {
                    Log.i("successAddedPayment:", String.valueOf(response.body().get("paymentId").getAsInt()));
                    // The local entry takes the server-assigned paymentId but the name and
                    // products that were sent, so the cache matches the request rather than any
                    // echo from the server.
                    paymentApiList.add(new PaymentApi(response.body().get("paymentId").getAsInt(), paymentName, productPayments));
                    Paper.book(AccountManager.getDBname()).write("payments_api", paymentApiList);
                    // The same success signal is sent after update and delete.
                    getViewState().addedPayment();
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors and conversion errors land here. getMessage() can be null, and
                // String.valueOf keeps the log call from failing on it.
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Only reads from the server: the local "payments_api" cache is left untouched, and the body's
     * getData() goes straight to showPayment.
     */
    public void getPayment(int paymentId) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        params.put("paymentId", ChatUtils.toRequestBody(String.valueOf(paymentId)));
        apiService.getPayment(params).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.body() != null) {
                    getViewState().showPayment(response.body().getData());
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Uses the same key encoding as addPayment plus a paymentId part. The response body is checked
     * only for null, and its contents are only logged.
     */
    public void updatePayment(int paymentId, String paymentName, List<ProductPayment> productPayments) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        params.put("paymentId", ChatUtils.toRequestBody(String.valueOf(paymentId)));
        params.put("data[payment][name]", ChatUtils.toRequestBody(paymentName));
        for (int i = 0; i < productPayments.size(); i++) {
            params.put("data[products][" + i + "][name]",
                    ChatUtils.toRequestBody(productPayments.get(i).getName()));
            params.put("data[products][" + i + "][price]",
                    ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPrice())));
            params.put("data[products][" + i + "][volume]",
                    ChatUtils.toRequestBody(productPayments.get(i).getVolume()));
            params.put("data[products][" + i + "][priceOneItem]",
                    ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPriceOneItem())));
        }
        apiService.updatePayment(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("add product success:", response.toString());
                List<PaymentApi> paymentApiList = Paper.book(AccountManager.getDBname()).read("payments_api");
                if (response.body() != null) {
                    Log.i("success:", response.body().toString());
                    // Every cached entry with a matching id is replaced. If none matches, the
                    // cache is written back unchanged and the view is still told addedPayment.
                    for (int i = 0; i < paymentApiList.size(); i++) {
                        if (paymentApiList.get(i).getId() == paymentId) {
                            paymentApiList.set(i, new PaymentApi(paymentId, paymentName, productPayments));
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("payments_api", paymentApiList);
                    getViewState().addedPayment();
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
     * Sends only the token and id. When the body is non-null, matching entries are dropped from
     * the cached list, which is then written back.
     */
    public void deletePayment(int paymentId) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        params.put("paymentId", ChatUtils.toRequestBody(String.valueOf(paymentId)));
        apiService.deletePayment(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("remove payment success:", response.toString());
                List<PaymentApi> paymentApiList = Paper.book(AccountManager.getDBname()).read("payments_api");
                if (response.body() != null) {
                    Log.i("success:", response.body().toString());
                    for (int i = 0; i < paymentApiList.size(); i++) {
                        if (paymentApiList.get(i).getId() == paymentId) {
                            paymentApiList.remove(i);
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("payments_api", paymentApiList);
                    getViewState().addedPayment();
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error remove payment:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }
}
