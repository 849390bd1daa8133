/*
 * Sends create, update and delete requests for a client to the server and keeps the cached client
 * list in the Paper book in line with the result. The constructor builds one Retrofit ApiService
 * that all three calls use, and every request carries the auth key read when the presenter is
 * created. A shared loading flag lets only one request run at a time: a call made while it is set
 * does nothing. Successful responses update the cache on a new thread and then pass clientSaved or
 * clientDeleted to the view through ChatUtils.runOnUi.
 */
package com.galnelin.client.add;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.client.Client;
import com.galnelin.model.client.ClientResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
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

public class AddClientPresenter extends MvpPresenter<AddClientView> {

    private ApiService apiService;
    /**
     * Set when a request starts and cleared on every response and failure path. On success it is
     * cleared only after the cache has been written.
     */
    boolean loading = false;
    /**
     * Read once when this presenter object is created, so a token written to the book later is not
     * seen by this instance.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");

    public AddClientPresenter() {

        // Lenient parsing accepts JSON that strict Gson would reject, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies carry the auth key, so only request and response lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, write and read each wait at most 10 seconds; past that the call ends in
        // onFailure.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .build();


        // Every ApiService path is resolved against Const.apiUrl().
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    void createClient(Client cl) {
        if (!loading) {
            loading = true;
            // No clientId is sent here, and the record in the server's reply is what gets cached.
            Map<String, RequestBody> params = new HashMap<>();

            params.put("authKey", ChatUtils.toRequestBody(authKey));
            params.put(data("name"), ChatUtils.toRequestBody(cl.getName()));
            params.put(data("description"), ChatUtils.toRequestBody(cl.getDescription()));
            params.put(data("phone"), ChatUtils.toRequestBody(cl.getPhone()));
            params.put(data("address"), ChatUtils.toRequestBody(cl.getAddress()));
            params.put(data("birthday"), ChatUtils.toRequestBody(cl.getBirthday()));
            params.put(data("wa"), ChatUtils.toRequestBody(cl.getWa()));
            params.put(data("instagram"), ChatUtils.toRequestBody(cl.getInstagram()));
            params.put(data("vk"), ChatUtils.toRequestBody(cl.getVk()));
            params.put(data("telegram"), ChatUtils.toRequestBody(cl.getTelegram()));
            params.put(data("viber"), ChatUtils.toRequestBody(cl.getViber()));

            apiService.createClient(params).enqueue(new Callback<ClientResponse>() {
                @Override
                public void onResponse(Call<ClientResponse> call, Response<ClientResponse> response) {
                    // Retrofit delivers this callback on the Android main thread, so the Paper
                    // read and write run on a separate thread and the view call goes back through
                    // ChatUtils.runOnUi.
                    if (response.body() != null && response.isSuccessful()) {
                        new Thread(() -> {
                            ArrayList<Client> clients = Paper.book(AccountManager.getDBname()).read("clients", new ArrayList<>());
                            // The record returned by the server goes to the front of the cached
                            // list. A missing list is read as empty.
                            clients.add(0, response.body().getData());
                            Paper.book(AccountManager.getDBname()).write("clients", clients);
                            loading = false;
                            ChatUtils.runOnUi(() -> getViewState().clientSaved(response.body().getData()));
                        }).start();
                    } else {
                        // A non-success status or an empty body is reported with the response's
                        // status message.
                        loading = false;
                        getViewState().showError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<ClientResponse> call, Throwable t) {
                    // Network errors and timeouts end here, and t.getMessage() becomes the error
                    // text.
                    loading = false;
                    getViewState().showError(t.getMessage());
                }
            });
        }
    }

    void updateClient(Client cl) {
        if (!loading) {
            loading = true;
            Map<String, RequestBody> params = new HashMap<>();

            params.put("authKey", ChatUtils.toRequestBody(authKey));
            // The id that the form's Client brought in from the intent identifies the record to
            // change.
            params.put("clientId", ChatUtils.toRequestBody(String.valueOf(cl.getId())));
            params.put(data("name"), ChatUtils.toRequestBody(cl.getName()));
            params.put(data("description"), ChatUtils.toRequestBody(cl.getDescription()));
            params.put(data("phone"), ChatUtils.toRequestBody(cl.getPhone()));
            params.put(data("address"), ChatUtils.toRequestBody(cl.getAddress()));
            params.put(data("birthday"), ChatUtils.toRequestBody(cl.getBirthday()));
            params.put(data("wa"), ChatUtils.toRequestBody(cl.getWa()));
            params.put(data("instagram"), ChatUtils.toRequestBody(cl.getInstagram()));
            params.put(data("vk"), ChatUtils.toRequestBody(cl.getVk()));
            params.put(data("telegram"), ChatUtils.toRequestBody(cl.getTelegram()));
            params.put(data("viber"), ChatUtils.toRequestBody(cl.getViber()));

            apiService.updateClient(params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The reply body is only checked for presence. The cache is updated from cl,
                    // the object the form filled.
                    if (response.body() != null && response.isSuccessful()) {
                        new Thread(() -> {
                            ArrayList<Client> clients = Paper.book(AccountManager.getDBname()).read("clients");
                            // The cached entry with the same id is removed and cl is inserted at
                            // the front, so the edited client moves to the top of the list.
                            for (int i = 0; i < clients.size(); i++) {
                                if (clients.get(i).getId() == cl.getId()) {
                                    clients.remove(i);
                                    clients.add(0, cl);
                                }
                            }
                            Paper.book(AccountManager.getDBname()).write("clients", clients);
                            loading = false;
                            // clientSaved gets the local cl, which the activity returns to its
                            // caller under "client".
                            ChatUtils.runOnUi(() -> getViewState().clientSaved(cl));
                        }).start();
                    } else {
                        loading = false;
                        getViewState().showError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    loading = false;
                    getViewState().showError(t.getMessage());
                }
            });
        }
    }

    void deleteClient(Client cl) {
        if (!loading) {
            loading = true;
            Map<String, RequestBody> params = new HashMap<>();

            params.put("authKey", ChatUtils.toRequestBody(authKey));
            // Deletion sends only the auth key and the clientId.
            params.put("clientId", ChatUtils.toRequestBody(String.valueOf(cl.getId())));

            apiService.deleteClient(params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.body() != null && response.isSuccessful()) {
                        new Thread(() -> {
                            ArrayList<Client> clients = Paper.book(AccountManager.getDBname()).read("clients");
                            // Removes the cached entry whose id matches the deleted client.
                            for (int i = 0; i < clients.size(); i++) {
                                if (clients.get(i).getId() == cl.getId()) {
                                    clients.remove(i);
                                }
                            }
                            Paper.book(AccountManager.getDBname()).write("clients", clients);
                            loading = false;
                            ChatUtils.runOnUi(() -> getViewState().clientDeleted());
                        }).start();
                    } else {
                        loading = false;
                        getViewState().showError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    getViewState().showError(t.getMessage());
                    loading = false;
                }
            });
        }
    }


    /**
     * Wraps a field name in the data[...] key form; for example, "birthday" becomes
     * "data[birthday]".
     */
    private String data(String field) {
        return "data[" + field + "]";
    }
}
