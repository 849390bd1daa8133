/*
 * Gives typed, final references to the views of the activity_add_to_payment layout, whose top view
 * is a RelativeLayout. The inflate overloads create that layout and hand its top view to bind.
 * bind searches for eight children by id and either builds the binding or throws a
 * NullPointerException naming the first missing id. The top view is stored in two fields, one
 * private for getRoot and one public.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityAddToPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, because bind
   * passes one cast top view for both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linearLayoutNoData;

  @NonNull
  public final RecyclerView listProducts;

  /**
   * Not found by id. It is the top view cast to RelativeLayout, and identical to getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewSearchToolbar;

  /**
   * Private and reached only through bind, which guarantees that every view argument is non-null.
   */
  private ActivityAddToPaymentBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull LinearLayout linearLayoutNoData,
      @NonNull RecyclerView listProducts, @NonNull RelativeLayout rootView, @NonNull EditText search,
      @NonNull Toolbar toolbar, @NonNull View viewLine,
      @NonNull RelativeLayout viewSearchToolbar) {
    this.root = root;
    this.back = back;
    this.close = close;
    this.linearLayoutNoData = linearLayoutNoData;
    this.listProducts = listProducts;
    this.rootView = rootView;
    this.search = search;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
    this.viewSearchToolbar = viewSearchToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddToPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the top element's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only provides layout params, and attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.activity_add_to_payment, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so when a view is absent the block exits with that view's
    // id still stored. Example: if close is missing, id holds R.id.close, and the lookups after it
    // never run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linearLayout_no_data;
      LinearLayout linearLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoData == null) {
        break missingId;
      }

      id = R.id.list_products;
      RecyclerView listProducts = ViewBindings.findChildViewById(rootView, id);
      if (listProducts == null) {
        break missingId;
      }

      // This cast runs before the search lookup. A top view that is not a RelativeLayout throws
      // ClassCastException even if search, toolbar, view_line or view_search_toolbar is also
      // missing.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_search_toolbar;
      RelativeLayout viewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views.
      return new ActivityAddToPaymentBinding((RelativeLayout) rootView, back, close,
          linearLayoutNoData, listProducts, rootView2, search, toolbar, viewLine, viewSearchToolbar);
    }
    // Converts the stored id into a package:type/entry resource name so that the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
