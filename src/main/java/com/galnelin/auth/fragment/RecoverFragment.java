/*
 * A tap on the send button posts the trimmed e-mail and turns the reply into a toast. A success,
 * like the back link, pops this form off the back stack, which returns to the login form. Each
 * send builds its own Retrofit client, and nothing is kept between sends.
 */
package com.galnelin.auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.galnelin.Const;
import com.galnelin.R;
import com.galnelin.apiservice.ApiService;
import com.galnelin.databinding.FragmentRecoverBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Password recovery: the e-mail is posted to auth/forgot-password, and the server mails a new
 * password.
 */
public class RecoverFragment extends Fragment {

    FragmentRecoverBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecoverBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.goToAuth.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.sendEmail.setOnClickListener(v -> sendEmail(binding.email.getText().toString().trim()));
    }

    private void sendEmail(String email) {
        // Lenient Gson accepts replies that are not strict JSON, such as unquoted names, instead
        // of failing the call.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(Const.apiUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService.class);
        // The body is {"email": <text>}; an empty field is still sent as an empty string.
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        apiService.forgotPassword(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit delivers this on the main thread, possibly after the user has left.
                // Without the isAdded check, getContext and getParentFragmentManager would be used
                // on a detached fragment.
                if (!isAdded()) return;
                // For an HTTP error status Retrofit leaves body null, which falls through to the
                // generic message.
                JsonObject reply = response.body();
                // Only "success": true counts; a reply of {"success": false} goes on to the checks
                // below.
                if (reply != null && reply.has("success") && reply.get("success").getAsBoolean()) {
                    Toast.makeText(getContext(), R.string.new_password_sent, Toast.LENGTH_LONG).show();
                    getParentFragmentManager().popBackStack();
                } else if (reply != null && reply.has("messageError") && reply.get("messageError").isJsonObject()
                        && reply.getAsJsonObject("messageError").has("email")) {
                    // Shows the server's own text for a rejected e-mail, taken from
                    // messageError.email.
                    Toast.makeText(getContext(), reply.getAsJsonObject("messageError").get("email").getAsString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors and unreadable replies end here instead of in onResponse.
                if (isAdded()) Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
