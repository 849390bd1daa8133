/*
 * A screen where the user picks VK groups and authorizes them. onStart loads the stored group list
 * into the adapter and wires the next button. With a non-empty selection, next opens a WebView
 * dialog on a VK OAuth page for those group ids. A redirect with a code hands that code to the
 * presenter, which answers asynchronously through onCodeSended or one of the showError overloads;
 * those restore the buttons or close the screen.
 */
package com.galnelin.direct.accounts.connectvk.selectvkgroups;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.databinding.ActivitySelectVkGroupsBinding;
import com.galnelin.direct.accounts.connectvk.model.VkGroup;
import com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupListActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class SelectVkGroupsActivity extends MvpAppCompatActivity implements SelectVkGroupsView {
    SelectVkGroupsAdapter adapter;
    ActivitySelectVkGroupsBinding binding;
    /**
     * Moxy fills this field through SelectVkGroupsActivity$$PresentersBinder. The field stays
     * package-visible so that binder can assign it.
     */
    @InjectPresenter
    SelectVkGroupsPresenter presenter;

    // Builds the VK OAuth URL requesting access to the selected groups
    private String generateUrl(List<VkGroup> names) {
        StringBuilder url = new StringBuilder("https://oauth.vk.com/authorize?" +
                "client_id=YOUR_VK_CLIENT_ID&" +
                "display=page&" +
                "redirect_uri=https://api.backend.example/api/vk/group-auth&" +
                "group_ids=");
        // Ids are joined with commas and no trailing comma, so ids 11, 22 and 33 give
        // group_ids=11,22,33. onStart only calls this with a non-empty selection.
        for (int i = 0; i < names.size(); i++) {
            url.append(names.get(i).getId());
            if (i != names.size() - 1) {
                url.append(",");
            }
        }

        url.append("&scope=manage,messages,photos&response_type=code&v=5.131");
        Log.i("OkHttp", "generateUrl: " + url.toString());
        return url.toString();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySelectVkGroupsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new SelectVkGroupsAdapter();
        binding.rvGroups.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroups.setAdapter(adapter);
        binding.back.setOnClickListener(v->finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The group list is reread on every start, with an empty list if the key is missing.
        // setData replaces only the adapter's row list, so earlier checkbox selections survive
        // this reload.
        List<VkGroup> temp = Paper.book(AccountManager.getDBname()).read("availableVkGroups", new ArrayList<>());
        adapter.setData(temp);

        // The listener is set again on each start and replaces the previous one, so a click still
        // triggers only one action.
        binding.next.setOnClickListener(view -> {
            if (adapter.getSelectedList().size() > 0) {
                // getSelectedList returns the adapter's own list, not a copy, so the URL reflects
                // exactly what is checked at click time.
                showWebView(adapter.getSelectedList());
            } else {
                Toast.makeText(SelectVkGroupsActivity.this, R.string.noGroupSelected, Toast.LENGTH_LONG).show();
            }
        });
    }


    void showWebView(List<VkGroup> names) {
        final Dialog auth_dialog = new Dialog(SelectVkGroupsActivity.this);
        auth_dialog.setContentView(R.layout.dialog_webview);
        WebView web = (WebView) auth_dialog.findViewById(R.id.webview);
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(generateUrl(names));
        // Besides a redirect carrying a code or an error, the user can close the dialog with
        // Back.
        auth_dialog.setCancelable(true);
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // The loading indicator lives in the activity layout, not in the dialog. It is
                // hidden once the first page becomes visible.
                binding.loading.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A redirect ending in ?code=abc yields the code abc, which goes to the presenter.
                // The dialog then closes, and next stays hidden behind the loading indicator until
                // onCodeSended or showError runs.
                if (url.contains("?code")) {
                    Uri uri = Uri.parse(url);
                    // Despite the variable name, this value is the code query parameter, not a
                    // token.
                    String access_token = uri.getQueryParameter("code");
                    onAuthComplete(access_token);
                    auth_dialog.dismiss();
                    binding.next.setVisibility(View.GONE);
                    binding.loading.setVisibility(View.VISIBLE);
                } else if (url.contains("?error")) {
                    auth_dialog.dismiss();
                    if (!url.contains("user_denied"))
                        Toast.makeText(getApplicationContext(), "error",
                                Toast.LENGTH_SHORT).show();
                }

            }
        });

        auth_dialog.show();
        auth_dialog.setTitle("Authorization");

    }

    private void onAuthComplete(String code) {
        binding.loading.setVisibility(View.VISIBLE);
        // The stored JWT travels with the code, and the reply arrives later on a presenter
        // callback.
        presenter.sendRegistation(((App) getApplication()).getJwtReceiver().getJwt(), code);
    }

    @Override
    public void onCodeSended() {
        binding.loading.setVisibility(View.GONE);
        // With the intent action addingGroup, the screen only finishes. Any other action,
        // including none, first opens ActiveVkGroupListActivity.
        if (!"addingGroup".equals(getIntent().getAction())) {
            startActivity(new Intent(SelectVkGroupsActivity.this, ActiveVkGroupListActivity.class));
        }
        finish();
    }

    @Override
    public void showError(int idError) {
        Toast.makeText(this, idError, Toast.LENGTH_LONG).show();
        binding.loading.setVisibility(View.GONE);
        binding.next.setVisibility(View.VISIBLE);
        if (idError == R.string.cant_add_group) {
            finish();
        }
    }

    @Override
    public void showError(String idError) {
        Toast.makeText(this, idError, Toast.LENGTH_LONG).show();
        binding.loading.setVisibility(View.GONE);
        binding.next.setVisibility(View.VISIBLE);
    }
}
