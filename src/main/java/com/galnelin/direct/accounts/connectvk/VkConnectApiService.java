/*
 * POST endpoints that take JsonObject bodies. Their paths are resolved against the Retrofit base
 * URL. sendVkAuth returns VkRegResponse, getGroups and sendGroupsToken return
 * VkGroupSelectResponse, and deleteGroup returns the raw JSON reply.
 */
package com.galnelin.direct.accounts.connectvk;

import com.google.gson.JsonObject;
import com.galnelin.direct.accounts.connectvk.model.VkGroupSelectResponse;
import com.galnelin.direct.accounts.connectvk.model.VkRegResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VkConnectApiService {

    @POST("api/vk/user-token")
    Call<VkRegResponse> sendVkAuth(@Body JsonObject vkdata);

    @POST("api/vk/get-groups")
    Call<VkGroupSelectResponse> getGroups(@Body JsonObject data);

    @POST("api/vk/groups-token")
    Call<VkGroupSelectResponse> sendGroupsToken(@Body JsonObject vkdata);

    @POST("api/vk/delete-group")
    Call<JsonObject> deleteGroup(@Body JsonObject vkdata);

}
