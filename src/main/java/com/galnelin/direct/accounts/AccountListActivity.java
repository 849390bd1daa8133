/*
 * Lets the user pick an account to connect. The instagram entry chooses its next screen from the
 * current Facebook access token and is shown only for certain stored local users. The vk entry
 * asks AccountListPresenter to check the groups. The presenter answers through onVkConfirmed or
 * one of the two showError overloads, and each of them clears the loading flag and hides the
 * progress bar.
 */
package com.galnelin.direct.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.databinding.ActivityAccountListBinding;
import com.galnelin.direct.accounts.accountlist.InstaAccountActivity;
import com.galnelin.direct.accounts.connect.ConnectInstaActivity;
import com.galnelin.direct.accounts.connectvk.ConnectVkActivity;
import com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupListActivity;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class AccountListActivity extends MvpAppCompatActivity implements AccountListView {

    @InjectPresenter
    AccountListPresenter presenter;

    private ActivityAccountListBinding binding;
    /**
     * Guards against repeated vk taps while a check is running. Only onVkConfirmed and the
     * showError overloads reset it, so taps are ignored until one of them arrives.
     */
    private boolean loadingVk = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.instagram.setOnClickListener(view -> {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // A token that exists but has expired counts as logged out and leads to
            // ConnectInstaActivity.
            boolean isLoggedIn = (accessToken != null && !accessToken.isExpired());
            if (isLoggedIn) {
                startActivity(new Intent(this, InstaAccountActivity.class));
            } else {
                startActivity(new Intent(this, ConnectInstaActivity.class));
            }
        });

        UserData userData = Paper.book(AccountManager.getDBname()).read("local_user");

        // The Instagram entry is shown only to specific user ids
        if (userData != null && (userData.getId() == 5612 || userData.getId() == 16878)) binding.instagram.setVisibility(View.VISIBLE);
        else binding.instagram.setVisibility(View.GONE);

        binding.vk.setOnClickListener(view -> {
            if (!loadingVk) {
                loadingVk = true;
                presenter.checkVk(((App)getApplication()).getJwtReceiver().getJwt());
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });

        binding.back.setOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the progress bar each time the activity comes back to the foreground, for example
        // after returning from a screen opened by onVkConfirmed; loadingVk is left unchanged here.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onVkConfirmed(boolean authorized) {
        loadingVk = false;
        binding.progressBar.setVisibility(View.GONE);
        // True means a non-empty group list is cached, so the user goes straight to the active
        // group list. False opens the connect flow instead.
        if (authorized){
            startActivity(new Intent(this, ActiveVkGroupListActivity.class));
        } else {
            Intent intent = new Intent(this, ConnectVkActivity.class);
            intent.setAction("newAccount");
            startActivity(intent);
        }

    }

    @Override
    public void showError(String error) {
        loadingVk = false;
        // Handles the message text from a network failure, which may be null, while the int
        // overload below takes a string resource id.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(int stringId) {
        loadingVk = false;
        Toast.makeText(this, stringId, Toast.LENGTH_LONG).show();
        binding.progressBar.setVisibility(View.GONE);
    }
}
