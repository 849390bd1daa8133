/*
 * Binds the image layout's RelativeLayout root and its two children, a CardView and an ImageView,
 * to final fields. Inflation goes through the inflate overloads into bind, which checks both ids
 * in order and throws, naming the first one not found.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

/**
 * Provides direct access to all views defined in {@code image_layout.xml}.
 */
public final class ImageLayoutBinding implements ViewBinding {
    // region Properties
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both view fields are set once by the constructor, after bind has confirmed that each view
     * exists.
     */
    @NonNull
    public final CardView cardImageView;

    @NonNull
    public final ImageView image;

    // endregion

    // region Constructors
    private ImageLayoutBinding(@NonNull RelativeLayout rootView,
                              @NonNull CardView cardImageView,
                              @NonNull ImageView image) {
        this.rootView = rootView;
        this.cardImageView = cardImageView;
        this.image = image;
    }

    // endregion

    // region Public methods
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind cast from its argument.
        return rootView;
    }

    // endregion

    // region Static methods
    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand only when asked. A null parent with
        // attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // card_image_view is checked before image, so if both are absent the exception names
            // card_image_view.
            id = R.id.card_image_view;
            CardView cardImageView = ViewBindings.findChildViewById(rootView, id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; any other root type throws ClassCastException
            // here.
            return new ImageLayoutBinding((RelativeLayout) rootView, cardImageView, image);
        }
        // getResourceName resolves the id of the failed lookup into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
