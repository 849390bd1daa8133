/*
 * Reads the stored list of linked Facebook logins from the Paper book named by
 * AccountManager.getDBname() and flattens it into one list of rows for a RecyclerView. Each login
 * adds its Instagram profiles first and then the Facebook account itself. A logout click from the
 * adapter deletes the stored logins, logs out of the Facebook SDK, opens ConnectInstaActivity and
 * finishes this screen.
 */
package com.galnelin.direct.accounts.accountlist;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.login.LoginManager;
import com.galnelin.AccountManager;
import com.galnelin.databinding.ActivityInstaAccountBinding;
import com.galnelin.direct.accounts.connect.ConnectInstaActivity;
import com.galnelin.direct.accounts.connect.InstaConnectPresenter;
import com.galnelin.model.facebook.InstaAccount;
import com.galnelin.model.facebook.Instagram;
import com.galnelin.model.facebook.Message;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;

public class InstaAccountActivity extends MvpAppCompatActivity {
    private ActivityInstaAccountBinding binding;
    private InstaAccountsAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstaAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.back.setOnClickListener(view -> finish());

        binding.accounts.setLayoutManager(new LinearLayoutManager(this));

        // The empty-list default covers a key that was never written or was deleted by logout, and
        // the screen then shows no rows. InstaConnectPresenter writes this key after a successful
        // server reply.
        List<Message> linkedAccs = Paper.book(AccountManager.getDBname()).read(InstaConnectPresenter.fbLoginData, new ArrayList<>());

        List<InstaAccount> accs = new ArrayList<>();

        // Example: one login with two Instagram profiles gives three rows, two marked "instagram"
        // followed by one marked "facebook".
        for (Message acc : linkedAccs) {

            for (Instagram insacc : acc.getInstagram()) {
                accs.add(new InstaAccount(insacc.getInstagram_profile_avatar(),
                        insacc.getInstagram_profile_name(), "instagram"));
            }

            // The "facebook" type string is what the adapter checks to decide whether a row gets a
            // logout button.
            accs.add(new InstaAccount(acc.getFb_user_avatar(), acc.getFb_username(), "facebook"));
        }

        adapter = new InstaAccountsAdapter(() -> {

            Paper.book(AccountManager.getDBname()).delete(InstaConnectPresenter.fbLoginData);

            LoginManager.getInstance().logOut();

            startActivity(new Intent(InstaAccountActivity.this, ConnectInstaActivity.class));
            // Finishing means Back from the connect screen cannot return to a list whose data was
            // just deleted.
            finish();
        });

        adapter.setup(accs);

        binding.accounts.setAdapter(adapter);

    }
}
