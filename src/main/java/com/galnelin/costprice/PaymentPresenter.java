/*
 * Talks to the payment API through Retrofit and passes results to a PaymentView through Moxy's
 * view state. The constructor reads the stored auth token from the Paper book named by
 * AccountManager.getDBname() and builds one ApiService, and each of the three request methods
 * sends that token with its request. getAllPayments caches the fetched list under "payments_api",
 * and updatePayment later reads that same cache, replaces the edited entry and shows the result.
 * addPaymentToApi instead writes the server-assigned id into the separate "payments" list at a
 * caller-given position and reports that position to the view.
 */
package com.galnelin.costprice;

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
import com.galnelin.model.PaymentApi;
import com.galnelin.model.PaymentsResponse;
import com.galnelin.model.ProductPayment;
import com.galnelin.model.local.Payment;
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

public class PaymentPresenter extends MvpPresenter<PaymentView> {
    /**
     * Built once in the constructor and shared by all requests.
     */
    private ApiService apiService;
    /**
     * Read once at construction, so a token stored later is only seen by a newly created
     * presenter.
     */
    private String authKey;

    public PaymentPresenter() {
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");
        // Lenient parsing lets Gson accept response JSON that the strict reader would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies carry the auth key, so only request lines are logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Connect, write and read are each capped at 10 seconds, and OkHttp may retry a request on
        // its own after certain connection failures.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so Const.apiUrl() must
        // return one that does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Sends the token as a JSON body of the form {"authKey": token}; the result reaches the view
     * asynchronously through showPayments or showError.
     */
    public void getAllPayments() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authKey", authKey);
        apiService.getAllPayments(jsonObject).enqueue(new Callback<PaymentsResponse>() {
            @Override
            public void onResponse(Call<PaymentsResponse> call, Response<PaymentsResponse> response) {
                Log.i("get payment success:", response.toString());
                // Both a missing body and a body whose success flag is false are reported with the
                // response's toString text.
                if (response.body() != null && response.body().getSuccess()) {
                    // Caching before showing keeps "payments_api" in step with the screen, and
                    // updatePayment depends on this cached list existing.
                    Paper.book(AccountManager.getDBname()).write("payments_api", response.body().getData());
                    getViewState().showPayments(response.body().getData());
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<PaymentsResponse> call, Throwable t) {
                // String.valueOf logs "null" when the throwable has no message.
                Log.i("error getPayments:", String.valueOf(t.getMessage()));
                // Only a SocketException gets the localized connection message here; an
                // UnknownHostException is not a SocketException and shows its raw message.
                if (t instanceof SocketException) {
                    getViewState().showError(App.getAppContext().getString(R.string.check_internet_connection));
                } else {
                    getViewState().showError(t.getMessage());
                }
            }
        });
    }

    /**
     * Sends one part per field, keyed in bracket notation: two parts for the token and name, then
     * four per product indexed by list order. For example, three products give 2 + 12 = 14 parts,
     * from data[products][0][name] up to data[products][2][priceOneItem]. An empty list sends only
     * the token and the name. position must be a valid index into the list stored under
     * "payments".
     */
    public void addPaymentToApi(String paymentName, List<Product> productPayments, final int position) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("data[payment][name]", ChatUtils.toRequestBody(paymentName));
        for (int i = 0; i < productPayments.size(); i++) {
            map.put("data[products][" + i + "][name]", ChatUtils.toRequestBody(productPayments.get(i).getName()));
            map.put("data[products][" + i + "][price]", ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPrice())));
            map.put("data[products][" + i + "][volume]", ChatUtils.toRequestBody(productPayments.get(i).getVolume()));
            map.put("data[products][" + i + "][priceOneItem]", ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPriceOneItem())));
        }
        apiService.createPayment(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The list is read when the response arrives, so it must exist by then or the id
                // cannot be written back.
                List<Payment> payments = Paper.book(AccountManager.getDBname()).read("payments");
                if (response.body() != null) {
                    // A body without "paymentId" leads to no view call at all.
                    if (response.body().has("paymentId")){
                        Log.i("successAddedPayment:", String.valueOf(response.body().get("paymentId").getAsInt()));
                        payments.get(position).setId(response.body().get("paymentId").getAsInt());
                        Paper.book(AccountManager.getDBname()).write("payments", payments);
                        // The view is given the position of the saved payment, not a running
                        // total.
                        getViewState().updateProgressCount(position);
                    }
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                if (t instanceof SocketException || t instanceof UnknownHostException)
                    getViewState().showError(App.getAppContext().getString(R.string.check_internet_connection));
                else
                    getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Uses the same multipart key layout as addPaymentToApi, with an extra "paymentId" part naming
     * the payment to replace.
     */
    public void updatePayment(int paymetId, String paymentName, List<ProductPayment> productPayments) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("paymentId", ChatUtils.toRequestBody(String.valueOf(paymetId)));
        map.put("data[payment][name]", ChatUtils.toRequestBody(paymentName));
        for (int i = 0; i < productPayments.size(); i++) {
            map.put("data[products][" + i + "][name]", ChatUtils.toRequestBody(productPayments.get(i).getName()));
            map.put("data[products][" + i + "][price]", ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPrice())));
            map.put("data[products][" + i + "][volume]", ChatUtils.toRequestBody(productPayments.get(i).getVolume()));
            map.put("data[products][" + i + "][priceOneItem]", ChatUtils.toRequestBody(String.valueOf(productPayments.get(i).getPriceOneItem())));
        }
        apiService.updatePayment(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.i("add product success:", response.toString());
                List<PaymentApi> payments = Paper.book(AccountManager.getDBname()).read("payments_api");
                // Any non-null body counts as success; its content is only logged, not checked.
                if (response.body() != null) {
                    Log.i("success:", response.body().toString());
                    // Every cached entry with a matching id is replaced by a new PaymentApi built
                    // from the arguments, so the cache shows the edit without fetching the list
                    // again.
                    for (int i=0; i< payments.size(); i++){
                        if (payments.get(i).getId() == paymetId){
                            payments.set(i, new PaymentApi(paymetId, paymentName, productPayments));
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("payments_api", payments);
                    getViewState().showPayments(payments);
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                // Every failure shows the throwable's raw message, with no connection-specific
                // text.
                getViewState().showError(t.getMessage());
            }
        });
    }
}
