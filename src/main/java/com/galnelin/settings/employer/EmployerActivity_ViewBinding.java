/*
 * Binds EmployerActivity's views and click handlers. The two-argument constructor looks up each
 * required view by id in source, casts it and assigns it to the activity's field. It also wires
 * cardView_add to addEmployer and back to onBack. unbind undoes this by nulling the fields and
 * detaching both listeners, and it can run only once.
 */
package com.galnelin.settings.employer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class EmployerActivity_ViewBinding implements Unbinder {
  private EmployerActivity target;

  private View view7f0900bb;

  private View view7f090074;

  public EmployerActivity_ViewBinding(EmployerActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EmployerActivity_ViewBinding(final EmployerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has a different type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.listEmployers = Utils.findRequiredViewAsType(source, R.id.list_employers, "field 'listEmployers'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'noData'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cardView_add, "field 'addEmployer' and method 'addEmployer'");
    target.addEmployer = Utils.castView(view, R.id.cardView_add, "field 'addEmployer'", CardView.class);
    // The view is kept so that unbind can clear its listener.
    view7f0900bb = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap calls addEmployer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmployer();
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
    EmployerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.listEmployers = null;
    target.noData = null;
    target.progressBar = null;
    target.addEmployer = null;

    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
