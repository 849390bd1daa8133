/*
 * Gives typed access to the thirteen child views of the activity_create_note layout under a
 * ConstraintLayout root. These are two edit fields (edt_title and edt_content), their text labels,
 * back, remove and share images, a toolbar, a ScrollView and container layouts. The inflate
 * overloads produce the view tree and pass it to bind, and bind alone calls the private
 * constructor after every lookup succeeds. Any lookup that finds nothing raises a
 * NullPointerException that names the id, so a returned binding never holds a null view. The root
 * object is kept both for getRoot and in the public rootView field.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityCreateNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView remove;

  /**
   * Points at the same object as rootView_; it comes from casting the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewCreateNote;

  /**
   * Typed as plain View, so its lookup can fail only when the id is absent.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewNote;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityCreateNoteBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView back,
      @NonNull TextView content, @NonNull EditText edtContent, @NonNull EditText edtTitle,
      @NonNull ImageView remove, @NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull ImageView share, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull LinearLayout viewCreateNote, @NonNull View viewLine,
      @NonNull LinearLayout viewNote) {
    this.rootView_ = rootView_;
    this.back = back;
    this.content = content;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.remove = remove;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.share = share;
    this.title = title;
    this.toolbar = toolbar;
    this.viewCreateNote = viewCreateNote;
    this.viewLine = viewLine;
    this.viewNote = viewNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, and an optional parent only informs the
    // root's layout parameters. Attachment is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edt_content;
      // The assignment casts the found view to EditText, so a view of another class under this id
      // throws ClassCastException, not the missing-view error.
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Taken after five lookups pass: a root that is not a ConstraintLayout throws
      // ClassCastException here, and the remaining lookups never run.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_create_note;
      LinearLayout viewCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateNote == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_note;
      LinearLayout viewNote = ViewBindings.findChildViewById(rootView, id);
      if (viewNote == null) {
        break missingId;
      }

      // The root is passed twice, as the getRoot value and as the public rootView field, and the
      // remaining arguments must follow constructor order.
      return new ActivityCreateNoteBinding((ConstraintLayout) rootView, back, content, edtContent,
          edtTitle, remove, rootView1, scrollView, share, title, toolbar, viewCreateNote, viewLine,
          viewNote);
    }
    // Example: if edt_title and share are both missing, the edt_title lookup breaks first, so only
    // that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
