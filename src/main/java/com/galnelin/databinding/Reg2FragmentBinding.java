/*
 * Holds typed references to the views of the reg2_fragment layout, whose root is a RelativeLayout.
 * The inflate overloads build the view tree and pass it to bind. bind looks up five required
 * children by id and either builds the binding or throws, naming the first id it could not find.
 * Callers then reach the views through the public fields and the tree through getRoot.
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

public final class Reg2FragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final AppCompatButton enter;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView textView;

  private Reg2FragmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull EditText editText2, @NonNull AppCompatButton enter,
      @NonNull AppCompatButton nextButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.editText2 = editText2;
    this.enter = enter;
    this.nextButton = nextButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Reg2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Reg2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is always left to the explicit step below.
    View root = inflater.inflate(R.layout.reg2_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Reg2FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the id that failed; for example, if editText2 is absent, id is R.id.editText2 at the
    // break.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.enter;
      AppCompatButton enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given a RelativeLayout or subclass, or
      // a ClassCastException is thrown instead of the missing-view message.
      return new Reg2FragmentBinding((RelativeLayout) rootView, editText, editText2, enter,
          nextButton, textView);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
