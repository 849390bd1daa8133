/*
 * Fragment that inflates a layout holding a WebView. Once the view exists, it turns on JavaScript
 * and DOM storage and opens INBOX_URL in it.
 */
package com.galnelin.insta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galnelin.databinding.DialogWebviewBinding;

/**
 * Page "Direct" of the Direct tab: Instagram's web inbox in a WebView.
 */
public class InstaWebView extends Fragment {

    public static final String INBOX_URL = "https://www.instagram.com/direct/inbox/";

    DialogWebviewBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onViewCreated reaches the WebView through it.
        binding = DialogWebviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Links, the sign-in included, stay inside this page.
        binding.webview.setWebViewClient(new WebViewClient());
        // Runs on every view creation, so a recreated view starts again at the inbox rather than
        // at the last page opened.
        binding.webview.loadUrl(INBOX_URL);
    }
}
