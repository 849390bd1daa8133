/*
 * Binds the four required views of the R.layout.fragment_recover layout, an email EditText, two
 * TextViews and an AppCompatButton, to fields on a ConstraintLayout root. inflate builds the tree
 * and passes the root to bind. bind checks each id in order and creates the object only when all
 * four are found; otherwise it throws a NullPointerException with the first missing id's name.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class FragmentRecoverBinding implements ViewBinding {
  /**
   * Unlike the list bindings, there is a single root field, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView goToAuth;

  @NonNull
  public final AppCompatButton sendEmail;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind once all four lookups are non-null. It stores the references unchanged.
   */
  private FragmentRecoverBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull TextView goToAuth, @NonNull AppCompatButton sendEmail,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.email = email;
    this.goToAuth = goToAuth;
    this.sendEmail = sendEmail;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no container layout parameters.
   */
  @NonNull
  public static FragmentRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it at the view that was not found.
    // Success returns inside the block.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.go_to_auth;
      TextView goToAuth = ViewBindings.findChildViewById(rootView, id);
      if (goToAuth == null) {
        break missingId;
      }

      id = R.id.send_email;
      AppCompatButton sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting rootView here means a non-ConstraintLayout root raises ClassCastException, which
      // happens only after all four lookups have passed.
      return new FragmentRecoverBinding((ConstraintLayout) rootView, email, goToAuth, sendEmail,
          textView);
    }
    // For example, if R.id.send_email is absent, the checks stop at that step and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
