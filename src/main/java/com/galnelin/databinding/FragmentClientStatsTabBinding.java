/*
 * Binds the client statistics tab: inflate builds R.layout.fragment_client_stats_tab, adds it to a
 * parent on request, and passes the root to bind. bind finds a RecyclerView, a ProgressBar and a
 * TextView by id and stores them with the FrameLayout root. Every field is final and set once, so
 * the binding holds the views found at bind time.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class FragmentClientStatsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView clientList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView noClients;

  private FragmentClientStatsTabBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView clientList, @NonNull ProgressBar loading,
      @NonNull TextView noClients) {
    this.rootView = rootView;
    this.clientList = clientList;
    this.loading = loading;
    this.noClients = noClients;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientStatsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientStatsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_client_stats_tab, parent, false);
    // addView uses the caller's parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientStatsTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clientList;
      // Lookups run in the order clientList, loading, noClients, and the first one that returns
      // null decides which id the exception names.
      RecyclerView clientList = ViewBindings.findChildViewById(rootView, id);
      if (clientList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noClients;
      TextView noClients = ViewBindings.findChildViewById(rootView, id);
      if (noClients == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all three lookups. A tree that lacks a child therefore
      // reports the child before any mismatch in root type.
      return new FragmentClientStatsTabBinding((FrameLayout) rootView, clientList, loading,
          noClients);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
