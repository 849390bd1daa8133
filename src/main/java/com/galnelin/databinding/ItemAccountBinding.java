/*
 * Binds the account item layout's FrameLayout root and three children, two ImageViews and a
 * TextView, to final fields. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves add, current and name in that order and breaks out to one throw at the first missing
 * id. Otherwise it builds the instance through the private constructor.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Provides direct access to all views defined in {@code item_account.xml}.
 */
public final class ItemAccountBinding implements ViewBinding {
    // region Properties
    @NonNull
    private final FrameLayout rootView;

    /**
     * add and current share the ImageView type, so the constructor's argument order is the only
     * thing keeping them apart; bind passes add first.
     */
    @NonNull
    public final ImageView add;

    @NonNull
    public final ImageView current;

    @NonNull
    public final TextView name;

    // endregion

    // region Constructors
    private ItemAccountBinding(@NonNull FrameLayout rootView,
                              @NonNull ImageView add,
                              @NonNull ImageView current,
                              @NonNull TextView name) {
        this.rootView = rootView;
        this.add = add;
        this.current = current;
        this.name = name;
    }

    // endregion

    // region Public methods
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind cast from its argument.
        return rootView;
    }

    // endregion

    // region Static methods
    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and without layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added by hand when attachToParent is true; in that case parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountBinding bind(@NonNull View rootView) {
        // Outlives the labeled block, so the throw below can name the id whose lookup failed.
        int id;
        missingId:
        {
            id = R.id.add;
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.current;
            ImageView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind receives a view that is not a
            // FrameLayout.
            return new ItemAccountBinding((FrameLayout) rootView, add, current, name);
        }
        // Example: if current is absent, id equals R.id.current here, and the message ends with
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
