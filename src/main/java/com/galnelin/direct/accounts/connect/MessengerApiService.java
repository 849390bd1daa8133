/*
 * Retrofit endpoints on the messenger server, each posting a JSON body.
 */
package com.galnelin.direct.accounts.connect;

import com.google.gson.JsonObject;
import com.galnelin.model.chat.MessengerRegistrationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessengerApiService {

    @POST("api/registration")
    Call<MessengerRegistrationResponse> registerMessenger(@Body JsonObject jsonObject);

    /**
     * InstaConnectPresenter.sendFbAuthToServer calls this with the JWT and the Facebook token. The
     * reply is kept as a raw JsonObject so the presenter can pick out its success and message
     * fields.
     */
    @POST("api/instagram/create")
    Call<JsonObject> registerThrowGoogle(@Body JsonObject jsonObject);


    @POST("api/fcm")
    Call<JsonObject> sendFCMToken(@Body JsonObject jsonObject);

}
