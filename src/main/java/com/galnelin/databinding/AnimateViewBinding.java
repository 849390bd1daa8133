/*
 * Binds the animate_view layout, which has no child views to look up, so bind only checks the root
 * for null and casts it to GridLayout.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnelin.R;

import java.util.Objects;

public final class AnimateViewBinding implements ViewBinding {
    @NonNull
    private final GridLayout rootView;

    private AnimateViewBinding(@NonNull GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done separately below, so the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.animate_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimateViewBinding bind(@NonNull View rootView1) {
        // A null root throws a NullPointerException with the message rootView, before the cast is
        // tried.
        Objects.requireNonNull(rootView1, "rootView");
        // No view can be missing here; the only remaining failure is a ClassCastException when the
        // root is not a GridLayout.
        return new AnimateViewBinding((GridLayout) rootView1);
    }
}
