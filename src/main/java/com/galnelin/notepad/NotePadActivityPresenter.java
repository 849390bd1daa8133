/*
 * Talks to the notes API and keeps the Paper cache "notes_api" in step with it. Each method sends
 * the stored auth token through one shared Retrofit service. On a usable reply it updates the
 * cached list and then calls showNotes on the view state; failures and unusable replies go to
 * showError. getNotes replaces the whole cache, addNote appends the returned note, updateNote
 * rewrites entries with a matching id, and removeNote drops them. Calls are asynchronous, so each
 * reply reads the cache afresh when it arrives.
 */
package com.galnelin.notepad;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.Const;
import com.galnelin.apiservice.ApiService;
import com.galnelin.model.NoteResponse;
import com.galnelin.model.OneNoteResponse;
import com.galnelin.model.local.Notepad;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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

public class NotePadActivityPresenter extends MvpPresenter<NotePadActivityView> {

    private ApiService apiService;
    /**
     * The token and the account's book name are read once, when the presenter is built; a token
     * stored later is not seen by this instance.
     */
    private String authKey = Paper.book(AccountManager.getDBname()).read("authToken");

    public NotePadActivityPresenter() {
        // Lenient parsing lets Gson accept JSON that strict parsing would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Request bodies carry the auth key, so only basic request info is logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, write and read each time out after 10 seconds, and OkHttp retries connection
        // failures itself.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(logging).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        // This single service instance serves all four methods.
        apiService = retrofit.create(ApiService.class);
    }

    public void getNotes() {
        // This call sends a JSON object holding only the token; the other three send a map of
        // RequestBody values.
        JsonObject object = new JsonObject();
        object.addProperty("authKey", authKey);

        apiService.getAllNotes(object).enqueue(new Callback<NoteResponse>() {
            @Override
            public void onResponse(Call<NoteResponse> call, Response<NoteResponse> response) {
                Log.i("get notes success:", response.toString());
                // Both a body and its success flag are required. The server's list then overwrites
                // the cache entirely.
                if (response.body() != null && response.body().getSuccess()) {
                    Paper.book(AccountManager.getDBname()).write("notes_api", response.body().getData());
                    getViewState().showNotes(response.body().getData());
                } else {
                    // The shown text is the response's own string form, not a message from the
                    // body.
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<NoteResponse> call, Throwable t) {
                Log.i("error notes:", String.valueOf(t.getMessage()));
                // The view state receives the throwable's message exactly as given.
                getViewState().showError(t.getMessage());
            }
        });
    }

    public void addNote(String title, String content) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        // The title and content travel under the keys "data[title]" and "data[text]".
        map.put("data[title]", ChatUtils.toRequestBody(title));
        map.put("data[text]", ChatUtils.toRequestBody(content));

        apiService.createNote(map).enqueue(new Callback<OneNoteResponse>() {
            @Override
            public void onResponse(Call<OneNoteResponse> call, Response<OneNoteResponse> response) {
                ArrayList<Notepad> notes = Paper.book(AccountManager.getDBname()).read("notes_api", new ArrayList<Notepad>());
                // A non-null body carrying a note is required here, not a success flag. The
                // returned note is appended at the end of the list.
                if (response.body() != null && response.body().getData() != null) {
                    notes.add(response.body().getData());
                    Paper.book(AccountManager.getDBname()).write("notes_api", notes);
                    getViewState().showNotes(notes);
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<OneNoteResponse> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }

    public void updateNote(int id, String title, String content) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        // The id is sent as its decimal string; for example, 7 becomes "7".
        map.put("noteId", ChatUtils.toRequestBody(String.valueOf(id)));
        map.put("data[title]", ChatUtils.toRequestBody(title));
        map.put("data[text]", ChatUtils.toRequestBody(content));

        apiService.updateNote(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ArrayList<Notepad> notes = Paper.book(AccountManager.getDBname()).read("notes_api", new ArrayList<Notepad>());
                // Any non-null body counts as success, because no flag inside it is checked.
                if (response.body() != null) {
                    // Every entry with a matching id is replaced by a Notepad built from the sent
                    // id, title and text. If no id matches, the list is written back unchanged.
                    for (int i = 0; i < notes.size(); i++) {
                        if (id == notes.get(i).getId())
                            notes.set(i, new Notepad(id, title, content));
                    }
                    Paper.book(AccountManager.getDBname()).write("notes_api", notes);
                    getViewState().showNotes(notes);
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }

    public void removeNote(int id) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("authKey", ChatUtils.toRequestBody(authKey));
        map.put("noteId", ChatUtils.toRequestBody(String.valueOf(id)));

        apiService.deleteNote(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ArrayList<Notepad> notes = Paper.book(AccountManager.getDBname()).read("notes_api", new ArrayList<Notepad>());
                if (response.body() != null) {
                    // Removal goes through the iterator so entries can be dropped mid-loop without
                    // ConcurrentModificationException; every entry with the id is removed.
                    Iterator<Notepad> iterator = notes.iterator();
                    while (iterator.hasNext()){
                        Notepad note = iterator.next();
                        if (note.getId() == id)
                            iterator.remove();
                    }
                    Paper.book(AccountManager.getDBname()).write("notes_api", notes);
                    getViewState().showNotes(notes);
                } else {
                    getViewState().showError(response.toString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i("error addproducts:", String.valueOf(t.getMessage()));
                getViewState().showError(t.getMessage());
            }
        });
    }

}
