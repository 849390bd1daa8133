/*
 * Shows the registration form, sends its three fields to AccountAuthPresenter.register and, on
 * success, restarts MainActivity as a new task; its enter control switches to the login form
 * instead.
 */
package com.galnelin.generalui.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.databinding.Reg2FragmentBinding;
import com.galnelin.generalui.MainActivity;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

/**
 * Registers one more account (the registration form of the start screen). The new account becomes
 * the current one and the main screen starts over for it.
 */
public class RegNewAccountActivity extends MvpAppCompatActivity implements AuthView {

    Reg2FragmentBinding binding;

    @InjectPresenter
    AccountAuthPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Reg2FragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The name field is found by id in the content view, so this lookup must come after
        // setContentView.
        EditText name = findViewById(R.id.name);
        // The first two values are trimmed, and the third is passed exactly as typed.
        binding.nextButton.setOnClickListener(v -> presenter.register(binding.editText.getText().toString().trim(),
                name.getText().toString().trim(), binding.editText2.getText().toString()));
        binding.enter.setOnClickListener(v -> {
            // finish removes this form, so going back from the login form does not return here.
            startActivity(new Intent(this, LoginNewAccountActivity.class));
            finish();
        });
    }

    @Override
    public void showError(int id) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The previous account's messenger is dropped, as on switching accounts. */
    @Override
    public void acceptEnter() {
        ((App) getApplication()).closeWebSocketMessanger();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every screen of the old task, so back cannot
        // reach the previous account's screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
