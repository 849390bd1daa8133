/*
 * Binds the chat item layout's views to final fields, including a circular avatar view and a
 * guideline. The inflate overloads inflate the layout and delegate to bind, which resolves eleven
 * child ids in order and throws at the first one missing. The root itself is not looked up by id.
 * bind casts it to FrameLayout and passes it twice: once as the root that getRoot returns and once
 * as the dialogRootLayout field, so both refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Provides direct access to all views defined in {@code item_chat.xml}.
 */
public final class ItemChatBinding implements ViewBinding {
    // region Properties
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView accountName;

    /**
     * Typed as CircleImageView. The lookup in bind assigns to this type, so a view of another type
     * under dialogAvatar throws ClassCastException.
     */
    @NonNull
    public final CircleImageView dialogAvatar;

    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final TextView dialogDate;

    @NonNull
    public final TextView dialogLastMessage;

    @NonNull
    public final ImageView dialogLastMessageUserAvatar;

    @NonNull
    public final TextView dialogName;

    /**
     * The same object as the private rootLayout, because bind passes the cast root for both
     * parameters.
     */
    @NonNull
    public final FrameLayout dialogRootLayout;

    @NonNull
    public final TextView dialogUnreadBubble;

    /**
     * A Guideline is resolved like any other view, so it must also be present or bind throws.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView socialBadge;

    @NonNull
    public final TextView textView11;

    // endregion

    // region Constructors
    private ItemChatBinding(@NonNull FrameLayout rootLayout,
                           @NonNull TextView accountName,
                           @NonNull CircleImageView dialogAvatar,
                           @NonNull ConstraintLayout dialogContainer,
                           @NonNull TextView dialogDate,
                           @NonNull TextView dialogLastMessage,
                           @NonNull ImageView dialogLastMessageUserAvatar,
                           @NonNull TextView dialogName,
                           @NonNull FrameLayout dialogRootLayout,
                           @NonNull TextView dialogUnreadBubble,
                           @NonNull Guideline guideline2,
                           @NonNull ImageView socialBadge,
                           @NonNull TextView textView11) {
        // Store root view for direct access
        this.rootLayout = rootLayout;

        // Fields are assigned one to one. Several parameters share the TextView or ImageView type,
        // so the argument order in bind is what keeps each field on its own view.
        this.accountName = accountName;
        this.dialogAvatar = dialogAvatar;
        this.dialogContainer = dialogContainer;
        this.dialogDate = dialogDate;
        this.dialogLastMessage = dialogLastMessage;
        this.dialogLastMessageUserAvatar = dialogLastMessageUserAvatar;
        this.dialogName = dialogName;
        this.dialogRootLayout = dialogRootLayout;
        this.dialogUnreadBubble = dialogUnreadBubble;
        this.guideline2 = guideline2;
        this.socialBadge = socialBadge;
        this.textView11 = textView11;
    }

    // endregion

    // region Public methods
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the cast root, which is identical to dialogRootLayout.
        return rootLayout;
    }

    // endregion

    // region Static methods
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw can name it after a break.
        int id;
        missingId:
        {
            id = R.id.accountName;
            // findChildViewById searches only the root's descendants, so a view that is the root
            // itself cannot be found this way; dialogRootLayout is taken by a direct cast further
            // down instead.
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.dialogAvatar;
            CircleImageView dialogAvatar = ViewBindings.findChildViewById(rootView, id);
            if (dialogAvatar == null) {
                break missingId;
            }

            id = R.id.dialogContainer;
            ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.dialogDate;
            TextView dialogDate = ViewBindings.findChildViewById(rootView, id);
            if (dialogDate == null) {
                break missingId;
            }

            id = R.id.dialogLastMessage;
            TextView dialogLastMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogLastMessage == null) {
                break missingId;
            }

            id = R.id.dialogLastMessageUserAvatar;
            ImageView dialogLastMessageUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (dialogLastMessageUserAvatar == null) {
                break missingId;
            }

            id = R.id.dialogName;
            TextView dialogName = ViewBindings.findChildViewById(rootView, id);
            if (dialogName == null) {
                break missingId;
            }

            // The layout's root view is itself the dialog root layout
            FrameLayout dialogRootLayout = (FrameLayout) rootView;

            // The cast just above runs in the middle of the sequence. If the root is not a
            // FrameLayout, it throws ClassCastException before dialogUnreadBubble and the later
            // ids are checked.
            id = R.id.dialogUnreadBubble;
            TextView dialogUnreadBubble = ViewBindings.findChildViewById(rootView, id);
            if (dialogUnreadBubble == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.socialBadge;
            ImageView socialBadge = ViewBindings.findChildViewById(rootView, id);
            if (socialBadge == null) {
                break missingId;
            }

            // textView11 is the last lookup, so its absence is reported only when every earlier id
            // has resolved.
            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            // dialogRootLayout fills both the first and the ninth parameter, so getRoot and the
            // public field return the same FrameLayout.
            return new ItemChatBinding(dialogRootLayout, accountName, dialogAvatar,
                    dialogContainer, dialogDate, dialogLastMessage, dialogLastMessageUserAvatar,
                    dialogName, dialogRootLayout, dialogUnreadBubble, guideline2, socialBadge,
                    textView11);
        }
        // Reached only through a break. id is the last value assigned, which is the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with dialogDate absent, the four views checked before it resolve, id is
        // R.id.dialogDate, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
