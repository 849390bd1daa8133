/*
 * Binds the client statistics row layout, a LinearLayout root holding two TextViews, to final
 * fields. The inflate overloads inflate the layout and delegate to bind, which resolves text_name
 * and then text_sum and throws at the first one missing.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Provides direct access to all views defined in {@code item_client_stats.xml}.
 */
public final class ItemClientStatsBinding implements ViewBinding {
    // region Properties
    @NonNull
    private final LinearLayout rootView;

    /**
     * textName and textSum are both TextViews, so the argument order in bind alone decides which
     * field gets which view.
     */
    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textSum;

    // endregion

    // region Constructors
    private ItemClientStatsBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView textName,
                                  @NonNull TextView textSum) {
        this.rootView = rootView;
        this.textName = textName;
        this.textSum = textSum;
    }

    // endregion

    // region Public methods
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that bind cast from its argument.
        return rootView;
    }

    // endregion

    // region Static methods
    @NonNull
    public static ItemClientStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClientStatsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_client_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClientStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first, so if both views are absent the exception names text_name.
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_sum;
            TextView textSum = ViewBindings.findChildViewById(rootView, id);
            if (textSum == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new ItemClientStatsBinding((LinearLayout) rootView, textName, textSum);
        }
        // id holds text_name or text_sum, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
