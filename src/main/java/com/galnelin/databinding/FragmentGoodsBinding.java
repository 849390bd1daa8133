/*
 * Binds the views of the R.layout.fragment_goods layout to typed, non-null fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id in a fixed order, wraps the progress view in
 * an UploadProgressViewBinding, and only then calls the private constructor. If a lookup finds
 * nothing, bind throws a NullPointerException that names that id, so no instance is built around
 * an absent view.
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

public final class FragmentGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast object here and to rootView, so both fields
   * refer to one layout.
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
  public final RecyclerView listGoods;

  /**
   * Stores a binding object rather than a bare View, because bind wraps the found child with
   * UploadProgressViewBinding.bind.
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
   * Only bind calls this, after every lookup has returned non-null. It stores the references as
   * given and makes no checks of its own.
   */
  private FragmentGoodsBinding(@NonNull RelativeLayout root, @NonNull ImageView back,
      @NonNull CardView cardViewAdd, @NonNull CardView cardViewVideo, @NonNull ImageView close,
      @NonNull ImageView export, @NonNull LinearLayout linearLayoutNoData,
      @NonNull RecyclerView listGoods, @NonNull UploadProgressViewBinding progressView,
      @NonNull RelativeLayout rootView, @NonNull EditText search, @NonNull Toolbar toolbar,
      @NonNull View viewLine, @NonNull RelativeLayout viewSearchToolbar) {
    this.root = root;
    this.back = back;
    this.cardViewAdd = cardViewAdd;
    this.cardViewVideo = cardViewVideo;
    this.close = close;
    this.export = export;
    this.linearLayoutNoData = linearLayoutNoData;
    this.listGoods = listGoods;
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
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout parameters, and attaching
    // happens below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks run only after an attach, so if bind throws, the root may already be a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. Breaking out therefore leaves id holding the first
    // view not found. A successful run returns from inside the block and never reaches the throw
    // below.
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

      id = R.id.list_goods;
      RecyclerView listGoods = ViewBindings.findChildViewById(rootView, id);
      if (listGoods == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs only once progressView is known to be non-null, and turns it into the binding type
      // that the progressView field holds.
      UploadProgressViewBinding binding_progressView = UploadProgressViewBinding.bind(progressView);

      // This cast does not update id, so a root that is not a RelativeLayout raises
      // ClassCastException rather than the missing-view error.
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

      // Reached only when all twelve lookups succeeded. The single cast root fills both the root
      // and the rootView parameters.
      return new FragmentGoodsBinding((RelativeLayout) rootView, back, cardViewAdd, cardViewVideo,
          close, export, linearLayoutNoData, listGoods, binding_progressView, rootView_, search,
          toolbar, viewLine, viewSearchToolbar);
    }
    // Turns the numeric id into its resource name for the message. For example, if only the search
    // view is absent, id was last set to R.id.search and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause and callers
    // need not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
