package com.galnelin.goods;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnelin.R;

/**
 * Hosts GoodsFragment outside MainActivity: from the drawer to browse goods, or with
 * "is_from_order" to pick goods for an order, which the fragment returns as this activity's result.
 */
public class GoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_client);
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_order", getIntent().getBooleanExtra("is_from_order", false));
            // Not inside MainActivity, so the back icon closes this screen instead of opening the
            // drawer.
            bundle.putBoolean("isFragment", false);
            GoodsFragment fragment = new GoodsFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
        }
    }
}
