/*
 * Sends create, update and delete requests for an expense to the server and copies each success
 * into the locally stored "expenses" list. The constructor reads the auth token and builds one
 * Retrofit ApiService. Each action then sends a map of form parts headed by that token. Results
 * reach the view through getViewState(): expenseAdded when the server returned a body, and
 * showError otherwise. Every success callback reads, changes and rewrites the whole cached list in
 * the Paper book named by AccountManager.getDBname().
 */
package com.galnelin.expense.add;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.expense.Expense;
import com.galnelin.model.expense.ExpenseResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;
import moxy.viewstate.strategy.alias.Skip;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Skip public class AddExpensePresenter extends MvpPresenter<AddExpenseView> {

    private ApiService apiService;
    private String authKey;

    public AddExpensePresenter() {
        // The token is read once here, so later changes to the stored token do not reach this
        // presenter.
        authKey = Paper.book(AccountManager.getDBname()).read("authToken");

        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();

        // Request bodies carry the auth key, so only request lines are logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, write and read each give up after ten seconds, and OkHttp retries failed
        // connections.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public void addExpense(String name, String price, String date) {
        Map<String,RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        // Field names use the data[...] bracket form; only the auth key stays outside it.
        map.put("data[name]", ChatUtils.toRequestBody(name));
        map.put("data[price]", ChatUtils.toRequestBody(price));
        map.put("data[created_at_user]", ChatUtils.toRequestBody(date));

        apiService.createExpense(map).enqueue(new Callback<ExpenseResponse>() {
            @Override public void onResponse(Call<ExpenseResponse> call, Response<ExpenseResponse> response) {
                // The list is read with an empty list as the default, so the first expense starts
                // a new list.
                List<Expense> expenses = Paper.book(AccountManager.getDBname()).read("expenses", new ArrayList());
                // Retrofit gives a null body for non-2xx responses, and that case goes to
                // showError as the response's text.
                if (response.body() != null) {
                    // The server's id is joined with the local values; the second and fifth fields
                    // start at 0, and price must be a number that Double.parseDouble accepts, or
                    // this callback throws.
                    Expense expense = new Expense(
                            response.body().getData().getId(),
                            0,
                            name,
                            Double.parseDouble(price),
                            0,
                            date
                    );
                    expenses.add(expense);
                    Paper.book(AccountManager.getDBname()).write("expenses", expenses);
                    getViewState().expenseAdded();
                } else {
                    getViewState().showError(response.toString());
                }
            }
            @Override public void onFailure(Call<ExpenseResponse> call, Throwable t) {
                t.printStackTrace();
                // Network errors and unreadable responses end here, and the message is passed on
                // unchanged.
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Sends the same form as addExpense plus expenseId, which names the expense to change.
     */
    public void updateExpense(int id, String name, String price, String date) {
        Map<String,RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("data[name]", ChatUtils.toRequestBody(name));
        map.put("data[price]", ChatUtils.toRequestBody(price));
        map.put("data[created_at_user]", ChatUtils.toRequestBody(date));
        map.put("expenseId", ChatUtils.toRequestBody(String.valueOf(id)));

        apiService.updateExpense(map).enqueue(new Callback<JsonObject>() {
            @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                List<Expense> expenses = Paper.book(AccountManager.getDBname()).read("expenses", new ArrayList());
                if (response.body() != null) {
                    for (int i = 0; i < expenses.size(); i++) {
                        int expenseId = expenses.get(i).getId();

                        if (expenseId == id) {
                            // Only the name, price and date change; the id, seller id and status
                            // come from the cached entry.
                            Expense expense = new Expense(
                                    expenseId,
                                    expenses.get(i).getSellerId(),
                                    name,
                                    Double.parseDouble(price),
                                    expenses.get(i).getStatus(),
                                    date
                            );
                            expenses.set(i, expense);
                        }
                    }
                    // The list is written back and the screen closed even when no cached entry
                    // matched the id.
                    Paper.book(AccountManager.getDBname()).write("expenses", expenses);
                    getViewState().expenseAdded();
                } else {
                    getViewState().showError(response.toString());
                }
            }
            @Override public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                getViewState().showError(t.getMessage());
            }
        });
    }

    public void deleteExpense(int id) {
        Log.i("deubg", "expenseId: " + id);
        Map<String,RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("expenseId", ChatUtils.toRequestBody(String.valueOf(id)));

        apiService.deleteExpense(map).enqueue(new Callback<JsonObject>() {
            @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                List<Expense> expenses = Paper.book(AccountManager.getDBname()).read("expenses", new ArrayList());
                if (response.body() != null) {
                    for (int i = 0; i < expenses.size(); i++) {
                        int expenseId = expenses.get(i).getId();

                        if (expenseId == id) {
                            // Removes the cached entry for that id before the list is written
                            // back.
                            expenses.remove(i);
                        }
                    }
                    Paper.book(AccountManager.getDBname()).write("expenses", expenses);
                    getViewState().expenseAdded(); // to close activity
                } else {
                    getViewState().showError(response.toString());
                }
            }
            @Override public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                getViewState().showError(t.getMessage());
            }
        });
    }
}
