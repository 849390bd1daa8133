/*
 * Maps the views of the R.layout.fragment_products layout onto typed fields, with a products
 * RecyclerView holding the list. The inflate overloads create the view tree and pass the root to
 * bind. bind resolves each required child by id in order and builds an UploadProgressViewBinding
 * for the progress child. It constructs the object only if every lookup found a view; otherwise it
 * throws a NullPointerException naming the first id that was absent.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class FragmentProductsBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes this same cast object as rootView too, so the two fields never
   * differ.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardViewAdd;

  @NonNull
  public final CardView cardViewVideo;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView export;

  @NonNull
  public final LinearLayout linearLayoutNoData;

  @NonNull
  public final RecyclerView listProducts;

  /**
   * A wrapper binding that bind builds around the progress child, rather than the child View.
   */
  @NonNull
  public final UploadProgressViewBinding progressView;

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
   * Reachable only through bind, which calls it after all lookups returned views. It just assigns
   * the arguments to the final fields.
   */
  private FragmentProductsBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
      @NonNull CardView cardViewAdd, @NonNull CardView cardViewVideo, @NonNull ImageView close,
      @NonNull ImageView export, @NonNull LinearLayout linearLayoutNoData,
      @NonNull RecyclerView listProducts, @NonNull UploadProgressViewBinding progressView,
      @NonNull RelativeLayout rootView, @NonNull EditText search, @NonNull Toolbar toolbar,
      @NonNull View viewLine, @NonNull RelativeLayout viewSearchToolbar) {
    this.root = root;
    this.back = back;
    this.cardViewAdd = cardViewAdd;
    this.cardViewVideo = cardViewVideo;
    this.close = close;
    this.export = export;
    this.linearLayoutNoData = linearLayoutNoData;
    this.listProducts = listProducts;
    this.progressView = progressView;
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

  /**
   * No parent is given, so the inflated root carries no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the code below does that when asked. In that
    // case parent has to be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Missing views are caught inside bind. Since the attach comes first, a failed bind can leave
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break always leaves id holding the failing view. A
    // full pass returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView_add;
      CardView cardViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAdd == null) {
        break missingId;
      }

      id = R.id.cardView_video;
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideo == null) {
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

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // progressView has passed its null check here, and bind converts it into the binding type
      // that the progressView field expects.
      UploadProgressViewBinding binding_progressView = UploadProgressViewBinding.bind(progressView);

      // No id is set for this step, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view exception.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // Reached after all twelve checks. The one cast root is used for both the root and rootView
      // parameters.
      return new FragmentProductsBinding((RelativeLayout) rootView, back, cardViewAdd,
          cardViewVideo, close, export, linearLayoutNoData, listProducts, binding_progressView,
          rootView_, search, toolbar, viewLine, viewSearchToolbar);
    }
    // Looks up the name behind the numeric id. For example, a layout without R.id.list_products
    // breaks out at that step, so the message names list_products.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
