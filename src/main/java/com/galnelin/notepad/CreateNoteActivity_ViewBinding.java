/*
 * Connects CreateNoteActivity's fields and click handlers to its layout. The constructor finds the
 * two EditTexts and the ScrollView by id. It also finds the back, remove and share views and gives
 * each a DebouncingOnClickListener that calls the matching activity method. Those three clicked
 * views are kept so unbind can detach their listeners. unbind then clears every reference and
 * throws if called a second time.
 */
package com.galnelin.notepad;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class CreateNoteActivity_ViewBinding implements Unbinder {
  private CreateNoteActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * next two fields.
   */
  private View view7f090074;

  private View view7f0902e9;

  private View view7f090317;

  public CreateNoteActivity_ViewBinding(CreateNoteActivity target) {
    // Binding against the window's decor view means ids are searched across the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNoteActivity_ViewBinding(final CreateNoteActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method each lookup serves, so an error can say which
    // binding failed.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f090074 = view;
    // The debouncing listener is what actually receives the click and forwards it to the activity
    // through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "method 'remove'");
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClicked'");
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateNoteActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail with
    // IllegalStateException instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtContent = null;
    target.scrollView = null;

    // Listeners are removed before the views are dropped, so a late click cannot call back into
    // the finished activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
  }
}
