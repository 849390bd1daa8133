/*
 * Binds the client list item layout's views to final fields. The inflate overloads inflate the
 * layout and end in bind, which resolves name, phone, textFirstLetter and view_line by id and
 * throws at the first one missing. The root ConstraintLayout is not looked up by id. bind casts it
 * and passes it both as the root for getRoot and as the public rootView field, so the two are one
 * object.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Provides direct access to all views defined in {@code item_clients.xml}.
 */
public final class ItemClientsBinding implements ViewBinding {
    // region Properties
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phone;

    /**
     * The same object as the private rootLayout and as the result of getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textFirstLetter;

    /**
     * Declared as a plain View, so any view type under view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    // endregion

    // region Constructors
    private ItemClientsBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull TextView name,
                              @NonNull TextView phone,
                              @NonNull ConstraintLayout rootView,
                              @NonNull TextView textFirstLetter,
                              @NonNull View viewLine) {
        // Store root view for direct access
        this.rootLayout = rootLayout;

        // name, phone and textFirstLetter are all TextViews; the constructor relies on bind
        // passing them in this order.
        this.name = name;
        this.phone = phone;
        this.rootView = rootView;
        this.textFirstLetter = textFirstLetter;
        this.viewLine = viewLine;
    }

    // endregion

    // region Public methods
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the cast root, which is the same reference as rootView.
        return rootLayout;
    }

    // endregion

    // region Static methods
    @NonNull
    public static ItemClientsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClientsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and then attached by hand. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_clients, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClientsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            // The layout's root view is itself the "rootView" view
            ConstraintLayout constraintRootView = (ConstraintLayout) rootView;

            // The cast just above runs before this lookup, so a root of another type throws
            // ClassCastException before textFirstLetter and view_line are checked.
            id = R.id.textFirstLetter;
            TextView textFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (textFirstLetter == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // constraintRootView is passed twice, once for rootLayout and once for rootView.
            return new ItemClientsBinding(constraintRootView, name, phone, constraintRootView,
                    textFirstLetter, viewLine);
        }
        // id holds the first failed lookup; for example, if phone is missing, R.id.phone is left
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
