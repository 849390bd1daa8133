/*
 * Binds the background_fragment layout: bind finds the required image_background ImageView by id
 * and casts the root to ConstraintLayout. The root is stored both as the private rootLayout
 * returned by getRoot and as the public rootView field, which are the same object. A missing image
 * view ends in a NullPointerException naming its id.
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

import com.galnelin.R;

public final class BackgroundFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageBackground;

    /**
     * Holds the layout root itself, the same object getRoot returns, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    private BackgroundFragmentBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageBackground,
            @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        this.imageBackground = imageBackground;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is separate from inflation so bind gets the layout root; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.background_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundFragmentBinding bind(@NonNull View rootView1) {
        int id;
        missingId: {
            id = R.id.image_background;
            ImageView imageBackground = ViewBindings.findChildViewById(rootView1, id);
            if (imageBackground == null) {
                break missingId;
            }

            // Cast once for the public rootView field and again in the constructor call below;
            // both casts apply to the same view, so a root that is not a ConstraintLayout fails
            // here with ClassCastException.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView1;

            return new BackgroundFragmentBinding((ConstraintLayout) rootView1, imageBackground, rootView2);
        }
        // id can only be R.id.image_background here, so the message ends in id/image_background.
        String missingId1 = rootView1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
