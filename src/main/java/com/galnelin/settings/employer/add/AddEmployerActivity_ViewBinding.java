/*
 * Connects AddEmployerActivity's fields and click handlers to its views. The constructor looks up
 * each id under a source view, checks the view's type and stores it in the matching activity
 * field. For clickable ids it installs a listener that calls the activity method. The clickable
 * views are also kept here so unbind can detach them. unbind nulls every field and listener, and
 * it works only once, because the target reference is cleared on the first call.
 */
package com.galnelin.settings.employer.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class AddEmployerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is the guard against a second unbind.
   */
  private AddEmployerActivity target;

  /**
   * These seven view references exist only so unbind can remove the click listeners it set.
   */
  private View removeEmployerView;

  private View fullAccessView;

  private View ownerAccessView;

  private View adminAccessView;

  private View limitAccessView;

  private View addEmployerView;

  private View backView;

  public AddEmployerActivity_ViewBinding(AddEmployerActivity target) {
    // The default source is the window's decor view, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddEmployerActivity_ViewBinding(final AddEmployerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The lookup and the cast are split because this id backs both a field and a click method. The
    // uncast view is what gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.removeEmployer, "field 'removeEmployer' and method 'removeEmployer'");
    target.removeEmployer = Utils.castView(view, R.id.removeEmployer, "field 'removeEmployer'", CardView.class);
    removeEmployerView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click. This stops a double tap from
    // sending two remove requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeEmployer();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.titleNewEmployer = Utils.findRequiredViewAsType(source, R.id.new_employer_title, "field 'titleNewEmployer'", TextView.class);
    target.addEmployerText = Utils.findRequiredViewAsType(source, R.id.add_employer_textView, "field 'addEmployerText'", TextView.class);
    target.employerEmail = Utils.findRequiredViewAsType(source, R.id.employerEmail, "field 'employerEmail'", EditText.class);
    target.employerName = Utils.findRequiredViewAsType(source, R.id.employerName, "field 'employerName'", EditText.class);
    // Each access row follows the same find, cast, store and listen sequence, ending in its own
    // selection method.
    view = Utils.findRequiredView(source, R.id.view_full_access, "field 'viewFullAccess' and method 'fullAccessSelected'");
    target.viewFullAccess = Utils.castView(view, R.id.view_full_access, "field 'viewFullAccess'", RelativeLayout.class);
    fullAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullAccessSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_owner_access, "field 'viewOwnerAccess' and method 'ownerAccessSelected'");
    target.viewOwnerAccess = Utils.castView(view, R.id.view_owner_access, "field 'viewOwnerAccess'", RelativeLayout.class);
    ownerAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ownerAccessSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_admin_access, "field 'viewAdminAccess' and method 'adminAccessSelected'");
    target.viewAdminAccess = Utils.castView(view, R.id.view_admin_access, "field 'viewAdminAccess'", RelativeLayout.class);
    adminAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adminAccessSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_limit_access, "field 'viewLimitAcess' and method 'limitAccessSelected'");
    target.viewLimitAcess = Utils.castView(view, R.id.view_limit_access, "field 'viewLimitAcess'", RelativeLayout.class);
    limitAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitAccessSelected();
      }
    });
    // The radios are bound as fields only. Their change listeners are set by the activity itself
    // in initViews.
    target.fullAccesRadio = Utils.findRequiredViewAsType(source, R.id.full_access_radio, "field 'fullAccesRadio'", AppCompatRadioButton.class);
    target.ownerRadio = Utils.findRequiredViewAsType(source, R.id.owner_radio, "field 'ownerRadio'", AppCompatRadioButton.class);
    target.adminRadio = Utils.findRequiredViewAsType(source, R.id.admin_access_radio, "field 'adminRadio'", AppCompatRadioButton.class);
    target.limitRadio = Utils.findRequiredViewAsType(source, R.id.limit_radio, "field 'limitRadio'", AppCompatRadioButton.class);
    target.cardViewEmail = Utils.findRequiredViewAsType(source, R.id.cardView_email, "field 'cardViewEmail'", LinearLayout.class);
    // The submit card and the back button have no field, only a click method, so the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.cardView_add, "method 'addEmployer'");
    addEmployerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addEmployer();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field before any cleanup, so any later unbind call hits the
    // null check and throws.
    AddEmployerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so it keeps none after unbinding.
    target.rootView = null;
    target.progressBar = null;
    target.removeEmployer = null;
    target.toolbarTitle = null;
    target.titleNewEmployer = null;
    target.addEmployerText = null;
    target.employerEmail = null;
    target.employerName = null;
    target.viewFullAccess = null;
    target.viewOwnerAccess = null;
    target.viewAdminAccess = null;
    target.viewLimitAcess = null;
    target.fullAccesRadio = null;
    target.ownerRadio = null;
    target.adminRadio = null;
    target.limitRadio = null;
    target.cardViewEmail = null;

    // Removes each listener before dropping the view reference, so the views can no longer call
    // into the activity.
    removeEmployerView.setOnClickListener(null);
    removeEmployerView = null;
    fullAccessView.setOnClickListener(null);
    fullAccessView = null;
    ownerAccessView.setOnClickListener(null);
    ownerAccessView = null;
    adminAccessView.setOnClickListener(null);
    adminAccessView = null;
    limitAccessView.setOnClickListener(null);
    limitAccessView = null;
    addEmployerView.setOnClickListener(null);
    addEmployerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
