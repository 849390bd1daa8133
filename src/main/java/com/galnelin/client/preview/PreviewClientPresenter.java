/*
 * Loads, caches and edits one client's orders and pushes results to the view through Moxy's view
 * state. getUpdatedClientOrder first shows the cached per-client list, then either fetches all
 * orders from the API and merges them into the shared "orders" store (addNewOrdersToLocal), or
 * rebuilds the client list from that store (getClientOrders). Both paths filter orders by client
 * id or cleaned phone, sum their prices, and write "clientOrders<id>" and "clientTotalPriceD<id>"
 * to the Paper book named by AccountManager.getDBname(). updateOrder sends edited fields as a
 * multipart request and, on success, patches the same stored lists.
 */
package com.galnelin.client.preview;

import android.annotation.SuppressLint;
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
import com.galnelin.help.NumberTypeAdapter;
import com.galnelin.model.Order;
import com.galnelin.model.OrderResponse;
import com.galnelin.model.OrderSuccessResponse;
import com.galnelin.model.UserData;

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

public class PreviewClientPresenter extends MvpPresenter<PreviewClientView> {
    private static final String TAG = "clientOrders";
    /**
     * Built once in the constructor and shared by every request this presenter sends.
     */
    private ApiService apiService;
    /**
     * Read only once, when the presenter is built, so this instance never sees a token that is
     * stored later.
     */
    private String authKey;
    /**
     * Reloaded from storage at the start of each getUpdatedClientOrder call, and no other method
     * reads it.
     */
    private UserData localUserData;

    public PreviewClientPresenter() {
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");
        // Both the primitive and the boxed int and double types get a NumberTypeAdapter, so
        // numeric fields of either kind in responses are parsed by that adapter.
        Gson gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(int.class, new NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Integer.class, new NumberTypeAdapter(Integer.class))
                .registerTypeAdapter(Double.class, new NumberTypeAdapter(Double.class))
                .registerTypeAdapter(double.class, new NumberTypeAdapter(Double.class))
                .create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // request bodies carry the auth key, so bodies are not logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added after the logging interceptor, so OkHttp runs it second on each call.
        TimeoutInterceptor timeoutInterceptor = new TimeoutInterceptor();
        // Connect, write and read each time out after 10 seconds, and failed connections are
        // retried.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .addInterceptor(timeoutInterceptor)
                .build();

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Entry point for the screen: it shows cached data at once and then starts a refresh that
     * later calls showClientOrders again with true as the last argument.
     */
    public void getUpdatedClientOrder(int clientId, String clientPhone) {
        localUserData = Paper.book(AccountManager.getDBname()).read("local_user");
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        String orderRequestPath;
        boolean isEmployeersLogic;
        // The plain "orders" endpoint is used only when the user is not an employee and the
        // employee data count is 0; any other case uses the employee endpoint, which also sends a
        // date filter.
        if (!isEmployee && localUserData.getEmployeeUserData().getCount() == 0) {
            orderRequestPath = "orders/get-all";
            isEmployeersLogic = false;
        } else {
            orderRequestPath = "employee-orders/get-all";
            isEmployeersLogic = true;
        }

        List<Order> localClientOrders = new ArrayList<>();
        // If the stored list cannot be read, the list stays empty and nothing cached is shown.
        try {
            localClientOrders = Paper.book(AccountManager.getDBname()).read("clientOrders" + clientId, new ArrayList<Order>());
        } catch (Exception e) {
            Log.i("debug", "update broken client orders");
        }
        // Falls back to 0.0 when no total has been stored for this client yet.
        double totalPriceLocal = Paper.book(AccountManager.getDBname()).read("clientTotalPriceD" + clientId, 0.0);
        if (!localClientOrders.isEmpty()) {
            getViewState().showClientOrders(localClientOrders, totalPriceLocal, false);
        }
        // The API is called only while ChatUtils reports a connection and either the active
        // subscribe value is 2 or the user is an employee; every other case rebuilds the list from
        // local data.
        if (ChatUtils.isConnected() && (localUserData.getUserSubscribe().getActiveSubscribe() == 2 || isEmployee)) {
            getAllOrdersFromApi(orderRequestPath, clientId, clientPhone, isEmployeersLogic);
        } else {
            getClientOrders(clientId, clientPhone);
        }
    }

    /**
     * Offline path: it shows the cached client list, then recomputes that list and its total from
     * the full "orders" store on a background thread.
     */
    private void getClientOrders(int clientId, String clientPhone) {
        List<Order> localClientOrders;

        try {
            localClientOrders = Paper.book(AccountManager.getDBname()).read("clientOrders" + clientId, new ArrayList<Order>());
        } catch (Exception e) {
            // A failed read is treated like an empty cache.
            localClientOrders = new ArrayList<>();
        }
        double totalPriceLocal = Paper.book(AccountManager.getDBname()).read("clientTotalPriceD" + clientId, 0.0);
        if (!localClientOrders.isEmpty()) {
            getViewState().showClientOrders(localClientOrders, totalPriceLocal, false);
        }
        new Thread(() -> {
            List<Order> clientOrdersList = new ArrayList<>();
            double totalPrice = 0D;
            // Full order list, shared with addNewOrdersToLocal and updateOrder.
            List<Order> orderList = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());
            for (Order order : orderList) {
                // Strips - + . ^ : , ( ) and spaces, so "+7 (900) 111-22-33" becomes "79001112233"
                // before it is compared with clientPhone.
                String orderPhoneClean = order.getPhone() != null ? order.getPhone().replaceAll("[-+.^:,() ]", "") : null;
                // An order belongs to the client if either its id or its cleaned phone matches;
                // clientPhone must not be null, because equals is called on it.
                if (order.getClientId() == clientId || clientPhone.equals(orderPhoneClean)) {
                    clientOrdersList.add(order);
                    String totalPriceStr = order.getPrice() != null ? order.getPrice() : "";
                    if (!totalPriceStr.isEmpty()) {
                        // Null or empty prices are skipped, so prices "10.5", "" and null add up
                        // to 10.5; a non-numeric price makes parseDouble throw, which ends this
                        // thread before anything is written.
                        totalPrice += Double.parseDouble(totalPriceStr);
                    }
                }
            }
            Paper.book(AccountManager.getDBname()).write("clientOrders" + clientId, clientOrdersList);
            Paper.book(AccountManager.getDBname()).write("clientTotalPriceD" + clientId, totalPrice);
            // Copied into a final local so the UI lambda can capture it.
            double finalTotalPrice = totalPrice;
            // The view call is handed to ChatUtils.runOnUi instead of being made from this worker
            // thread.
            ChatUtils.runOnUi(() -> getViewState().showClientOrders(clientOrdersList, finalTotalPrice, true));
        }).start();
    }

    /**
     * Online path: it posts the auth key, plus a date filter in the employee case, to the given
     * endpoint and merges the returned orders into local storage.
     */
    private void getAllOrdersFromApi(String actionPath, int clientId, String clientPhone, boolean isEployeersLogic) {
        JsonObject params = new JsonObject();
        // The timestamp is taken before the request is sent, not when the response arrives, and it
        // is stored only after a successful response.
        String lastDate = ChatUtils.getUTCdatetimeAsString();
        params.addProperty("authKey", authKey);
        if (isEployeersLogic) {
            params.add("dateFilters", ChatUtils.generateDateFilter("lastDate"));
        }
        apiService.getAllOrders(actionPath, params).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                // A missing body or success false is dropped silently: nothing is stored and the
                // view gets no second update.
                if (response.body() != null && response.body().getSuccess()) {
                    Paper.book(AccountManager.getDBname()).write("lastDate", lastDate);
                    Log.i("debug", "orders: " + response.body().getData().size());
                    addNewOrdersToLocal(response.body().getData(), clientId, clientPhone);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                t.printStackTrace();
                // After a transport failure, local data is rebuilt only if an "orders" entry
                // exists; otherwise the view keeps only what was shown from the cache.
                if (Paper.book(AccountManager.getDBname()).read("orders") != null) {
                    getClientOrders(clientId, clientPhone);
                }
            }
        });
    }


    /**
     * Merges API orders into the stored "orders" list by id, then rebuilds this client's list and
     * total from the stored result, all on a background thread.
     */
    private void addNewOrdersToLocal(List<Order> orderList, int clientId, String clientPhone) {
        Log.i(TAG, "addNewOrdersToLocal: api list size " + orderList.size());
        new Thread(() -> {
            List<Order> localOrderList = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());
            // Works on a copy, so the list that was read stays unchanged until it is written back.
            List<Order> updatedOrderList = new ArrayList<>(localOrderList);
            for (Order orderApi : orderList) {
                boolean added = false;
                int i = 0;
                for (Order orderLocal : updatedOrderList) {
                    if (orderApi.getId() == orderLocal.getId()) {
                        // An API order with status 3 removes its local copy; any other status
                        // replaces the local order in place at index i.
                        if (orderApi.getStatus() == 3) {
                            // The break that follows right after this removal stops the for-each
                            // before its iterator moves past the changed list.
                            updatedOrderList.remove(orderLocal);
                        } else {
                            updatedOrderList.set(i, orderApi);
                        }
                        added = true;
                        break;
                    }
                    i++;
                }
                // Orders not yet stored are appended unless they have status 3. For example, local
                // ids [1, 2] with API orders (2, status 3) and (5, status 1) give [1, 5].
                if (!added && orderApi.getStatus() != 3) {
                    updatedOrderList.add(orderApi);
                }
            }
            // An empty API list leaves the stored orders untouched.
            if (orderList.size() > 0) {
                Paper.book(AccountManager.getDBname()).write("orders", updatedOrderList);
            }
            Log.i(TAG, "addNewOrdersToLocal: order updated");
            List<Order> clientOrdersList = new ArrayList<>();
            double totalPriceLocal = 0D;
            // Reads the list back from storage, so the filter sees the merged list when one was
            // written and the earlier list otherwise.
            for (Order order : Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>())) {
                String orderPhoneClean = order.getPhone() != null ? order.getPhone().replaceAll("[-+.^:,() ]", "") : null;
                if (order.getClientId() == clientId || clientPhone.equals(orderPhoneClean)) {
                    clientOrdersList.add(order);
                    String totalPriceStr = order.getPrice() != null ? order.getPrice() : "";
                    if (!totalPriceStr.isEmpty()) {
                        totalPriceLocal += Double.parseDouble(totalPriceStr);
                    }
                }
            }
            Paper.book(AccountManager.getDBname()).write("clientOrders" + clientId, clientOrdersList);
            Paper.book(AccountManager.getDBname()).write("clientTotalPriceD" + clientId, totalPriceLocal);
            Log.i(TAG, "addNewOrdersToLocal: show client orders");
            double finalTotalPriceLocal = totalPriceLocal;
            ChatUtils.runOnUi(() -> getViewState().showClientOrders(clientOrdersList, finalTotalPriceLocal, true));
        }).start();
    }

    /**
     * Sends every editable field of one order to the server; position is only passed back to the
     * view with the status the server returns.
     */
    public void updateOrder(int orderId, String address, int clientId,
                            String clientName, String dateCreation, String orderTitle, String orderDescription,
                            String price, String dateNotifySeller, String dateNotifyClient,
                            String phone, String preOrderPayed, String orderEndDate, String orderDate,
                            int orderStatus, String orderPredict, String priceWholesale, int position) {
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> employerList = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        // Here employee mode is chosen by the isEmployee flag or by any stored "employers" entry,
        // not by the employee data count used in getUpdatedClientOrder.
        String orderRequestPath = isEmployee || employerList.size() > 0 ? "employee-orders/update" : "orders/update";
        String dateCreationPress;
        Calendar calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // An empty creation date is replaced by today's date in yyyy-MM-dd format; any other value
        // is sent as it is.
        dateCreationPress = (dateCreation.isEmpty()) ? formatter.format(calendar.getTime()) : dateCreation;
        Map<String, RequestBody> params = new HashMap<>();
        // Seller id is read from the stored "myId" value, not passed in by the caller.
        int sellerId = Paper.book(AccountManager.getDBname()).read("myId");
        params.put("authKey", ChatUtils.toRequestBody(authKey));
        params.put("orderId", ChatUtils.toRequestBody(String.valueOf(orderId)));
        params.put("data[address]", ChatUtils.toRequestBody(address));
        params.put("data[client_id]", ChatUtils.toRequestBody(String.valueOf(clientId)));
        params.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(sellerId)));
        params.put("data[client_nickname]", ChatUtils.toRequestBody(clientName));
        params.put("data[date_creation]", ChatUtils.toRequestBody(String.valueOf(dateCreationPress)));
        params.put("data[date_end]", ChatUtils.toRequestBody(orderEndDate));
        params.put("data[costprice]", ChatUtils.toRequestBody(priceWholesale));
        params.put("data[source]", ChatUtils.toRequestBody(orderPredict));
        params.put("data[order_title]", ChatUtils.toRequestBody(orderTitle));
        params.put("data[order_description]", ChatUtils.toRequestBody(orderDescription));
        params.put("data[price]", ChatUtils.toRequestBody(price));
        params.put("data[phone]", ChatUtils.toRequestBody(phone));
        params.put("data[status]", ChatUtils.toRequestBody(String.valueOf(orderStatus)));
        params.put("data[date_notify_client]", ChatUtils.toRequestBody(dateNotifyClient));
        params.put("data[date_notify_seller]", ChatUtils.toRequestBody(dateNotifySeller));
        params.put("data[pre_pay]", ChatUtils.toRequestBody(preOrderPayed));
        // No image parts are attached, so the multipart request carries only the text fields.
        ArrayList<MultipartBody.Part> imageList = new ArrayList<>();
        apiService.updateOrder(orderRequestPath, params, imageList).enqueue(new Callback<OrderSuccessResponse>() {
            @Override
            public void onResponse(Call<OrderSuccessResponse> call, Response<OrderSuccessResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    List<Order> orderList = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());
                    List<Order> clientOrdersList = new ArrayList<>();
                    double totalPrice = 0D;

                    // One pass both replaces the edited order and rebuilds this client's list and
                    // total from the whole stored list.
                    for (int i = 0; i < orderList.size(); i++) {
                        if (orderList.get(i).getId() == orderId) {
                            // Replaced by the order the server returned, so server-side changes
                            // end up in the cache.
                            orderList.set(i, response.body().getmOrder());
                        }
                        Order order = orderList.get(i);
                        // A null phone is compared as "-" in this method, while the other two
                        // filters use null.
                        String orderPhoneClean = order.getPhone() != null ? order.getPhone().replaceAll("[-+.^:,() ]", "") : "-";
                        if (order.getClientId() == clientId || phone.equals(orderPhoneClean)) {
                            clientOrdersList.add(order);
                            if (order.getPrice() != null && !order.getPrice().isEmpty()) {
                                totalPrice += Double.parseDouble(order.getPrice());
                            }
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("orders", orderList);
                    Paper.book(AccountManager.getDBname()).write("clientOrders" + clientId, clientOrdersList);
                    Paper.book(AccountManager.getDBname()).write("clientTotalPriceD" + clientId, totalPrice);
                    // The status comes from the server's order, not from the orderStatus argument.
                    getViewState().orderStatusUpdated(position, response.body().getmOrder().getStatus());
                } else {
                    // A missing body or success false both show the generic error. A transport
                    // failure below is logged and also shows the generic error.
                    Log.i("error update order:", String.valueOf(response));
                    getViewState().showError(App.getAppContext().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OrderSuccessResponse> call, Throwable t) {
                Log.i("error create order:", String.valueOf(t.getMessage()));
                getViewState().showError(App.getAppContext().getString(R.string.something_went_wrong));
            }
        });
    }
}
