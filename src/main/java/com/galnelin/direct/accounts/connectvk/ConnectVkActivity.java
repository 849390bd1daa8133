/*
 * Screen that links a VK account. A tap on login opens a dialog whose WebView loads the VK
 * authorize page. When the redirect URL carries a code, the activity passes that code and the
 * app's JWT to ConnectVkPresenter. The presenter answers through onCodeSended, which opens
 * SelectVkGroupsActivity, or through one of the showError overloads, which bring back the login
 * button. The loading spinner is shown while a page or the server call is pending, and hidden
 * again by each of these outcomes.
 */
package com.galnelin.direct.accounts.connectvk;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.databinding.ActivityConnectVkBinding;
import com.galnelin.direct.accounts.connectvk.selectvkgroups.SelectVkGroupsActivity;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class ConnectVkActivity extends MvpAppCompatActivity implements ConnectVkView {

    /**
     * Requests response_type=code with the groups and offline scopes. The page redirects to
     * redirect_uri, and onPageFinished reads the result from the query of that redirect.
     */
    private static final String VK_AUTH_URL = "https://oauth.vk.com/authorize?client_id=YOUR_VK_CLIENT_ID&display=page&redirect_uri=https://api.service.example/api/vk/user-auth&scope=groups,offline&response_type=code&v=5.131";
    /**
     * Set in onCreate; every click handler and callback reaches views through it.
     */
    ActivityConnectVkBinding binding;

    @InjectPresenter
    ConnectVkPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityConnectVkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(view -> finish());

        // Each tap builds a new dialog and WebView. The dialog closes when the page URL carries
        // "?code" or "?error", or when the user cancels it.
        binding.login.setOnClickListener( view -> {

            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_webview);

            WebView webView = dialog.findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);

            webView.loadUrl(VK_AUTH_URL);
            dialog.setCancelable(true);
            // Without this, closing the dialog would leave the spinner showing over the screen.
            dialog.setOnCancelListener(d -> binding.loading.setVisibility(View.GONE));

            binding.loading.setVisibility(View.VISIBLE);

            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);
                    // Hides the spinner as soon as any page, including a redirect, first becomes
                    // visible.
                    binding.loading.setVisibility(View.GONE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Matches only when code is the first query parameter. For example,
                    // ".../user-auth?code=abc" matches and gives "abc", while
                    // "...?state=x&code=abc" does not match.
                    if (url.contains("?code")) {
                        final Uri uri = Uri.parse(url);
                        // The spinner is shown again for the server call. onCodeSended or
                        // showError hides it.
                        binding.loading.setVisibility(View.VISIBLE);
                        onAuthComplete(uri.getQueryParameter("code"));
                        dialog.dismiss();
                        // Hiding login stops a second request from starting while this one runs;
                        // showError shows the button again.
                        binding.login.setVisibility(View.GONE);
                    }
                    else if (url.contains("?error"))
                    {
                        dialog.dismiss();

                        // A user_denied error means the user declined, so no toast is shown; any
                        // other error shows a short "error" toast.
                        if(!url.contains("user_denied"))
                            Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            dialog.show();

            dialog.setTitle("sample_user");

        });
    }

    /**
     * The parameter receives the code query value. The JWT comes from the App's receiver at the
     * moment of the call.
     */
    final void onAuthComplete(String access_token) {

        String jwt = ((App)getApplication()).getJwtReceiver().getJwt();
        presenter.sendRegistation(jwt, access_token);
    }
    @Override
    public void onCodeSended() {

        binding.loading.setVisibility(View.GONE);

        Intent intent = new Intent(this, SelectVkGroupsActivity.class);
        // Passes on the action of the intent that opened this screen. finish then removes this
        // screen, so Back does not return to it.
        intent.setAction(getIntent().getAction());
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(int error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        binding.login.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        binding.login.setVisibility(View.VISIBLE);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        binding.loading.setVisibility(View.GONE);
    }
}
