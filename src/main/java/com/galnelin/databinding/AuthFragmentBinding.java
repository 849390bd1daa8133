/*
 * Binds the auth_fragment layout: inflate builds the view tree, and bind finds eight required
 * children by id (two EditTexts, two AppCompatButtons and four TextViews), then wraps them with
 * the RelativeLayout root. Lookups stop at the first null, and the shared error path throws a
 * NullPointerException with that view's resource name, so a returned binding always has all eight
 * fields set.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class AuthFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText login;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final TextView oniqumText;

    @NonNull
    public final EditText password;

    @NonNull
    public final AppCompatButton regButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView txtRecover;

    /**
     * Private and called only from bind once every lookup has found its view.
     */
    private AuthFragmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText login,
            @NonNull AppCompatButton nextButton, @NonNull TextView oniqumText, @NonNull EditText password,
            @NonNull AppCompatButton regButton, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView txtRecover) {
        this.rootView = rootView;
        this.login = login;
        this.nextButton = nextButton;
        this.oniqumText = oniqumText;
        this.password = password;
        this.regButton = regButton;
        this.textView = textView;
        this.textView2 = textView2;
        this.txtRecover = txtRecover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater build the root's layout params while the
        // returned view stays the layout root. addView below attaches it only when asked, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.auth_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthFragmentBinding bind(@NonNull View rootView1) {
        int id;
        missingId: {
            // Ids are tried in the order login, next_button, oniqum_text, password, reg_button,
            // textView, textView2, txt_recover, and the first missing one is reported.
            id = R.id.login;
            EditText login = ViewBindings.findChildViewById(rootView1, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.next_button;
            AppCompatButton nextButton = ViewBindings.findChildViewById(rootView1, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.oniqum_text;
            TextView oniqumText = ViewBindings.findChildViewById(rootView1, id);
            if (oniqumText == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView1, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.reg_button;
            AppCompatButton regButton = ViewBindings.findChildViewById(rootView1, id);
            if (regButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView1, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView1, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.txt_recover;
            TextView txtRecover = ViewBindings.findChildViewById(rootView1, id);
            if (txtRecover == null) {
                break missingId;
            }

            // If the root is any type other than RelativeLayout, this cast throws
            // ClassCastException even after all eight views were found.
            return new AuthFragmentBinding((RelativeLayout) rootView1, login, nextButton, oniqumText, password,
                    regButton, textView, textView2, txtRecover);
        }
        // For example, if only txt_recover is absent, the seven earlier lookups succeed, id is
        // left at R.id.txt_recover, and the message ends in id/txt_recover.
        String missingId1 = rootView1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
