package com.galnelin.orders;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.galnelin.R;

import moxy.MvpAppCompatActivity;

/**
 * Shown to an employee whose employer's subscription has ended: the orders are closed to them.
 * Back leaves the app.
 */
public class NoActiveSubscribeEmplyeer extends MvpAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_subscribe);
        ButterKnife.bind(this);
    }

    public void onBack() {
        finishAffinity();
    }
}
