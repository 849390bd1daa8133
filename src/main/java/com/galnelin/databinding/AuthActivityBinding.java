/*
 * Binds the auth_activity layout, whose RelativeLayout root holds one required FrameLayout,
 * auth_container. inflate builds the tree and bind finds that child by id, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class AuthActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout authContainer;

    private AuthActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout authContainer) {
        this.rootView = rootView;
        this.authContainer = authContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; when
        // attachToParent is true, the parent is added to here and must not be null.
        View root = inflater.inflate(R.layout.auth_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthActivityBinding bind(@NonNull View rootView1) {
        int id;
        missingId: {
            id = R.id.auth_container;
            FrameLayout authContainer = ViewBindings.findChildViewById(rootView1, id);
            if (authContainer == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind fails with ClassCastException for a root
            // of any other type.
            return new AuthActivityBinding((RelativeLayout) rootView1, authContainer);
        }
        // Only auth_container can be named here, since it is the sole lookup.
        String missingId1 = rootView1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
