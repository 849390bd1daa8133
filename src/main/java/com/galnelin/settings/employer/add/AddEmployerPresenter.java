/*
 * Sends employer-management requests (create, list, unlink, edit) to the backend through a
 * Retrofit client built in the constructor, and reports results to AddEmployerView through Moxy's
 * view state. Each request reads the auth token from the current account's Paper book when it is
 * made. Create and unlink chain into getEmployers, which caches the returned list under
 * "employers" and then signals addNewEmployerSuccess or unlinkEmployeeSuccess depending on its
 * flag. Edit signals unlinkEmployeeSuccess directly. Network failures and unsuccessful replies go
 * to showError.
 */
package com.galnelin.settings.employer.add;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.EmployerResponse;

import io.paperdb.Paper;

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

public class AddEmployerPresenter extends MvpPresenter<AddEmployerView> {
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");
    private ApiService apiService;

    public AddEmployerPresenter() {
        // Lenient parsing lets Gson accept replies that are not strict JSON, such as unquoted
        // names or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Request bodies carry the auth key, so only request lines and status codes are logged
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        // Connecting, writing and reading are each capped at 10 seconds. A timeout reaches the
        // callbacks' onFailure, and from there showError.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor)
                .build();


        // One ApiService proxy is built per presenter, and all four requests share this client and
        // converter.
        apiService = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
                .create(ApiService.class);
    }


    /**
     * Sends the email, name and access type as multipart parts with bracketed credentials[...]
     * keys, and always sends the password part as an empty string. On success it refreshes the
     * list with from=false, so the view hears addNewEmployerSuccess only after the cache is
     * rewritten.
     */
    public void createEmployer(String inputEmail, String employerName, String accessType) {
        String authToken = Paper.book(AccountManager.getDBname()).read("authToken");

        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authToken));
        map.put("credentials[email]", ChatUtils.toRequestBody(inputEmail));
        map.put("credentials[name]", ChatUtils.toRequestBody(employerName));
        map.put("credentials[password]", ChatUtils.toRequestBody(""));
        map.put("credentials[employee]", ChatUtils.toRequestBody(accessType));

        Call<JsonObject> call = apiService.createEmployer(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves body() null for non-2xx replies, so HTTP errors end in the
                // generic "Error!" rather than the server's text.
                if (response.body() != null) {
                    // The reply's success flag decides between showing the server's message and
                    // refreshing the employer list.
                    boolean success = response.body().get("success").getAsBoolean();
                    if (!success) {
                        getViewState().showError(messageError(response.body()));
                    } else {
                        getEmployers(false);
                    }
                } else {
                    getViewState().showError("Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Covers network errors, timeouts and replies Gson cannot convert. The view
                // receives the throwable's message as is.
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Fetches the employer list and caches it. A null token is replaced by "" so the JSON body
     * always has an authKey. The flag only picks the success callback: unlinkEmployee passes true
     * (unlinkEmployeeSuccess), and createEmployer passes false (addNewEmployerSuccess).
     */
    public void getEmployers(boolean from) {
        String authToken = Paper.book(AccountManager.getDBname()).read("authToken") != null ? Paper.book(AccountManager.getDBname()).read("authToken") : "";

        JsonObject obj = new JsonObject();
        obj.addProperty("authKey", authToken);

        Call<EmployerResponse> call = apiService.getEmployers(obj);
        call.enqueue(new Callback<EmployerResponse>() {
            @Override
            public void onResponse(Call<EmployerResponse> call, Response<EmployerResponse> response) {
                if (response.body() != null) {
                    boolean success = response.body().getSuccess();
                    if (!success) {
                        getViewState().showError("Something wrong!");
                    } else {
                        // The write comes before the view callback, so the cached "employers" list
                        // is already current when the screen reacts.
                        Paper.book(AccountManager.getDBname()).write("employers", response.body().getData());
                        if (from){
                            getViewState().unlinkEmployeeSuccess();
                        }else {
                            getViewState().addNewEmployerSuccess();
                        }
                    }
                } else {
                    getViewState().showError("Something wrong!");
                }
            }

            @Override
            public void onFailure(Call<EmployerResponse> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Sends a JSON body with the token and a numeric employeeId. On success it chains into
     * getEmployers(true), which refreshes the cache before unlinkEmployeeSuccess is raised.
     */
    public void unlinkEmployee(int employeeId) {
        String authToken = Paper.book(AccountManager.getDBname()).read("authToken") != null ? Paper.book(AccountManager.getDBname()).read("authToken") : "";

        JsonObject obj = new JsonObject();
        obj.addProperty("authKey", authToken);
        obj.addProperty("employeeId", employeeId);

        Call<JsonObject> call = apiService.unlinkEmployee(obj);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    boolean success = response.body().get("success").getAsBoolean();
                    if (!success) {
                        getViewState().showError(messageError(response.body()));
                    } else {
                        getEmployers(true);
                    }
                } else {
                    getViewState().showError("Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Sends the id as a decimal string part (42 becomes "42"), along with data[name] and
     * data[role]. Unlike create and unlink, success raises unlinkEmployeeSuccess at once, without
     * refreshing the cached "employers" list.
     */
    public void editEmployee(String name, int employeeId, String accessType) {
        String authToken = Paper.book(AccountManager.getDBname()).read("authToken");

        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authToken));
        map.put("employeeId", ChatUtils.toRequestBody(String.valueOf(employeeId)));
        map.put("data[name]", ChatUtils.toRequestBody(name));
        map.put("data[role]", ChatUtils.toRequestBody(accessType));

        Call<JsonObject> call = apiService.editEmployee(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    boolean success = response.body().get("success").getAsBoolean();
                    if (!success) {
                        getViewState().showError(messageError(response.body()));
                    } else {
                        getViewState().unlinkEmployeeSuccess();
                    }
                } else {
                    getViewState().showError("Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
               getViewState().showError(t.getMessage());
            }
        });
    }

    /**
     * Turns the reply's messageError into display text. A missing field gives "Error!" and a
     * string gives its value. An object or array gives its JSON text, so {"email":"taken"} is
     * shown verbatim. A JSON null is not a primitive, so it yields the text "null".
     */
    private static String messageError(JsonObject body) {
        JsonElement message = body.get("messageError");
        return message == null ? "Error!" : message.isJsonPrimitive() ? message.getAsString() : message.toString();
    }
}
