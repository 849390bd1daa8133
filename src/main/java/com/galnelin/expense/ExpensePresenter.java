/*
 * Fetches the user's expenses from the backend, merges them into the locally cached list and
 * pushes the result to ExpenseView. The constructor reads the stored auth token and builds one
 * Retrofit ApiService per presenter. getAllExpenses sends the token, plus a date filter when a
 * cache exists. On success, updateExpenses merges on a background thread and posts showExpenses to
 * the UI thread. The merge also rewrites the Paper "expenses" cache and saves the
 * "lastUpdateExpenses" mark, the same key the date filter is built from.
 */
package com.galnelin.expense;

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
import com.galnelin.model.expense.Expense;
import com.galnelin.model.expense.ExpensesResponse;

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

public class ExpensePresenter extends MvpPresenter<ExpenseView> {

    private ApiService apiService;

    private String authKey;

    public ExpensePresenter() {
        // The token is read once here, so a token stored later is not seen by this presenter
        // instance.
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");

        // Lenient parsing lets Gson accept slightly malformed JSON.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Request bodies carry the auth key, so only basic request info is logged
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, write and read each time out after 10 seconds, and OkHttp retries connection
        // failures before onFailure is reached.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();

        //Defining retrofit api service
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public void getAllExpenses(List<Expense> localExpenses) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authKey", authKey);
        // An empty cache sends only the auth key, while a non-empty one adds the
        // "lastUpdateExpenses" date filter.
        if (localExpenses.size() > 0) {
            jsonObject.add("dateFilters", ChatUtils.generateDateFilter("lastUpdateExpenses"));
        }

        apiService.getAllExpenses(jsonObject).enqueue(new Callback<ExpensesResponse>() {

            @Override
            public void onResponse(Call<ExpensesResponse> call, Response<ExpensesResponse> response) {
                // Either a null body or an unsuccessful flag in the body ends in showError with
                // the Response's toString.
                if (response.body() != null && response.body().isSuccessful()) {
                    updateExpenses(localExpenses, response.body().getData());
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<ExpensesResponse> call, Throwable t) {
                // Socket and unknown-host failures show the localized connection message, and
                // anything else shows the exception message, which may be null.
                if (t instanceof SocketException || t instanceof UnknownHostException) {
                    getViewState().showError(App.getAppContext().getString(R.string.check_internet_connection));
                } else {
                    getViewState().showError(t.getMessage());
                }
            }
        });
    }


    private void updateExpenses(List<Expense> localExpenses, List<Expense> data) {
        Log.i("test", "api expenses: " + data.size());
        // The merge and the Paper write run off the main thread, and only the view update is
        // posted back to it.
        new Thread(() -> {
            List<Expense> updatedExpenses = addExpensesToLocal(localExpenses, data);
            ChatUtils.runOnUi(() -> getViewState().showExpenses(updatedExpenses));

        }).start();
    }

    /**
     * Merges API items into a copy of the local list by id. Status 1 removes a matching local
     * item, any other status replaces it in place, and an unmatched item is appended unless its
     * status is 1. Example: local [A id1, B id2] with API [B id2 status 1, C id3 status 0] gives
     * [A, C].
     */
    public static List<Expense> addExpensesToLocal(List<Expense> localExpenses, List<Expense> apiExpenses) {
        List<Expense> updatedLocalExpenses = new ArrayList<>(localExpenses);
        for (Expense apiExpense : apiExpenses) {
            boolean isNew = true;
            int i = 0;
            for (Expense localExpense : updatedLocalExpenses) {
                if (apiExpense.getId() == localExpense.getId()) {
                    if (apiExpense.getStatus() == 1) {
                        updatedLocalExpenses.remove(localExpense);
                    } else {
                        updatedLocalExpenses.set(i, apiExpense);
                    }
                    isNew = false;
                    // Breaking right after remove stops the for-each iterator before it can
                    // observe the modified list.
                    break;
                }
                i++;
            }
            if (isNew && apiExpense.getStatus() != 1) {
                updatedLocalExpenses.add(apiExpense);
            }
        }
        // The cache is rewritten only when the API returned items, while the update mark below is
        // saved even for an empty response.
        if (apiExpenses.size() > 0) {
            synchronized (Paper.book(AccountManager.getDBname())) {
                Paper.book(AccountManager.getDBname()).write("expenses", updatedLocalExpenses);
            }
        }
        ChatUtils.saveLastDataUpdate("lastUpdateExpenses");
        return updatedLocalExpenses;
    }

}
