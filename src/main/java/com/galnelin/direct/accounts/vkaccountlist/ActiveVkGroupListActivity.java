/*
 * Shows the VK groups stored under the key apiVkGroups and lets the user disconnect one or open
 * the connect screen to add another. onCreate wires the views and a delete callback, and onResume
 * loads the stored list into the adapter. The presenter's groupDeleted and showError callbacks end
 * a pending delete by refreshing the list, closing the screen when none remain, or showing a
 * toast.
 */
package com.galnelin.direct.accounts.vkaccountlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.databinding.ActivityInstaAccountBinding;
import com.galnelin.direct.accounts.connectvk.ConnectVkActivity;
import com.galnelin.direct.accounts.connectvk.model.VkApiGroup;

import io.paperdb.Paper;

import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class ActiveVkGroupListActivity extends MvpAppCompatActivity implements ActiveVkGroupsView {
    private ActivityInstaAccountBinding binding;
    private ActiveVkGroupsAdapter adapter;
    /**
     * True while a delete request is in flight; every view callback clears it, so taps on other
     * rows are ignored until the server answers.
     */
    private boolean loading;


    @InjectPresenter
    ActiveVkGroupsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstaAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getString(R.string.vk));
        binding.textView.setText(getString(R.string.connected_groups));
        binding.connectNew.setVisibility(View.VISIBLE);
        binding.connectNew.setOnClickListener(v->{
            Intent intent = new Intent(this, ConnectVkActivity.class);
            intent.setAction("addingGroup");
            startActivity(intent);
        });
        binding.back.setOnClickListener(v->finish());
        binding.accounts.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here but attached in onResume, which first fills it from storage.
        adapter = new ActiveVkGroupsAdapter(vkApiGroup -> {
            if (!loading){
                loading = true;
                presenter.deleteGroup(((App)getApplication()).getJwtReceiver().getJwt(),vkApiGroup);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume means the list matches storage each time the screen returns to
        // the foreground, not only when it is created.
        List<VkApiGroup> vkApiGroups = Paper.book(AccountManager.getDBname()).read("apiVkGroups");
        adapter.setup(vkApiGroups);
        binding.accounts.setAdapter(adapter);
    }

    @Override
    public void groupDeleted(int id, boolean deletedAll) {
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        // When the presenter removed the last group it also deleted the stored key, so there is
        // nothing left to list and the screen closes.
        if (deletedAll){
            finish();
        } else {
            List<VkApiGroup> vkApiGroups = Paper.book(AccountManager.getDBname()).read("apiVkGroups");
            adapter.setup(vkApiGroups);
        }
    }

    @Override
    public void showError(String error) {
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(int stringId) {
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, stringId, Toast.LENGTH_LONG).show();
    }
}
