/*
 * Binds the clients layout: inflate builds R.layout.fragment_clients, and bind looks up nine child
 * views by id and stores them with the root. The nine are three ImageViews, a
 * FloatingActionButton, a RecyclerView, an EditText, a TextView, a Toolbar and a ConstraintLayout.
 * The root ConstraintLayout is stored twice, as the private rootView_ that getRoot returns and as
 * the public rootView field, so both refer to the same view. Construction either finds every id or
 * throws a NullPointerException that names the first one absent.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnelin.R;

public final class FragmentClientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FloatingActionButton buttonAddClient;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView export;

  @NonNull
  public final RecyclerView listClients;

  /**
   * Set from a cast of the root rather than from an id lookup, so it is never a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewSearchToolbar;

  private FragmentClientsBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView back,
      @NonNull FloatingActionButton buttonAddClient, @NonNull ImageView close,
      @NonNull ImageView export, @NonNull RecyclerView listClients,
      @NonNull ConstraintLayout rootView, @NonNull EditText search, @NonNull TextView textEmpty,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewSearchToolbar) {
    this.rootView_ = rootView_;
    this.back = back;
    this.buttonAddClient = buttonAddClient;
    this.close = close;
    this.export = export;
    this.listClients = listClients;
    this.rootView = rootView;
    this.search = search;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
    this.viewSearchToolbar = viewSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonAddClient;
      FloatingActionButton buttonAddClient = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddClient == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.export;
      ImageView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.list_clients;
      RecyclerView listClients = ViewBindings.findChildViewById(rootView, id);
      if (listClients == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException before search, textEmpty, toolbar and view_search_toolbar are
      // checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_search_toolbar;
      ConstraintLayout viewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbar == null) {
        break missingId;
      }

      // The first and seventh arguments are both the root, once cast again and once as rootView_,
      // so getRoot and the rootView field return the same view.
      return new FragmentClientsBinding((ConstraintLayout) rootView, back, buttonAddClient, close,
          export, listClients, rootView_, search, textEmpty, toolbar, viewSearchToolbar);
    }
    // For example, if every view through toolbar exists but view_search_toolbar does not, id still
    // holds R.id.view_search_toolbar and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
