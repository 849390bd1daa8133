/*
 * Binds the activity_video layout: inflate builds the view tree, and bind finds the two required
 * children, the close image and the ExoPlayer PlayerView, by id before wrapping them with the
 * root. Either lookup returning null ends in a NullPointerException that names the missing id.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galnelin.R;

public final class ActivityVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final PlayerView exoPlayerView;

    private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull PlayerView exoPlayerView) {
        this.rootView = rootView;
        this.close = close;
        this.exoPlayerView = exoPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the layout root, not the parent, is what gets bound;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView1) {
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView1, id);
            if (close == null) {
                break missingId;
            }

            // Reached only if close was found, so when both views are missing, the error names
            // close.
            id = R.id.exoPlayerView;
            PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView1, id);
            if (exoPlayerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ActivityVideoBinding((ConstraintLayout) rootView1, close, exoPlayerView);
        }
        // id still holds the failed lookup's id, for example R.id.exoPlayerView when only the
        // player view is absent, and its resource name ends the message.
        String missingId1 = rootView1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
