/*
 * Wraps the root view of mark_cell_view in a ViewBinding, with the same inflate and bind entry
 * points as the other bindings. bind does no child lookups and only rejects a null root.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnelin.R;

import java.util.Objects;

/**
 * This layout is a single mark view with no child views, so the binding holds only the root.
 */
public final class MarkCellViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private MarkCellViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkCellViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkCellViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the cell's own view is returned; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.mark_cell_view, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkCellViewBinding bind(@NonNull View rootView) {
        // Fails here with a NullPointerException whose message is "rootView", rather than later
        // when getRoot is used.
        Objects.requireNonNull(rootView, "rootView");
        return new MarkCellViewBinding(rootView);
    }
}
