/*
 * Builds its own Retrofit client in the constructor, then serves two flows. getAllOrders either
 * shows the Paper "orders" cache directly or fetches changes, merges them into that cache by id,
 * drops deleted ones and shows it again, saving "lastDate" only on success. updateOrder posts a
 * multipart update of one order and, on success, swaps the server's copy into the cache. Lists
 * reach the view through getStoredOrders, which applies the stored "employeeId" filter, and
 * failures through showErrorMessage.
 */
package com.galnelin.orders;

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
import com.galnelin.apiservice.TimeoutInterceptor;
import com.galnelin.model.EmployerSubscribe;
import com.galnelin.model.Order;
import com.galnelin.model.OrderResponse;
import com.galnelin.model.OrderSuccessResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

/**
 * Loads the orders of the main tab into the Paper "orders" cache and shows them, and changes an
 * order's status from the list. With a stored "employeeId" (an owner looking at one employee)
 * only that employee's orders are shown.
 */
public class OrderHistoryFragmentPresenter extends MvpPresenter<OrderHistoryView> {

    private ApiService apiService;
    /**
     * Read once when the presenter is built, so every request from this instance sends that same
     * key.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");

    public OrderHistoryFragmentPresenter() {
        // Lenient parsing lets Gson accept replies that are not strictly well-formed JSON.
        Gson gson = new GsonBuilder().setLenient().create();

        // request bodies carry the auth key, so only request lines are logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, write and read each time out after 10 seconds, and OkHttp retries a failed
        // connection.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .addInterceptor(new TimeoutInterceptor())
                .build();

        // Paths such as "orders/get-all" are passed with each call and resolved against
        // Const.apiUrl().
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Without update the stored orders are shown as they are. With update the changes are fetched
     * first: employees, and owners with employees (employeeCount != 0), use the employee endpoint
     * with the "lastDate" filter; everyone else gets the whole list from "orders/get-all".
     */
    public void getAllOrders(boolean update, int employeeCount) {
        if (!update) {
            getViewState().showOrders(getStoredOrders());
            return;
        }
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        JsonObject body = new JsonObject();
        body.addProperty("authKey", authKey);
        String url = "orders/get-all";
        // Example: an owner with employeeCount 2 and isEmployee false takes the employee endpoint.
        // With employeeCount 0, the same owner takes the plain endpoint without a date filter.
        if (isEmployee || employeeCount != 0) {
            url = "employee-orders/get-all";
            body.add("dateFilters", ChatUtils.generateDateFilter("lastDate"));
        }
        // Saved only after a successful answer, so a failed call does not move it forward.
        String lastDate = ChatUtils.getUTCdatetimeAsString();

        apiService.getAllOrders(url, body).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                // A missing or null success flag counts as failure, the same as false.
                if (response.body() != null && response.body().getSuccess() != null && response.body().getSuccess()) {
                    // An empty reply still counts as success: lastDate moves forward and the cache
                    // is rewritten, changed only by pruning deleted orders.
                    List<Order> data = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                    Paper.book(AccountManager.getDBname()).write("lastDate", lastDate);
                    Paper.book(AccountManager.getDBname()).write("firstLaunch", false);
                    // Receives only the fetched changes, not the merged cache.
                    ChatUtils.setAlarmNotification(data);
                    // The merge is written to Paper before showOrders reads it back.
                    addNewOrdersToLocal(data);
                    // Only employees are checked; an owner's reply may carry this block, but it is
                    // ignored.
                    if (isEmployee && response.body().getEmployerSubscribe() != null) {
                        getViewState().showEndSubscribtion(isSubscribeEnd(response.body().getEmployerSubscribe()));
                    }
                    getViewState().showOrders(getStoredOrders());
                } else {
                    Log.i("allOrderserror", String.valueOf(response));
                    // The cache is shown first, so the list stays filled while the error appears.
                    getViewState().showOrders(getStoredOrders());
                    getViewState().showErrorMessage(App.getAppContext().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                // The stored orders stay usable without a connection.
                getViewState().showOrders(getStoredOrders());
                getViewState().showErrorMessage(t.getMessage());
            }
        });
    }

    /**
     * The employer's subscription has ended unless it is hidden, active, or still in its trial.
     */
    private boolean isSubscribeEnd(EmployerSubscribe subscribe) {
        // Checked in order: hidden wins first, then an active value of 1 or 2. Example: hidden 0,
        // active 0, getBloackTrial 0 and getTrailDays 5 give false. The same values with
        // getTrailDays 0 give true.
        if (subscribe.getHiddedSubscribe() == 1) return false;
        if (subscribe.getActiveSubscribe() == 1 || subscribe.getActiveSubscribe() == 2) return false;
        return subscribe.getBloackTrial() == 1 || subscribe.getTrailDays() == 0;
    }

    private List<Order> getStoredOrders() {
        // A missing key reads as an empty list, so a first launch shows nothing rather than
        // failing.
        List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>());
        int employeeId = Paper.book(AccountManager.getDBname()).read("employeeId", 0);
        // 0, which is also the default when the key is absent, means no filter.
        if (employeeId == 0) {
            return orders;
        }
        List<Order> employeeOrders = new ArrayList<>();
        for (Order order : orders) {
            // Example: employeeId 7 keeps only orders whose getSellerId is 7.
            if (order.getSellerId() == employeeId) {
                employeeOrders.add(order);
            }
        }
        return employeeOrders;
    }

    /**
     * Fetched orders replace stored ones with the same id, the rest are appended; status 3 marks a
     * deleted order.
     */
    private void addNewOrdersToLocal(List<Order> orders) {
        // Works on a new list, which reaches storage only through the final write.
        List<Order> newOrders = new ArrayList<>(Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>()));
        for (Order order : orders) {
            boolean updated = false;
            for (int i = 0; i < newOrders.size(); i++) {
                // The loop does not stop at the first match, so every stored order with that id is
                // replaced.
                if (order.getId() == newOrders.get(i).getId()) {
                    newOrders.set(i, order);
                    updated = true;
                }
            }
            // Example: stored ids 1 and 2 with fetched ids 2 and 5. Order 2 is replaced and 5 is
            // appended, giving 1, 2, 5.
            if (!updated) {
                newOrders.add(order);
            }
        }
        // Pruning runs after the merge, so a fetched order with status 3 also removes the stored
        // copy it just replaced.
        for (Iterator<Order> iterator = newOrders.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getStatus() == 3) {
                iterator.remove();
            }
        }
        Paper.book(AccountManager.getDBname()).write("orders", newOrders);
    }

    /**
     * Resends the whole order with the new status; the seller stays the order's own.
     */
    public void updateOrder(int id, String address, int clientId, String clientName, String dateCreation, String title,
                            String description, String price, String dateNotificationSeller, String dateNotificationClient, String phone,
                            String prePay, String dateEnd, String photo, int status, String source, String costPrice) {
        boolean isEmp = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> empList = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        // An owner with no stored "employers" uses "orders/update". An employee, or an owner with
        // any employer entries, uses "employee-orders/update".
        String router = (!isEmp && empList.size() <= 0) ? "orders/update" : "employee-orders/update";

        // Defaults to the user's own "myId", which is kept for orders not found in the cache.
        int sellerId = Paper.book(AccountManager.getDBname()).read("myId");
        for (Order order : Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>())) {
            // A stored seller id of 0 is treated as unset, so myId is kept. Otherwise the order's
            // own seller is sent, so changing the status does not reassign an employee's order.
            if (order.getId() == id && order.getSellerId() != 0) {
                sellerId = order.getSellerId();
            }
        }

        // Each field goes as a separate multipart text part keyed "data[name]", beside the
        // top-level authKey and orderId.
        Map<String, RequestBody> orderBody = new HashMap<>();
        orderBody.put("authKey", ChatUtils.toRequestBody(authKey));
        orderBody.put("orderId", ChatUtils.toRequestBody(String.valueOf(id)));
        orderBody.put("data[address]", ChatUtils.toRequestBody(address));
        orderBody.put("data[client_id]", ChatUtils.toRequestBody(String.valueOf(clientId)));
        orderBody.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(sellerId)));
        orderBody.put("data[client_nickname]", ChatUtils.toRequestBody(clientName));
        orderBody.put("data[date_creation]", ChatUtils.toRequestBody(dateCreation));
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

        // No files are attached: the parts list is empty.
        apiService.updateOrder(router, orderBody, new ArrayList<MultipartBody.Part>()).enqueue(new Callback<OrderSuccessResponse>() {
            @Override
            public void onResponse(Call<OrderSuccessResponse> call, Response<OrderSuccessResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>());
                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).getId() == id) {
                            // The cached order is replaced by the copy the server returns, so
                            // server-side changes show at once.
                            orders.set(i, response.body().getmOrder());
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("orders", orders);
                    getViewState().showOrders(getStoredOrders());
                } else {
                    Log.i("error update order:", String.valueOf(response));
                    // On a refused update, the cache and the shown list are left as they were.
                    getViewState().showErrorMessage(App.getAppContext().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OrderSuccessResponse> call, Throwable t) {
                // A network failure likewise leaves the cache and the list unchanged.
                getViewState().showErrorMessage(t.getMessage());
            }
        });
    }
}
