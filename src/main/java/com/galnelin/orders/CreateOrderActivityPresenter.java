/*
 * Presenter for an order screen that sends create, update, delete, image and lookup requests
 * through Retrofit and mirrors successful changes into the cached "orders" list in Paper storage.
 * Each order endpoint is chosen between an "orders/..." path and an "employee-orders/..." path
 * from the stored isEmployee flag and employers list. Results reach the screen through the Moxy
 * view state as success (a date plus the cached list), initViews, goToClientCard or showError. The
 * client lookup moves blocking work to a background thread and posts results back with
 * ChatUtils.runOnUi.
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
import com.galnelin.model.GetOrderResponse;
import com.galnelin.model.Goods;
import com.galnelin.model.Order;
import com.galnelin.model.OrderImage;
import com.galnelin.model.OrderImageResponse;
import com.galnelin.model.OrderSuccessResponse;
import com.galnelin.model.client.Client;
import com.galnelin.model.client.ClientResponse;
import com.galnelin.model.client.ClientsResponse;

import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateOrderActivityPresenter extends MvpPresenter<CreateOrderView> {
    /**
     * Built once in the constructor; every request in this presenter goes through it.
     */
    private ApiService apiService;
    /**
     * Guards getClient against overlapping lookups. It is set before a lookup starts and cleared
     * in each outcome branch that getClient handles.
     */
    private boolean loading = false;
    /**
     * Read once in the constructor, so a token stored later is not seen by the calls that use this
     * field; uploadImage reads the stored token again instead.
     */
    private String authKey;
    /**
     * Number of uploadImage calls made on this presenter, compared with that method's size
     * argument to decide when success is reported.
     */
    private int count = 0;

    public CreateOrderActivityPresenter() {
        // Lenient parsing lets Gson accept loosely formed JSON from the server instead of failing
        // the call.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // request bodies carry the auth key, so only request lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Reads may wait 60 seconds, while connect and write give up after 10;
        // retryOnConnectionFailure lets OkHttp retry a failed connection attempt.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging).build();

        // Endpoint paths chosen per call are resolved against Const.apiUrl(), and response bodies
        // are decoded with the lenient Gson instance.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

        apiService = retrofit.create(ApiService.class);

        // If no authToken has been stored in the account's Paper book, Paper returns null and
        // every request carries a null key.
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");
    }
    
    /**
     * Sends a new order as a multipart form, then appends the returned order to the cache. Plain
     * fields go under data[...] keys, goods under items[i][...], and images as images[i] parts.
     */
    public void createOrder(String address, int clientId, String clientName, String dateCreation, String orderTitle, String orderDescription, String price, String dateNotifySeller, String dateNotifyClient , String phone, String prePay, String dateEnd, String selectedDate, String source, String costprice, boolean needToAddImages, ArrayList<OrderImage> finalFiles, ArrayList<Goods> goods, String employeerName, int sellerId, int paymentType) {
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        // Owner accounts (not an employee and no stored employers) use orders/create; anything
        // else uses employee-orders/create. Missing values default to false and an empty list,
        // which select the owner path. Example: isEmployee false with two stored employers gives
        // employee-orders/create.
        String url = !isEmployee && employers.size() <= 0 ? "orders/create" : "employee-orders/create";
        // Defaults to 0 when nothing is stored, and 0 makes the seller fall back to the user's own
        // id below.
        int employeeId = Paper.book(AccountManager.getDBname()).read("employeeId", 0);

        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device locale, so the default date is
        // always in year-month-day form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // An empty creation date is replaced with today's date in that format.
        if (dateCreation.isEmpty()) {
            dateCreation = dateFormat.format(calendar.getTime());
        }

        Map<String, RequestBody> body = new HashMap<>();

        // There is no default here, so myId must already be stored: a missing value would be
        // unboxed from null into int.
        int myId = Paper.book(AccountManager.getDBname()).read("myId");
        body.put("authKey", ChatUtils.toRequestBody(authKey));
        body.put("data[address]", ChatUtils.toRequestBody(address));
        body.put("data[client_id]", ChatUtils.toRequestBody(String.valueOf(clientId)));
        // The seller is the stored employee id when one is set, otherwise the user's own id. The
        // employeerName block below can still replace this entry.
        if (employeeId != 0) {
            body.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(employeeId)));
        } else {
            body.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(myId)));
        }
        body.put("data[client_nickname]", ChatUtils.toRequestBody(clientName));
        body.put("data[date_creation]", ChatUtils.toRequestBody(String.valueOf(dateCreation)));
        body.put("data[date_end]", ChatUtils.toRequestBody(String.valueOf(dateEnd)));
        body.put("data[order_title]", ChatUtils.toRequestBody(orderTitle));
        body.put("data[order_description]", ChatUtils.toRequestBody(orderDescription));
        body.put("data[price]", ChatUtils.toRequestBody(price));
        body.put("data[phone]", ChatUtils.toRequestBody(phone));
        // An empty cost price is left out of the request entirely; updateOrder sends 0.0 in that
        // case instead.
        if (!costprice.isEmpty()) {
            body.put("data[costprice]", ChatUtils.toRequestBody(costprice));
        }

        // Zero means no payment type was chosen, so the field is omitted.
        if (paymentType != 0) {
            body.put("data[payment_type]", ChatUtils.toRequestBody(""+paymentType));
        }

        body.put("data[source]", ChatUtils.toRequestBody(source));
        // Every order created here is sent with status 1.
        body.put("data[status]", ChatUtils.toRequestBody("1"));
        body.put("data[date_notify_client]", ChatUtils.toRequestBody(dateNotifyClient));
        body.put("data[date_notify_seller]", ChatUtils.toRequestBody(dateNotifySeller));
        body.put("data[pre_pay]", ChatUtils.toRequestBody(prePay));
        // Counts all of finalFiles; needToAddImages only controls whether the parts themselves are
        // attached.
        body.put("imagesCount", ChatUtils.toRequestBody(String.valueOf(finalFiles.size())));
        // HashMap.put replaces an existing key, so a named employee overrides the seller chosen
        // above. Example: employeeId 0, myId 7, sellerId 12 and a non-empty name send seller_id
        // 12.
        if (!employeerName.isEmpty()) {
            body.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(sellerId)));
            body.put("data[employee_name]", ChatUtils.toRequestBody(employeerName));
        }

        // Each goods entry becomes four indexed fields. For example, the first item is sent as
        // items[0][name], items[0][volume], items[0][costprice] and items[0][price].
        for (int i = 0; i < goods.size(); i++) {
            body.put("items["+i+"][name]", ChatUtils.toRequestBody(goods.get(i).getName()));
            body.put("items["+i+"][volume]", ChatUtils.toRequestBody(String.valueOf(goods.get(i).getVolume())));
            body.put("items["+i+"][costprice]", ChatUtils.toRequestBody(String.valueOf(goods.get(i).getCostprice())));
            body.put("items["+i+"][price]", ChatUtils.toRequestBody(String.valueOf(goods.get(i).getPrice())));
        }

        List<MultipartBody.Part> files = new ArrayList<>();

        if (needToAddImages) {
            for (int i = 0; i < finalFiles.size(); i++) {
                // OkHttp reads each file from disk when the request is written. The part name
                // images[i] follows the file's position in finalFiles, and the file's own name is
                // kept.
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), finalFiles.get(i).getFile());
                files.add(MultipartBody.Part.createFormData("images[" + String.valueOf(i) + "]", finalFiles.get(i).getFile().getName(), reqFile));
            }
        }

        // Retrofit's enqueue delivers these callbacks on the Android main thread, so the view
        // state is called directly.
        apiService.createOrder(url, body, files).enqueue(new Callback<OrderSuccessResponse>() {
            @Override
            public void onResponse(Call<OrderSuccessResponse> call, Response<OrderSuccessResponse> response) {
                // Success needs both a parsed body and the server's success flag; anything else,
                // including an HTTP error with no body, goes to the else branch.
                if (response.body() != null && response.body().getSuccess()) {
                    // The cache defaults to an empty list when nothing is stored, so the first
                    // created order starts a new list.
                    List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());

                    orders.add(response.body().getmOrder());
                    Paper.book(AccountManager.getDBname()).write("orders", orders);
                    ChatUtils.setAlarmNotificationForNewOrder(response.body().getmOrder());
                    Paper.book(AccountManager.getDBname()).write("update", false);
                    // The view gets the creation date returned by the server, not the requested
                    // one, together with the whole cached list.
                    getViewState().success(response.body().getmOrder().getDateCreation(), orders);
                } else {
                    // Every unsuccessful response shows this same fixed message, whatever the
                    // server's reason.
                    getViewState().showError("Введите имя клиента");
                }
            }

            @Override
            public void onFailure(Call<OrderSuccessResponse> call, Throwable t) {
                // On a network or parsing failure, the exception message is shown as is.
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Uses the same form layout as createOrder plus an orderId field. On success, the cached copy
     * with that id is replaced by the server's version.
     */
    public void updateOrder(int id, String address, int clientId, String clientName, String dateCreation, String orderTitle, String orderDescription, String price, String dateNotifySeller, String dateNotifyClient , String phone, String prePay, String dateEnd, String selectedDate, int orderStatus, String source, String costprice, ArrayList<OrderImage> finalFiles, ArrayList<Goods> goods, String employeerName, int sellerId, int paymentType) {
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        // Makes the same owner-versus-employee path choice as createOrder, against the update
        // endpoints.
        String url = !isEmployee && employers.size() <= 0 ? "orders/update" : "employee-orders/update";

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (dateCreation.isEmpty()) {
            dateCreation = dateFormat.format(calendar.getTime());
        }

        Map<String, RequestBody> body = new HashMap<>();

        int myId = Paper.book(AccountManager.getDBname()).read("myId");
        body.put("authKey", ChatUtils.toRequestBody(authKey));
        body.put("orderId", ChatUtils.toRequestBody(String.valueOf(id)));
        body.put("data[address]", ChatUtils.toRequestBody(address));
        body.put("data[client_id]", ChatUtils.toRequestBody(String.valueOf(clientId)));
        // Unlike createOrder, the stored employee id is not consulted here. seller_id starts as
        // myId and is replaced only by the employeerName block below.
        body.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(myId)));
        body.put("data[client_nickname]", ChatUtils.toRequestBody(clientName));
        body.put("data[date_creation]", ChatUtils.toRequestBody(String.valueOf(dateCreation)));
        body.put("data[date_end]", ChatUtils.toRequestBody(dateEnd));

        // An empty cost price is sent as "0.0" instead of being omitted.
        if (costprice.isEmpty()) {
            body.put("data[costprice]", ChatUtils.toRequestBody("0."+"0"));
        } else {
            body.put("data[costprice]", ChatUtils.toRequestBody(costprice));
        }

        if (paymentType != 0) {
            body.put("data[payment_type]", ChatUtils.toRequestBody(""+paymentType));
        }

        body.put("data[source]", ChatUtils.toRequestBody(source));
        body.put("data[order_title]", ChatUtils.toRequestBody(orderTitle));
        body.put("data[order_description]", ChatUtils.toRequestBody(orderDescription));
        body.put("data[price]", ChatUtils.toRequestBody(price));
        body.put("data[phone]", ChatUtils.toRequestBody(phone));

        body.put("data[date_notify_client]", ChatUtils.toRequestBody(dateNotifyClient));
        body.put("data[date_notify_seller]", ChatUtils.toRequestBody(dateNotifySeller));
        body.put("data[pre_pay]", ChatUtils.toRequestBody(prePay));
        body.put("imagesCount", ChatUtils.toRequestBody(String.valueOf(finalFiles.size())));

        if (!employeerName.isEmpty()) {
            body.put("data[seller_id]", ChatUtils.toRequestBody(String.valueOf(sellerId)));
            body.put("data[employee_name]", ChatUtils.toRequestBody(employeerName));
        }

        for (int i = 0; i < goods.size(); i++) {
            body.put("items["+i+"][name]", ChatUtils.toRequestBody(goods.get(i).getName()));
            body.put("items["+i+"][volume]", ChatUtils.toRequestBody(String.valueOf(goods.get(i).getVolume())));
            body.put("items["+i+"][price]", ChatUtils.toRequestBody(String.valueOf(goods.get(i).getPrice())));
            body.put("items["+i+"][costprice]", ChatUtils.toRequestBody(String.valueOf(goods.get(i).getCostprice())));
        }

        List<MultipartBody.Part> files = new ArrayList<>();

        // There is no flag here: every file in finalFiles is attached, and an empty list attaches
        // none.
        if (finalFiles.size() > 0) {
            for (int i = 0; i < finalFiles.size(); i++) {
                RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), finalFiles.get(i).getFile());
                files.add(MultipartBody.Part.createFormData("images[" + String.valueOf(i) + "]", finalFiles.get(i).getFile().getName(), reqFile));
            }
        }

        List<Order> orders = new ArrayList<>();

        apiService.updateOrder(url, body, files).enqueue(new Callback<OrderSuccessResponse>() {
            @Override
            public void onResponse(Call<OrderSuccessResponse> call, Response<OrderSuccessResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());

                    // Every cached entry with a matching id is replaced. If none matches, the
                    // cache is rewritten unchanged and the updated order is not added.
                    for (int i = 0; i < orders.size(); i++) {


                        if (orders.get(i).getId() == id) {

                            orders.set(i, response.body().getmOrder());
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("orders", orders);
                    ChatUtils.setAlarmNotificationForNewOrder(response.body().getmOrder());
                    Paper.book(AccountManager.getDBname()).write("update", false);
                    getViewState().success(response.body().getmOrder().getDateCreation(), orders);
                } else {
                    Log.i("error update order:", String.valueOf(response));
                    // HTTP errors and refusals show a generic localized message; the raw response
                    // is only logged.
                    getViewState().showError(App.getAppContext().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OrderSuccessResponse> call, Throwable t) {
                // The view gets an empty error text here, and the cause goes only to the log.
                getViewState().showError("");
                Log.i("error update order:" , String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Asks the server to delete an order by id, removes it from the cache, and reports the list
     * under selectedDate.
     */
    public void deleteOrder(int orderId, String selectedDate) {
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        String url = !isEmployee && employers.size() <= 0 ? "orders/delete" : "employee-orders/delete";

        // Unlike create and update, this request uses a JSON body rather than a multipart form.
        JsonObject body = new JsonObject();

        body.addProperty("authKey", authKey);
        body.addProperty("orderId", orderId);

        apiService.deleteOrder(url, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any parsed body counts as success, since no success flag is checked. A null body
                // leaves both the cache and the view untouched.
                if (response.body() != null) {
                    List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());

                    for (int i = 0; i < orders.size(); i++) {

                        if (orders.get(i).getId() == orderId) {
                            orders.remove(i);
                        }
                    }

                    Paper.book(AccountManager.getDBname()).write("orders", orders);

                    Log.i("order removed", String.valueOf(response.body()));
                    Paper.book(AccountManager.getDBname()).write("update", false);
                    // selectedDate is passed straight through, so the view reports the date it was
                    // showing rather than one from the server.
                    getViewState().success(selectedDate, orders);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Deletes one image on the server and removes it from the cached order's image list. Nothing
     * is reported to the view on success.
     */
    public void deleteImage(int orderId, int imageId) {
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        String url = !isEmployee && employers.size() <= 0 ? "orders/delete-images" : "employee-orders/delete-images";

        JsonObject body = new JsonObject();

        body.addProperty("authKey", authKey);
        body.addProperty("orderId", orderId);
        body.addProperty("imageId", imageId);

        apiService.deleteImage(url, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    Order receivedOrder = null;
                    List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());

                    for (int i = 0; i < orders.size(); i++) {

                        // The loop keeps going after a match, so the last cached order with that
                        // id is the one edited.
                        if (orders.get(i).getId() == orderId) {
                            receivedOrder = orders.get(i);
                        }
                    }

                    if (receivedOrder != null) {


                        // Images are matched by id, and the list is edited in place on the cached
                        // order object.
                        for (int i = 0; i < receivedOrder.getImages().size(); i++) {

                            if (receivedOrder.getImages().get(i).getId() == imageId) {
                                receivedOrder.getImages().remove(i);
                            }
                        }

                    }

                    // Puts the edited order back into each slot with the same id before the cache
                    // is saved.
                    for (int i = 0; i < orders.size(); i++) {

                        if (orders.get(i).getId() == orderId) {
                            orders.set(i, receivedOrder);
                        }
                    }

                    Paper.book(AccountManager.getDBname()).write("orders", orders);

                    Log.i("image removed", String.valueOf(response.body()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Resolves a client for the client card. If the cache is empty it first loads the whole client
     * list, then searches off the main thread. Calls made while a lookup is running are ignored.
     */
    public void getClient(int id) {
        if (!loading) {
            loading = true;

            List<Client> clients = Paper.book(AccountManager.getDBname()).read("clients", new ArrayList<>());

            // An empty cache triggers one request for all clients; later calls search the stored
            // list instead.
            if (clients.isEmpty()) {
                JsonObject body = new JsonObject();
                body.addProperty("authKey", authKey);

                apiService.getAllClients(body).enqueue(new Callback<ClientsResponse>() {
                    @Override
                    public void onResponse(Call<ClientsResponse> call, Response<ClientsResponse> response) {
                        if (response.body() != null && response.body().isSuccessful()) {
                            // The Paper write and findClient, which may make a blocking request,
                            // run on a new thread, and the result is posted back to the UI thread.
                            new Thread(() -> {
                                Paper.book(AccountManager.getDBname()).write("clients", response.body().getData());

                                Client client = findClient(id);

                                loading = false;
                                // client is null when neither the cache nor the single-client
                                // request found it.
                                ChatUtils.runOnUi(() -> getViewState().goToClientCard(client));
                            }).start();

                        } else {
                            // A server refusal shows the HTTP status message.
                            getViewState().showError(response.message());
                            loading = false;
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientsResponse> call, Throwable t) {
                        getViewState().showError(t.getMessage());
                        loading = false;
                    }
                });
            } else {
                new Thread(() -> {
                    Client client = findClient(id);
                    loading = false;
                    ChatUtils.runOnUi(() -> getViewState().goToClientCard(client));
                }).start();
            }
        }
    }

    /**
     * Scans the cached clients for the id. If it is absent, asks the server for that client with a
     * blocking execute call, so this must not run on the main thread. Returns null when the server
     * refuses or the request throws.
     */
    private Client findClient(int clientId) {
        // This read has no default, so the cache must hold a list; both getClient paths write or
        // check it first.
        List<Client> clients = Paper.book(AccountManager.getDBname()).read("clients");
        for (Client item : clients) {
            Log.i("debug", "id: " + item.getId() + " needed: " + clientId);
            if (item.getId() == clientId) {
                return item;
            }
        }

        JsonObject body = new JsonObject();
        body.addProperty("authKey", authKey);
        body.addProperty("clientId", clientId);

        try {
            Response<ClientResponse> response = apiService.getClient(body).execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body().getData();
            }
        } catch (IOException e) {
            // The error is posted to the UI thread because this method runs on a background
            // thread.
            ChatUtils.runOnUi(() -> getViewState().showError(e.getMessage()));
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uploads one image for an existing order and adds the server's image record to the cached
     * order. size is the number of uploads the caller intends, and success is reported only when
     * the presenter's call count equals it.
     */
    public void uploadImage(int orderId, File imagePath, String date, int size) {
        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        String url = !isEmployee && employers.size() <= 0 ? "orders/add-images" : "employee-orders/add-images";

        // The count goes up when the upload starts, not when it finishes. With size 3, any
        // response that arrives after the third call has been made sees count 3 and reports
        // success.
        count ++;

        Map<String, RequestBody> images = new HashMap<>();

        // Reads the token from storage again rather than using the authKey field.
        images.put("authKey", ChatUtils.toRequestBody((String) Paper.book(AccountManager.getDBname()).read("authToken")));
        images.put("orderId", ChatUtils.toRequestBody(String.valueOf(orderId)));
        // Each call sends exactly one image, under the unindexed part name images[].
        images.put("imagesCount", ChatUtils.toRequestBody(String.valueOf(1)));

        RequestBody body = RequestBody.create(MediaType.parse("image/*"), imagePath);

        MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", imagePath.getName(), body);

        apiService.addImages(url, images, part).enqueue(new Callback<OrderImageResponse>() {
            @Override
            public void onResponse(Call<OrderImageResponse> call, Response<OrderImageResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<>());

                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).getId() == orderId) {
                            // An order with no image list takes the returned list whole; otherwise
                            // only the first returned image is appended.
                            if (orders.get(i).getImages() != null) {
                                orders.get(i).getImages().add(response.body().getImages().get(0));
                            } else {
                                orders.get(i).setImages(response.body().getImages());
                            }
                        }
                    }

                    Paper.book(AccountManager.getDBname()).write("orders", orders);

                    if (count == size) {
                        getViewState().success(date, orders);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderImageResponse> call, Throwable t) {
                // The counter is left unchanged, and the view shows the failure.
                Log.e("uploadError", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });

    }

    /**
     * Fetches one order by id and hands it to initViews. The cache is not touched, and a null body
     * shows nothing.
     */
    public void getOrderById(String orderId) {

        boolean isEmployee = Paper.book(AccountManager.getDBname()).read("isEmployee", false);
        List<?> employers = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<>());
        String url = !isEmployee && employers.size() <= 0 ? "orders/get" : "employee-orders/get";
        JsonObject body = new JsonObject();

        body.addProperty("authKey", authKey);
        // The id is sent as a JSON string property, exactly as received.
        body.addProperty("orderId", orderId);

        apiService.getOrder(url, body).enqueue(new Callback<GetOrderResponse>() {
            @Override
            public void onResponse(Call<GetOrderResponse> call, Response<GetOrderResponse> response) {
                if (response.body() != null) {
                    Log.i("order get", String.valueOf(response.body()));
                    getViewState().initViews(response.body().getmOrder());
                }
            }

            @Override
            public void onFailure(Call<GetOrderResponse> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }
}
