/*
 * Shows one order image, loaded from the "image_url" intent extra, and lets the user ask the
 * calling screen to delete it. Deleting returns RESULT_OK with the caller's "position" extra
 * echoed back, so the caller decides which image to remove. The back button finishes with no
 * result set.
 */
package com.galnelin.orders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnelin.R;

import java.util.Objects;

import moxy.MvpAppCompatActivity;

public class OrderImageActivity extends MvpAppCompatActivity {
    @BindView(R.id.image)
    ImageView image;
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_image);
        ButterKnife.bind(this);
        // Skipping the memory cache while keeping decoded resources on disk means the image is
        // taken from Glide's disk cache or the network, never from an in-memory copy.
        Glide.with(this)
                .load(getIntent().getStringExtra("image_url"))
                .apply(new RequestOptions().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(image);

    }

    @OnClick(R.id.imageView_remove)
    public void deleteImage() {
        Intent intent = new Intent();
        // Throws NullPointerException if the activity was started without extras; if extras exist
        // but lack "position", getInt gives 0.
        intent.putExtra("position", Objects.requireNonNull(getIntent().getExtras()).getInt("position"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.back)
    public void backPressed() {
        onBackPressed();
    }


}
