package com.galnelin.client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnelin.R;

/**
 * Picks a client for an order: hosts ClientsFragment in picker mode, which sets this activity's
 * result (name, phone, address, client_id) and finishes it when a client is tapped.
 */
public class ClientActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_client);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromActivity", true);
            ClientsFragment fragment = new ClientsFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
        }
    }
}
