/*
 * Sends an order update to the server and, when the server accepts it, writes the returned order
 * into the stored lists before refreshing the view. The constructor builds one Retrofit service
 * with lenient Gson and ten-second timeouts. updateOrder picks the route, builds a multipart field
 * map from its arguments and the stored ids, and enqueues the call. Results reach the activity
 * only through getViewState(), as showOrders on success and showError otherwise.
 */
package com.galnelin.contact;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.Order;
import com.galnelin.model.OrderSuccessResponse;
import com.galnelin.model.local.Contact;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ContactOrdersPresenter extends MvpPresenter<ContactOrdersView> {

    private ApiService apiService;
    /**
     * Read once when the presenter is created; a token stored later is not picked up by this
     * instance.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");

    public ContactOrdersPresenter() {

        // Lenient parsing lets Gson accept responses that are not strict JSON.
        final Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // request bodies carry the auth key, so only request/response lines are logged
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, write and read may each take up to ten seconds, and some connection failures
        // are retried by OkHttp before onFailure is reached.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor).build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public void updateOrder(int id, String address, int clientId, String clientName, String dateCreation, String title,
                            String description, String price, String dateNotificationSeller, String dateNotificationClient, String phone,
                            String prePay, String dateEnd, String photo, int status, String source, String costPrice) {

        boolean isEmp = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> empList = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        // Plain owners use "orders/update"; an employee, or an account with any stored employers,
        // uses "employee-orders/update".
        String router = (!isEmp && empList.size() <= 0) ?
                "orders/update" : "employee-orders/update";

        // An empty creation date is replaced with today's date as "yyyy-MM-dd", without a time; a
        // null one throws NullPointerException at isEmpty.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String postCreationDate = postFormater.format(calendar.getTime());

        if (dateCreation.isEmpty()) {
            dateCreation = postCreationDate;
        }

        // Each value is sent as a separate multipart field under the key beside it, converted by
        // ChatUtils.toRequestBody.
        Map<String, RequestBody> orderBody = new HashMap<>();
        // Stored as an integer; if "myId" is absent, unboxing the null throws
        // NullPointerException.
        int seller_id = Paper.book(AccountManager.getDBname()).read("myId");
        orderBody.put("authKey", ChatUtils.toRequestBody(authKey));
        orderBody.put("orderId", ChatUtils.toRequestBody(String.valueOf(id)));
        orderBody.put("data[address]", ChatUtils.toRequestBody(address));
        orderBody.put("data[client_id]", ChatUtils.toRequestBody(String.valueOf(clientId)));
        orderBody.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(seller_id)));
        orderBody.put("data[client_nickname]", ChatUtils.toRequestBody(clientName));
        orderBody.put("data[date_creation]", ChatUtils.toRequestBody(String.valueOf(dateCreation)));
        orderBody.put("data[date_end]", ChatUtils.toRequestBody(dateEnd));
        orderBody.put("data[costprice]", ChatUtils.toRequestBody(costPrice));
        orderBody.put("data[source]", ChatUtils.toRequestBody(source));
        orderBody.put("data[order_title]", ChatUtils.toRequestBody(title));
        orderBody.put("data[order_description]", ChatUtils.toRequestBody(description));
        orderBody.put("data[price]", ChatUtils.toRequestBody(price));
        orderBody.put("data[phone]", ChatUtils.toRequestBody(phone));
        orderBody.put("data[status]", ChatUtils.toRequestBody(String.valueOf(status)));
        orderBody.put("data[date_notify_client]", ChatUtils.toRequestBody(dateNotificationClient));
        orderBody.put("data[date_notify_seller]", ChatUtils.toRequestBody(dateNotificationSeller));
        orderBody.put("data[pre_pay]", ChatUtils.toRequestBody(prePay));


        // The part list stays empty, so the request carries only the text fields.
        List<MultipartBody.Part> parts = new ArrayList<>();

        // Retrofit runs the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, so the view calls below run there.
        apiService.updateOrder(router, orderBody, parts).enqueue(new Callback<OrderSuccessResponse>() {
            @Override
            public void onResponse(Call<OrderSuccessResponse> call, Response<OrderSuccessResponse> response) {

                // Success needs both a body and its success flag; an HTTP error response has no
                // body, so it lands in the else branch.
                if (response.body() != null && response.body().getSuccess()) {
                    List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>());
                    Contact contact = Paper.book(AccountManager.getDBname()).read("contact");
                    List<Contact> contactList = Paper.book(AccountManager.getDBname()).read("contacts", new ArrayList<Contact>());

                    // Every stored order with the updated id is replaced by the server's copy.
                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).getId() == id) {
                            orders.set(i, response.body().getmOrder());
                        }
                    }

                    for (int i = 0; i < contactList.size(); i++) {
                        // Contacts are matched by phone, ignoring case; within a match each order
                        // with the id is replaced, and the active contact takes that contact's
                        // whole order list. For example, if the second contact shares the phone
                        // and its third order has the id, that entry is replaced and
                        // contact.setOrders gets the second contact's list.
                        if (contact.getPhone().equalsIgnoreCase(contactList.get(i).getPhone())) {
                            for (int y = 0; y < contactList.get(i).getOrders().size(); y++) {
                                if (contactList.get(i).getOrders().get(y).getId() == id) {
                                    contactList.get(i).getOrders().set(y, response.body().getmOrder());
                                    contact.setOrders(contactList.get(i).getOrders());
                                }
                            }
                        }
                    }
                    // The lists and the active contact are written back before the view refreshes,
                    // so a reopened screen reads the updated data.
                    Paper.book(AccountManager.getDBname()).write("contact", contact);
                    Paper.book(AccountManager.getDBname()).write("contacts", contactList);
                    Paper.book(AccountManager.getDBname()).write("orders", orders);
                    // showOrders in the activity also dismisses the progress dialog opened before
                    // the call.
                    getViewState().showOrders(contact.getOrders());
                } else {
                    // The whole Response is logged in its string form; the user sees a generic
                    // message.
                    Log.i("error update order:", String.valueOf(response));
                    getViewState().showError(App.getAppContext().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OrderSuccessResponse> call, Throwable t) {
                // A network failure is logged and the view is notified.
                Log.i("error create order:", String.valueOf(t.getMessage()));
                getViewState().showError(App.getAppContext().getString(R.string.something_went_wrong));
            }
        });
    }
}
