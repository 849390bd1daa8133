/*
 * Runs the Facebook login button with Instagram messaging permissions and, on success, hands the
 * app's JWT and the Facebook access token to InstaConnectPresenter for registration with the
 * server. The presenter answers through ConnectView: onConnected opens the account list and
 * finishes, onError restores the login button and shows a dialog or a toast. A spinner appears
 * when the button is clicked and is hidden on cancel, SDK error or any server answer.
 */
package com.galnelin.direct.accounts.connect;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.databinding.ActivityConnectInstaBinding;
import com.galnelin.direct.accounts.accountlist.InstaAccountActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class ConnectInstaActivity extends MvpAppCompatActivity implements ConnectView {

    /**
     * Created in onCreate and fed every activity result in onActivityResult; that is how the SDK's
     * login result reaches the callback registered on the button.
     */
    private CallbackManager callbackManager;

    private ActivityConnectInstaBinding binding;

    @InjectPresenter
    InstaConnectPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectInstaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.back.setOnClickListener(view -> finish());

        callbackManager = CallbackManager.Factory.create();

        Log.d("debug", "connect insta");

        binding.login.setPermissions(
                "pages_manage_metadata",
                "instagram_manage_messages",
                "instagram_manage_comments",
                "instagram_basic"
        );

        // onCancel and onError hide this spinner again, while onSuccess leaves it running until
        // the presenter answers.
        binding.login.setOnClickListener(view -> binding.loading.setVisibility(View.VISIBLE));

        binding.login.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.i("fb_login", "onSuccess ");

                // setJwt must come first because sendFbAuthToServer puts the stored JWT into the
                // request body when it builds it.
                presenter.setJwt(((App) getApplication()).getJwtReceiver().getJwt());
                presenter.sendFbAuthToServer(loginResult.getAccessToken().getToken());

                // Hiding the button stops a second login while the request is pending; the view's
                // onError shows it again.
                binding.login.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                Log.i("fb_login", "cancel ");
                binding.loading.setVisibility(View.GONE);
            }

            @Override
            public void onError(FacebookException error) {
                Log.i("fb_login", "error ");
                binding.loading.setVisibility(View.GONE);

                error.printStackTrace();
            }
        });

        // Digests the app's signing certificates; the resulting hash is not used.
        try {
            Log.d("KeyHash:", "get hash " + getPackageName());
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
            Log.i("KeyHash:", "no errors ");
        } catch (PackageManager.NameNotFoundException e) {
            // Both failures are only logged and onCreate carries on, since nothing later depends
            // on the digest.
            Log.i("KeyHash:", "error: " + e.getMessage());
        } catch (NoSuchAlgorithmException e) {

            Log.i("KeyHash:", "error: " + e.getMessage());

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without forwarding the result here, none of the FacebookCallback methods would run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onConnected() {
        // The account list opened next reads the logins the presenter has just stored.
        binding.loading.setVisibility(View.GONE);
        startActivity(new Intent(ConnectInstaActivity.this, InstaAccountActivity.class));
        finish();
    }

    @Override
    public void onError(String message) {
        binding.login.setVisibility(View.VISIBLE);

        // Exact string match: only this server message gets a dialog; anything else, including a
        // status code or the text "null", becomes a long toast.
        if ("no instagram accounts".equals(message)) {
            binding.loading.setVisibility(View.GONE);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.no_linked_instagram_accounts));
            // The positive button only closes the dialog.
            builder.setPositiveButton("\u041e\u043a", (di, i) -> {
            });
            builder.setCancelable(true);
            builder.create().show();

        } else {
            binding.loading.setVisibility(View.GONE);
            Toast.makeText(ConnectInstaActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

}
