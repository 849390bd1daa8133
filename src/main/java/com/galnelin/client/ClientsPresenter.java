/*
 * Loads clients in two steps. Cached clients from Paper storage are shown at once, then the server
 * is asked, with a date filter whenever the cache is non-empty. A successful reply is merged with
 * the cache on a background thread, saved and pushed to the view on the UI thread. Errors reach
 * the view as text or as a string resource.
 */
package com.galnelin.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.client.Client;
import com.galnelin.model.client.ClientsResponse;

import io.paperdb.Paper;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientsPresenter extends MvpPresenter<ClientView> {
    private ApiService apiService;
    private String authKey;

    public ClientsPresenter() {
        // The token is read once when the presenter is built, so this instance does not see a
        // later change in storage.
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry the auth key, so bodies are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build();

        apiService = mRetrofit.create(ApiService.class);
    }

    void getAllClients() {
        List<Client> localList = Paper.book(AccountManager.getDBname()).read("clients", new ArrayList<>());
        if (!localList.isEmpty()) {
            getViewState().showClients(localList);
        }

        JsonObject object = new JsonObject();
        object.addProperty("authKey", authKey);

            Log.i("client_list_debug", "getAllClients with filter: " + (localList.size() > 0));
        // With a cache, the request adds a filter from the saved lastUpdateClientsList time; with
        // an empty cache no filter is sent.
        if (localList.size() > 0) {
            object.add("dateFilters", ChatUtils.generateDateFilter("lastUpdateClientsList"));
        }

        apiService
                .getAllClients(object)
                .enqueue(new Callback<ClientsResponse>() {
                    @Override
                    public void onResponse(Call<ClientsResponse> call, Response<ClientsResponse> response) {
                        // A missing body and an unsuccessful body flag both show the HTTP status
                        // message as the error.
                        if (response.body() != null) {
                            if (response.body().isSuccessful()) {
                                updateClients(localList, response.body().getData());
                            } else {
                                getViewState().showError(response.message());
                            }
                        } else {
                            getViewState().showError(response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<ClientsResponse> call, Throwable t) {
                        // Socket and unknown-host failures show the connection string resource;
                        // other failures show their message.
                        if (t instanceof SocketException || t instanceof UnknownHostException) {
                            getViewState().showError(R.string.check_internet_connection);
                        } else {
                            getViewState().showError(t.getMessage());
                        }
                    }
                });
    }

    private void updateClients(List<Client> localList, List<Client> apiList) {
        Log.i("test", "api clients: " + apiList.size());
        // Merging and the storage write run off the main thread; only the view update goes back to
        // the UI thread.
        new Thread(() -> {
            List<Client> updatedClient = addClientsToLocal(localList, apiList);

            ChatUtils.runOnUi(() -> getViewState().showClients(updatedClient));
        }).start();
    }

    public static List<Client> addClientsToLocal(List<Client> localList, List<Client> apiList) {
        // Copies the list, but the Client objects are shared, so colors set below also change the
        // entries in the caller's localList.
        final List<Client> updatedList = new ArrayList<>(localList);

        boolean wasColorUpdate = false;
        for (Client client : updatedList) {
            // A color of 0 counts as unassigned and gets a random color, and this alone is enough
            // to force a save.
            if (client.getColor() == 0) {
                client.setColor(ChatUtils.randomColor());
                wasColorUpdate = true;
            }
        }

        int newClientCount = 0;
        // For example, with local [A id 1 color 0, B id 2] and api [B status 1, C id 3], A gets a
        // color, B is removed and C is appended with a random color. The result is [A, C] and the
        // count is 2.
        for (Client apiClient : apiList) {
            boolean isContanis = false;
            int index = 0;
            for (Client client : updatedList) {
                if (apiClient.getId() == client.getId()) {
                    isContanis = true;
                    apiClient.setColor(client.getColor());

                    // clients with status 1 are dropped from the list
                    if (apiClient.getStatus() == 1) {
                        // The loop breaks right after removing, so the for-each iterator is not
                        // advanced over the changed list.
                        updatedList.remove(client);
                    } else {
                        // index tracks the position of client, so the server copy replaces it in
                        // place.
                        updatedList.set(index, apiClient);
                    }
                    newClientCount++;
                    break;
                }

                index++;
            }

            if (!isContanis) {
                if (apiClient.getStatus() != 1) {
                    apiClient.setColor(ChatUtils.randomColor());
                    updatedList.add(apiClient);

                    newClientCount++;
                }
            }
        }

        // Storage is rewritten only when the server sent something or a color was assigned.
        if (apiList.size() > 0 || wasColorUpdate) {
            Paper.book(AccountManager.getDBname()).write("clients", updatedList);
        }

        Log.i("client_list_debug", "local list size: " + localList.size());
        Log.i("client_list_debug", "api list size with date filters: " + apiList.size());
        Log.i("client_list_debug", "updated list size: " + updatedList.size());
        Log.i("client_list_debug", "updated clients: " + newClientCount);

        // Stores the key that generateDateFilter reads in getAllClients; it runs on every merge,
        // even when the server sent nothing.
        ChatUtils.saveLastDataUpdate("lastUpdateClientsList");
        return updatedList;
    }
}
