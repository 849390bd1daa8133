/*
 * Shows the stored user's full name and opens PasswordActivity when the change-password row is
 * tapped. The back view behaves like the system back action.
 */
package com.galnelin.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnelin.AccountManager;
import com.galnelin.databinding.ActivitySettingsBinding;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

/**
 * Settings: the user's name and the way to change the password.
 */
public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.changePasswordLayout.setOnClickListener(v -> startActivity(new Intent(this, PasswordActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume, not onCreate, so the name is read again from the current account's
        // Paper book whenever the screen returns. When nothing is stored, the view keeps the text
        // from its layout.
        UserData userData = Paper.book(AccountManager.getDBname()).read("local_user");
        if (userData != null) binding.name.setText(userData.getFullName());
    }
}
