package com.galnelin.orders;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galnelin.R;

/**
 * Shown to an employee instead of the main screen once the team's subscription has ended.
 */
public class NoActiveSubscribeEmplyeer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_subscribe);
        ButterKnife.bind(this);
    }

    public void onBack() {
        onBackPressed();
    }
}
