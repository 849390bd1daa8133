/*
 * Plays a video bundled as a raw resource in an ExoPlayer view. Playback pauses while the activity
 * is stopped and the player is released when the activity is destroyed.
 */
package com.galnelin.video;

import android.os.Bundle;

import com.galnelin.R;
import com.galnelin.databinding.ActivityVideoBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import moxy.MvpAppCompatActivity;

/**
 * Full-screen player for the how-to videos; close leaves.
 */
public class VideoPlayerActivty extends MvpAppCompatActivity {

    private ActivityVideoBinding binding;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One player per activity instance; every lifecycle method below uses it, and onDestroy
        // ends it.
        player = new SimpleExoPlayer.Builder(this).build();
        binding.exoPlayerView.setPlayer(player);
        // Builds a URI that points ExoPlayer's raw-resource data source at the bundled file.
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.how_to)));
        // The media must be prepared before playback can start; play() only sets the player to
        // start once it is ready.
        player.prepare();
        player.play();
        binding.close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes playback after onStop paused it.
        player.play();
    }

    @Override
    protected void onStop() {
        player.pause();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view lets go of the player first, so it holds no released player.
        binding.exoPlayerView.setPlayer(null);
        player.release();
        super.onDestroy();
    }
}
