/*
 * Binds the activty_password layout: inflate builds the tree, and bind looks up nine required
 * children by id and passes them to the private constructor together with the root. The root is
 * stored twice: as the private rootLayout returned by getRoot and as the public rootView field,
 * and both refer to the same ConstraintLayout. The first null lookup breaks to an error path that
 * throws a NullPointerException naming that id.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivtyPasswordBinding implements ViewBinding {
    /**
     * The object getRoot returns; it is the same view as the public rootView field, so either
     * reaches the layout root.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView cardViewConfirmPassword;

    @NonNull
    public final CardView cardViewPassword;

    @NonNull
    public final EditText edtConfirmPassword;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final ImageView imageViewAccept;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Not a child found by id but the root itself, cast in bind; code expecting a separate view
     * under the root would get the top of the layout instead.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Called only from bind after all nine lookups succeed; the first and ninth arguments are the
     * same object.
     */
    private ActivtyPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back,
            @NonNull CardView cardViewConfirmPassword, @NonNull CardView cardViewPassword,
            @NonNull EditText edtConfirmPassword, @NonNull EditText edtPassword, @NonNull ImageView imageViewAccept,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.cardViewConfirmPassword = cardViewConfirmPassword;
        this.cardViewPassword = cardViewPassword;
        this.edtConfirmPassword = edtConfirmPassword;
        this.edtPassword = edtPassword;
        this.imageViewAccept = imageViewAccept;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivtyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root; the addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activty_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivtyPasswordBinding bind(@NonNull View rootView1) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so with several ids missing,
            // the earliest is reported, for example back before toolbar.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView1, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cardView_confirm_password;
            CardView cardViewConfirmPassword = ViewBindings.findChildViewById(rootView1, id);
            if (cardViewConfirmPassword == null) {
                break missingId;
            }

            id = R.id.cardView_password;
            CardView cardViewPassword = ViewBindings.findChildViewById(rootView1, id);
            if (cardViewPassword == null) {
                break missingId;
            }

            id = R.id.edtConfirmPassword;
            EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView1, id);
            if (edtConfirmPassword == null) {
                break missingId;
            }

            id = R.id.edtPassword;
            EditText edtPassword = ViewBindings.findChildViewById(rootView1, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.imageView_accept;
            ImageView imageViewAccept = ViewBindings.findChildViewById(rootView1, id);
            if (imageViewAccept == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView1, id);
            if (progressBar == null) {
                break missingId;
            }

            // This cast comes before the toolbar and toolbar_title lookups, so a root that is not
            // a ConstraintLayout throws ClassCastException even if those two views are also
            // missing.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView1;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView1, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView1, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // rootView1 is cast a second time here; the first argument and rootView2 are the same
            // ConstraintLayout.
            return new ActivtyPasswordBinding((ConstraintLayout) rootView1, back, cardViewConfirmPassword,
                    cardViewPassword, edtConfirmPassword, edtPassword, imageViewAccept, progressBar, rootView2,
                    toolbar, toolbarTitle);
        }
        // For example, a layout with every view except toolbar_title leaves id at
        // R.id.toolbar_title, and the message ends in id/toolbar_title.
        String missingId1 = rootView1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
