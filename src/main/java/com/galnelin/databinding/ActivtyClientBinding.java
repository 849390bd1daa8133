/*
 * Binds the activty_client layout, whose single required child is a FrameLayout found by id;
 * inflate builds the tree and passes it to bind, which throws when that child is absent.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivtyClientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    private ActivtyClientBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivtyClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtyClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false to the inflater and attaches separately, so bind always gets the layout
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activty_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivtyClientBinding bind(@NonNull View rootView1) {
        int id;
        missingId: {
            // This is the only lookup, so the error path below can only ever report frameLayout.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView1, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so binding a view of another type throws
            // ClassCastException instead of returning.
            return new ActivtyClientBinding((ConstraintLayout) rootView1, frameLayout);
        }
        String missingId1 = rootView1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
