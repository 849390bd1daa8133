package com.galnelin.generalui.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galnelin.App;
import com.galnelin.databinding.AuthFragmentBinding;
import com.galnelin.generalui.MainActivity;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

/**
 * Signs in one more account (the login form of the start screen). The new account becomes the
 * current one and the main screen starts over for it.
 */
public class LoginNewAccountActivity extends MvpAppCompatActivity implements AuthView {

    AuthFragmentBinding binding;

    @InjectPresenter
    AccountAuthPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AuthFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.regButton.setVisibility(View.GONE);
        binding.textView2.setVisibility(View.GONE);
        binding.txtRecover.setVisibility(View.GONE);
        binding.nextButton.setOnClickListener(v -> presenter.auth(binding.login.getText().toString().trim(),
                binding.password.getText().toString()));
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
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
