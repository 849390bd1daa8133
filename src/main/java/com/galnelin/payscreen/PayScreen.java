/*
 * Shows a payment page in a WebView and reports back to the calling activity once navigation
 * reaches a marker URL. onCreate takes a base URL and a period from the intent, reads the stored
 * local user, and initViews loads the base URL with the user's id appended. PayOnlineClient
 * watches each navigation and, on the marker, returns RESULT_OK carrying success and the unchanged
 * period; a ProgressDialog covers loading until the first page finishes.
 */
package com.galnelin.payscreen;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import moxy.MvpAppCompatActivity;

public class PayScreen extends MvpAppCompatActivity {
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Stays true until the first onPageFinished, so the spinner appears only for loads that start
     * before any page has finished.
     */
    boolean isFirstCall = true;
    private String url = "";
    private int period = 0;
    private UserData userData;


    private ProgressDialog progress;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_screen);
        ButterKnife.bind(this);
        // The user id is appended to this string with no separator, so the caller's URL must
        // already end where the id belongs.
        url = getIntent().getStringExtra("url");
        // Defaults to 0 when absent; the value is only echoed back in the result intent.
        period = getIntent().getIntExtra("period", 0);
        userData = Paper.book(AccountManager.getDBname()).read("local_user");
        initViews();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Caching is off and the existing cache is cleared below, so each visit fetches the
        // payment page fresh.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new PayOnlineClient());
        webView.clearCache(true);
        //Load the web page
        Log.i("urlContent", url + userData.getId());
        webView.loadUrl(url + userData.getId());

    }

    //intercept the hardwareback button to allow the webview class to go back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when there is no earlier page does it fall
        // through and leave the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }


    private class PayOnlineClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("urlContent", url);

            // Returning true keeps the WebView from loading the marker URL itself; the activity
            // closes instead.
            if (url.contains("land3ds")) {
                Log.i("sucess", url);
                // Finishing waits 550 ms; -1 equals Activity.RESULT_OK, and "success" = 1 plus
                // "period" are what the caller reads.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent();
                    intent.putExtra("success", 1);
                    intent.putExtra("period", period);
                    setResult(-1, intent);
                    finish();
                }, 550);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Delegates to the default handler, which cancels the load on any certificate error.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            if (isFirstCall) {
                // Dismissing an earlier dialog first keeps redirects before the first finish from
                // stacking spinners.
                if (progress != null) progress.dismiss();
                progress = new ProgressDialog(PayScreen.this, R.style.MyTheme);
                progress.show();
                progress.setCanceledOnTouchOutside(false);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any finished page dismisses the dialog and ends the first-load phase, so later
            // navigations run without a spinner.
            if (progress != null) progress.dismiss();
            isFirstCall = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progress != null) progress.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen drops the spinner; it comes back only if the first page has not
        // finished yet.
        if (progress != null) progress.dismiss();
    }
}
