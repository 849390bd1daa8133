/*
 * Wires a NotePadActivity to its layout. The constructor looks up the root layout, note list and
 * search field, stores them in the activity's fields, and attaches click listeners that call
 * addNote and onBack. unbind later reverses all of this. The activity's content view must already
 * be set, because every lookup here is required.
 */
package com.galnelin.notepad;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class NotePadActivity_ViewBinding implements Unbinder {
  private NotePadActivity target;

  /**
   * Holds the add-note view so unbind can detach its listener.
   */
  private View view7f090055;

  /**
   * Holds the back view for the same reason.
   */
  private View view7f090074;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found.
   */
  public NotePadActivity_ViewBinding(NotePadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotePadActivity_ViewBinding(final NotePadActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.noteList = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'noteList'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'search'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_note, "method 'addNote'");
    view7f090055 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not run addNote twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    NotePadActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.noteList = null;
    target.search = null;

    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
