/*
 * Declares the Retrofit endpoints the app calls. Every one is a POST, and its return type tells
 * the configured converter which model to parse the reply into. Endpoints with a fixed relative
 * path are resolved against the client's base URL, while the order endpoints take their target
 * through an @Url argument instead. Lookups and auth send a Gson JsonObject body, and most create,
 * update and delete calls send multipart forms built from maps of RequestBody parts, some with
 * file parts. The timeout headers on getAllOrders are read by TimeoutInterceptor when that
 * interceptor is installed on the client.
 */
package com.galnelin.apiservice;

import com.google.gson.JsonObject;
import com.galnelin.model.AddGoodResponse;
import com.galnelin.model.EmployerResponse;
import com.galnelin.model.GetOrderResponse;
import com.galnelin.model.GoodsResponse;
import com.galnelin.model.NoteResponse;
import com.galnelin.model.OneNoteResponse;
import com.galnelin.model.OrderImageResponse;
import com.galnelin.model.OrderResponse;
import com.galnelin.model.OrderSuccessResponse;
import com.galnelin.model.PaymentResponse;
import com.galnelin.model.PaymentsResponse;
import com.galnelin.model.ProductResponse;
import com.galnelin.model.ProductsResponse;
import com.galnelin.model.ProfileResponse;
import com.galnelin.model.client.ClientResponse;
import com.galnelin.model.client.ClientsResponse;
import com.galnelin.model.expense.ExpenseResponse;
import com.galnelin.model.expense.ExpensesResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Retrofit implements this at runtime. Each method returns a Call that has not run yet and must be
 * started with execute or enqueue, and a Call runs only once unless it is cloned.
 */
public interface ApiService {

    /**
     * The explicit Content-Type header marks the body as JSON, and the converter on the Retrofit
     * instance serializes the JsonObject itself.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/login")
    Call<JsonObject> auth(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("profile/save-fcm")
    Call<JsonObject> saveFcm(@Body JsonObject body);

    /**
     * These headers carry millisecond values that TimeoutInterceptor parses. So 60000 gives this
     * one call a 60-second connect, read and write limit, whatever the client defaults are. Each
     * value must stay a plain integer.
     */
    @Headers({"CONNECT_TIMEOUT:60000",
            "READ_TIMEOUT:60000",
            "WRITE_TIMEOUT:60000"})
    @POST ()
    Call<OrderResponse> getAllOrders(@Url String url,
                                     @Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST ()
    Call<GetOrderResponse> getOrder(@Url String url,
                                    @Body JsonObject body);

    /**
     * Each map entry becomes a form part named by its key. The file part carries its own name and
     * filename inside MultipartBody.Part, and Retrofit leaves out a null part.
     */
    @Multipart
    @POST ()
    Call<OrderImageResponse> addImages(@Url String url,
                                       @PartMap Map<String, RequestBody> map,
                                       @Part MultipartBody.Part file);

    @Headers("Content-Type: application/json")
    @POST ()
    Call<JsonObject> deleteImage(@Url String url,
                                 @Body JsonObject body);


    @Headers("Content-Type: application/json")
    @POST ()
    Call<JsonObject> deleteOrder(@Url String url,
                                 @Body JsonObject body);


    /**
     * Each element of the files list is added as its own part, so an empty list sends only the map
     * fields.
     */
    @Multipart
    @POST ()
    Call<OrderSuccessResponse> createOrder(@Url String url,
                                           @PartMap Map<String, RequestBody> map,
                                           @Part List<MultipartBody.Part> files);

    /**
     * Parts are written in parameter order: the first map, then the file parts, then map1. This
     * means the entries of map1 follow the files in the body.
     */
    @Multipart
    @POST ()
    Call<OrderSuccessResponse> createOrderNew(@Url String url,
                                           @PartMap Map<String, RequestBody> map,
                                              @Part ArrayList<MultipartBody.Part> files,
                                              @PartMap Map<String, RequestBody> map1);

    @Multipart
    @POST ()
    Call<OrderSuccessResponse> updateOrder(@Url String url,
                                           @PartMap Map<String, RequestBody> map,
                                           @Part List<MultipartBody.Part> files);


    @Headers("Content-Type: application/json")
    @POST("auth/forgot-password")
    Call<JsonObject> forgotPassword(@Body JsonObject body);

    /**
     * Create calls like this one send every field as a RequestBody keyed by its form field name,
     * not as JSON.
     */
    @Multipart
    @POST("client/create")
    Call<ClientResponse> createClient(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("payments-products/create")
    Call<JsonObject> createProduct(@PartMap Map<String, RequestBody> map);

    @Headers("Content-Type: application/json")
    @POST("items/get-all")
    Call<GoodsResponse> getAllGoods(@Body JsonObject body);

    /**
     * Unlike its JSON neighbours, this method has no explicit Content-Type header, so the content
     * type comes from the RequestBody the converter builds for the JsonObject.
     */
    @POST("employee/unlink-employee")
    Call<JsonObject> unlinkEmployee(@Body JsonObject body);

    @Multipart
    @POST("items/create")
    Call<AddGoodResponse> createGoods(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("expense/create")
    Call<ExpenseResponse> createExpense(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("notes/create")
    Call<OneNoteResponse> createNote(@PartMap Map<String, RequestBody> map);

    @Headers("Content-Type: application/json")
    @POST("client/get")
    Call<ClientResponse> getClient(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("payments-products/get")
    Call<ProductResponse> getProduct(@Body JsonObject body);

    /**
     * This read sends its parameters as a multipart form rather than a JSON body, so the caller
     * must build the RequestBody map.
     */
    @Multipart
    @POST("payments/get")
    Call<PaymentResponse> getPayment(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("payments/create")
    Call<JsonObject> createPayment(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("payments/add-products")
    Call<JsonObject> addProductsToPayment(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("payments/update")
    Call<JsonObject> updatePayment(@PartMap Map<String, RequestBody> map);


    @Multipart
    @POST("payments-products/update")
    Call<JsonObject> updateProduct(@PartMap Map<String, RequestBody> map);


    @Multipart
    @POST("items/update")
    Call<JsonObject> updateGoods(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("expense/update")
    Call<JsonObject> updateExpense(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("notes/update")
    Call<JsonObject> updateNote(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("client/update")
    Call<JsonObject> updateClient(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("payments-products/delete")
    Call<JsonObject> deleteProduct(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("payments/delete")
    Call<JsonObject> deletePayment(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("items/delete")
    Call<JsonObject> deleteGoods(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("expense/delete")
    Call<JsonObject> deleteExpense(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("notes/delete")
    Call<JsonObject> deleteNote(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("client/delete")
    Call<JsonObject> deleteClient(@PartMap Map<String, RequestBody> map);

    /**
     * The list endpoints from here on take a JsonObject filter body and parse the reply straight
     * into their list response models.
     */
    @Headers("Content-Type: application/json")
    @POST("client/all")
    Call<ClientsResponse> getAllClients(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("expense/all")
    Call<ExpensesResponse> getAllExpenses(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("notes/all")
    Call<NoteResponse> getAllNotes(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("payments-products/get-all")
    Call<ProductsResponse> getAllProducts(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("payments-products/get-by-payment")
    Call<ProductsResponse> getProductsByPayment(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("payments/get-all")
    Call<PaymentsResponse> getAllPayments(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("expense/get")
    Call<ExpenseResponse> getExpense(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("auth/registration")
    Call<JsonObject> register(@Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("auth/google-auth")
    Call<JsonObject> registerThrowGoogle(@Body JsonObject body);

    /**
     * getUserData, subscribeOnline, editUserData and editSubscribe all parse into ProfileResponse,
     * so callers can handle their replies the same way.
     */
    @Headers("Content-Type: application/json")
    @POST("profile/get-data")
    Call<ProfileResponse> getUserData(@Body JsonObject body);

    @Multipart
    @POST("profile/subscribe-online")
    Call<ProfileResponse> subscribeOnline(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("profile/activate-subscribe")
    Call<JsonObject> activateSubscribe(@PartMap Map<String, RequestBody> map);

    /**
     * The image part may be null. Retrofit then leaves it out and sends only the map fields.
     */
    @Multipart
    @POST("profile/edit-data")
    Call<ProfileResponse> editUserData(@PartMap Map<String, RequestBody> map,
                                               @Part MultipartBody.Part image);

    @Multipart
    @POST("profile/edit-subscribe")
    Call<ProfileResponse> editSubscribe(@PartMap Map<String, RequestBody> map,
                                       @Part MultipartBody.Part image);

    /**
     * Creating and editing an employee return a raw JsonObject, which the caller must inspect
     * itself, while getEmployers below parses into EmployerResponse.
     */
    @Multipart
    @POST("employee/create-employee")
    Call<JsonObject> createEmployer(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("employee/edit-employee")
    Call<JsonObject> editEmployee(@PartMap Map<String, RequestBody> map);

    @Headers("Content-Type: application/json")
    @POST("employee/get-employees")
    Call<EmployerResponse> getEmployers(@Body JsonObject body);

}
