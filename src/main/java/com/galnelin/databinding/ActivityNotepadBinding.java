/*
 * Binds the activity_notepad layout to one object exposing a FloatingActionButton, an EditText, a
 * RecyclerView, a Toolbar, a CardView and other children as typed final fields. inflate creates
 * the tree and always routes it through bind, which checks nine child IDs in a fixed order and
 * stops at the first missing one. The root ConstraintLayout is held twice, as the private root
 * returned by getRoot and as the public rootView field, and both refer to the same view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnelin.R;

public final class ActivityNotepadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton addNote;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView noteList;

  /**
   * Same object as root; bind fills it from a cast of the view it was given, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CardView viewSearchToolbar;

  /**
   * Private, so each instance comes from bind with every view already checked for null.
   */
  private ActivityNotepadBinding(@NonNull ConstraintLayout root,
      @NonNull FloatingActionButton addNote, @NonNull ImageView back, @NonNull EditText edtSearch,
      @NonNull RecyclerView noteList, @NonNull ConstraintLayout rootView,
      @NonNull ImageView search, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull View viewLine, @NonNull CardView viewSearchToolbar) {
    this.root = root;
    this.addNote = addNote;
    this.back = back;
    this.edtSearch = edtSearch;
    this.noteList = noteList;
    this.rootView = rootView;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLine = viewLine;
    this.viewSearchToolbar = viewSearchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNotepadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params without
    // attaching; attaching is handled separately just below.
    View root = inflater.inflate(R.layout.activity_notepad, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotepadBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing, leaving its ID in id.
    int id;
    // Lookups run in a fixed order, so when several views are missing the exception names the one
    // checked first.
    missingId: {
      id = R.id.add_note;
      // findChildViewById searches the root's children, not the root itself; with duplicate IDs
      // the first match in child order wins.
      FloatingActionButton addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.note_list;
      RecyclerView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      // The cast sits between lookups: if the views up to note_list exist but the root is not a
      // ConstraintLayout, bind fails here with ClassCastException before search is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_search_toolbar;
      // A view that has this ID but another class throws ClassCastException on assignment instead
      // of the missing-view exception.
      CardView viewSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchToolbar == null) {
        break missingId;
      }

      // The first and sixth arguments are the same root view, one cast inline and one from the
      // earlier cast.
      return new ActivityNotepadBinding((ConstraintLayout) rootView, addNote, back, edtSearch,
          noteList, rootView_, search, toolbar, toolbarTitle, viewLine, viewSearchToolbar);
    }
    // Example: with view_line absent, id holds R.id.view_line and its full resource name becomes
    // the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
