/*
 * Full-screen view of the image whose url arrives in the "image_url" extra, which ChatActivity
 * supplies. onCreate binds the views with ButterKnife, then loads the url with Glide, skipping the
 * memory cache and keeping only the transformed result on disk. The remove icon of the shared
 * layout is hidden. The back button calls onBackPressed.
 */
package com.galnelin.messenger.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnelin.R;

import moxy.MvpAppCompatActivity;

public class ChatImagePreviewActivity extends MvpAppCompatActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.imageView_remove)
    ImageView remove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_image);
        ButterKnife.bind(this);


        Glide.with(this)
                .load(getIntent().getStringExtra("image_url"))
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                )
                .into(image);

        // The layout carries a remove icon that this screen never uses, so it stays hidden.
        remove.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void backPressed() {
        onBackPressed();
    }
}
