/*
 * Asks the messenger server to disconnect a VK group and keeps the locally stored group list in
 * step with the answer. The constructor builds a lenient Gson with custom number adapters, an
 * OkHttp client with 10-second timeouts and logging, and a Retrofit service on
 * Const.messengerUrl(). deleteGroup posts the token and group ids asynchronously; on confirmed
 * success it removes the group from storage and reports through the view state, and on any other
 * outcome it reports an error.
 */
package com.galnelin.direct.accounts.vkaccountlist;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.direct.accounts.connectvk.VkConnectApiService;
import com.galnelin.direct.accounts.connectvk.model.VkApiGroup;
import com.galnelin.help.NumberTypeAdapter;

import io.paperdb.Paper;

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

public class ActiveVkGroupsPresenter extends MvpPresenter<ActiveVkGroupsView> {
    private Gson gson;
    private Retrofit retrofit;
    public final static String probiznes_base_url=Const.messengerUrl();
    private VkConnectApiService apiService;

    public ActiveVkGroupsPresenter() {
        // Every int, Integer, double and Double field is read through NumberTypeAdapter, and
        // lenient mode accepts JSON that strict parsing would reject.
        gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(
                        int.class, new NumberTypeAdapter<Integer>(Integer.class))
                .registerTypeAdapter(
                        Integer.class, new NumberTypeAdapter<Integer>(Integer.class))
                .registerTypeAdapter(
                        Double.class, new NumberTypeAdapter<Double>(Double.class))
                .registerTypeAdapter(
                        double.class, new NumberTypeAdapter<Double>(Double.class))
                .registerTypeAdapter(
                        Double.class, new NumberTypeAdapter<Double>(Double.class))
                .registerTypeAdapter(
                        double.class, new NumberTypeAdapter<Double>(Double.class))
                .create();


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // request bodies carry the access token, so only request lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(probiznes_base_url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(VkConnectApiService.class);
    }

    public void deleteGroup(String jwt, VkApiGroup vkApiGroup) {
        JsonObject body = new JsonObject();
        body.addProperty("access_token",jwt);
        body.addProperty("vk_group_id",vkApiGroup.getVk_group_id());
        body.addProperty("server_id",vkApiGroup.getServer_id());
        // Retrofit on Android runs this callback on the main thread, so the view state can be
        // called directly from it.
        apiService.deleteGroup(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    // A 2xx reply is not enough: the JSON body must also carry success set to true
                    // before local data is touched.
                    if (response.body() != null && response.body().get("success").getAsBoolean()) {
                        List<VkApiGroup> vkApiGroups = Paper.book(AccountManager.getDBname()).read("apiVkGroups");
                        // Only the first entry with a matching group id is removed; if none
                        // matches, the list is stored again as it was.
                        for (int i=0; i<vkApiGroups.size();i++){
                            if (vkApiGroups.get(i).getVk_group_id()==vkApiGroup.getVk_group_id()){
                                vkApiGroups.remove(i);
                                break;
                            }
                        }
                        // Deleting the key rather than writing an empty list, and passing true,
                        // lets the screen close; for example removing one of two groups writes
                        // back one group and passes false.
                        if (vkApiGroups.isEmpty()){
                            Paper.book(AccountManager.getDBname()).delete("apiVkGroups");
                            getViewState().groupDeleted(vkApiGroup.getVk_group_id(),true);
                        } else {
                            Paper.book(AccountManager.getDBname()).write("apiVkGroups", vkApiGroups);
                            getViewState().groupDeleted(vkApiGroup.getVk_group_id(),false);
                        }


                    } else {
                        Log.i("vk_login", "error");
                        getViewState().showError(R.string.something_went_wrong);
                    }
                } else {
                    getViewState().showError(R.string.something_went_wrong);
                    Log.i("vk_login", "error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                // Network failures show the throwable's own message, while the server-side
                // failures above show a fixed string resource.
                getViewState().showError(t.getMessage());
            }
        });
    }
}
