/*
 * Gives typed access to the twenty-eight child views of the activity_create_employer layout under
 * a RelativeLayout root. They include two text inputs for employerName and employerEmail, four
 * AppCompatRadioButton views (owner, admin, full access, limit), each with its own RelativeLayout
 * container and title text, plus a toolbar, a progress bar and two CardView controls. Callers get
 * an instance from an inflate overload or from bind on an existing view tree. bind resolves every
 * view before building the object and stops at the first one it cannot find. The same root appears
 * as getRoot's value and as the public rootView field.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnelin.R;

public final class ActivityCreateEmployerBinding implements ViewBinding {
  /**
   * The view getRoot returns; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView addEmployerTextView;

  @NonNull
  public final AppCompatRadioButton adminAccessRadio;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardViewAdd;

  @NonNull
  public final LinearLayout cardViewEmail;

  @NonNull
  public final EditText employerEmail;

  @NonNull
  public final EditText employerName;

  @NonNull
  public final TextView employerOptionTitle;

  @NonNull
  public final AppCompatRadioButton fullAccessRadio;

  @NonNull
  public final AppCompatRadioButton limitRadio;

  @NonNull
  public final TextView newEmployerTitle;

  @NonNull
  public final AppCompatRadioButton ownerRadio;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView removeEmployer;

  /**
   * Identical reference to rootView_, exposed publicly; bind fills it from the root cast rather
   * than from a lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleAdminAccess;

  @NonNull
  public final TextView titleFullAccess;

  @NonNull
  public final TextView titleLimitAccess;

  @NonNull
  public final TextView titleOwnerAccess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout viewAccess;

  @NonNull
  public final RelativeLayout viewAdminAccess;

  @NonNull
  public final LinearLayout viewField;

  @NonNull
  public final RelativeLayout viewFullAccess;

  @NonNull
  public final RelativeLayout viewLimitAccess;

  /**
   * Declared only as View, so any widget class carrying the view_line id fits this field.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout viewOwnerAccess;

  /**
   * Private; the only caller is bind, and only after all twenty-eight lookups returned non-null
   * views.
   */
  private ActivityCreateEmployerBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView addEmployerTextView, @NonNull AppCompatRadioButton adminAccessRadio,
      @NonNull ImageView back, @NonNull CardView cardViewAdd, @NonNull LinearLayout cardViewEmail,
      @NonNull EditText employerEmail, @NonNull EditText employerName,
      @NonNull TextView employerOptionTitle, @NonNull AppCompatRadioButton fullAccessRadio,
      @NonNull AppCompatRadioButton limitRadio, @NonNull TextView newEmployerTitle,
      @NonNull AppCompatRadioButton ownerRadio, @NonNull ProgressBar progressBar,
      @NonNull CardView removeEmployer, @NonNull RelativeLayout rootView,
      @NonNull TextView titleAdminAccess, @NonNull TextView titleFullAccess,
      @NonNull TextView titleLimitAccess, @NonNull TextView titleOwnerAccess,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull LinearLayout viewAccess,
      @NonNull RelativeLayout viewAdminAccess, @NonNull LinearLayout viewField,
      @NonNull RelativeLayout viewFullAccess, @NonNull RelativeLayout viewLimitAccess,
      @NonNull View viewLine, @NonNull RelativeLayout viewOwnerAccess) {
    this.rootView_ = rootView_;
    this.addEmployerTextView = addEmployerTextView;
    this.adminAccessRadio = adminAccessRadio;
    this.back = back;
    this.cardViewAdd = cardViewAdd;
    this.cardViewEmail = cardViewEmail;
    this.employerEmail = employerEmail;
    this.employerName = employerName;
    this.employerOptionTitle = employerOptionTitle;
    this.fullAccessRadio = fullAccessRadio;
    this.limitRadio = limitRadio;
    this.newEmployerTitle = newEmployerTitle;
    this.ownerRadio = ownerRadio;
    this.progressBar = progressBar;
    this.removeEmployer = removeEmployer;
    this.rootView = rootView;
    this.titleAdminAccess = titleAdminAccess;
    this.titleFullAccess = titleFullAccess;
    this.titleLimitAccess = titleLimitAccess;
    this.titleOwnerAccess = titleOwnerAccess;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewAccess = viewAccess;
    this.viewAdminAccess = viewAdminAccess;
    this.viewField = viewField;
    this.viewFullAccess = viewFullAccess;
    this.viewLimitAccess = viewLimitAccess;
    this.viewLine = viewLine;
    this.viewOwnerAccess = viewOwnerAccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCreateEmployerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEmployerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view instead of the parent. A supplied parent
    // only lets the inflater build matching layout parameters for the root, while attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_create_employer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    // Inflation and binding share bind, so inflating a layout that lacks any required id fails the
    // same way as binding one.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEmployerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_employer_textView;
      TextView addEmployerTextView = ViewBindings.findChildViewById(rootView, id);
      if (addEmployerTextView == null) {
        break missingId;
      }

      id = R.id.admin_access_radio;
      // The declared type performs the cast at this assignment, so a view with this id that is not
      // an AppCompatRadioButton throws ClassCastException instead of reaching the missing-id
      // report.
      AppCompatRadioButton adminAccessRadio = ViewBindings.findChildViewById(rootView, id);
      if (adminAccessRadio == null) {
        break missingId;
      }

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

      id = R.id.cardView_email;
      LinearLayout cardViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEmail == null) {
        break missingId;
      }

      id = R.id.employerEmail;
      EditText employerEmail = ViewBindings.findChildViewById(rootView, id);
      if (employerEmail == null) {
        break missingId;
      }

      id = R.id.employerName;
      EditText employerName = ViewBindings.findChildViewById(rootView, id);
      if (employerName == null) {
        break missingId;
      }

      id = R.id.employer_option_title;
      TextView employerOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (employerOptionTitle == null) {
        break missingId;
      }

      id = R.id.full_access_radio;
      AppCompatRadioButton fullAccessRadio = ViewBindings.findChildViewById(rootView, id);
      if (fullAccessRadio == null) {
        break missingId;
      }

      id = R.id.limit_radio;
      AppCompatRadioButton limitRadio = ViewBindings.findChildViewById(rootView, id);
      if (limitRadio == null) {
        break missingId;
      }

      id = R.id.new_employer_title;
      TextView newEmployerTitle = ViewBindings.findChildViewById(rootView, id);
      if (newEmployerTitle == null) {
        break missingId;
      }

      id = R.id.owner_radio;
      AppCompatRadioButton ownerRadio = ViewBindings.findChildViewById(rootView, id);
      if (ownerRadio == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.removeEmployer;
      CardView removeEmployer = ViewBindings.findChildViewById(rootView, id);
      if (removeEmployer == null) {
        break missingId;
      }

      // Placed between lookups: a root that is not a RelativeLayout throws ClassCastException once
      // the fourteen earlier lookups have passed and before the next fourteen are tried.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.title_admin_access;
      TextView titleAdminAccess = ViewBindings.findChildViewById(rootView, id);
      if (titleAdminAccess == null) {
        break missingId;
      }

      id = R.id.title_full_access;
      TextView titleFullAccess = ViewBindings.findChildViewById(rootView, id);
      if (titleFullAccess == null) {
        break missingId;
      }

      id = R.id.title_limit_access;
      TextView titleLimitAccess = ViewBindings.findChildViewById(rootView, id);
      if (titleLimitAccess == null) {
        break missingId;
      }

      id = R.id.title_owner_access;
      TextView titleOwnerAccess = ViewBindings.findChildViewById(rootView, id);
      if (titleOwnerAccess == null) {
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

      id = R.id.view_access;
      LinearLayout viewAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewAccess == null) {
        break missingId;
      }

      id = R.id.view_admin_access;
      RelativeLayout viewAdminAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminAccess == null) {
        break missingId;
      }

      id = R.id.view_field;
      LinearLayout viewField = ViewBindings.findChildViewById(rootView, id);
      if (viewField == null) {
        break missingId;
      }

      id = R.id.view_full_access;
      RelativeLayout viewFullAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewFullAccess == null) {
        break missingId;
      }

      id = R.id.view_limit_access;
      RelativeLayout viewLimitAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewLimitAccess == null) {
        break missingId;
      }

      id = R.id.view_line;
      // A plain View lookup can only fail by absence, never by the wrong class.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_owner_access;
      RelativeLayout viewOwnerAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewOwnerAccess == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several neighbours share a type, such
      // as the RelativeLayout containers, so a swap would still compile but bind the wrong view.
      return new ActivityCreateEmployerBinding((RelativeLayout) rootView, addEmployerTextView,
          adminAccessRadio, back, cardViewAdd, cardViewEmail, employerEmail, employerName,
          employerOptionTitle, fullAccessRadio, limitRadio, newEmployerTitle, ownerRadio,
          progressBar, removeEmployer, rootView1, titleAdminAccess, titleFullAccess,
          titleLimitAccess, titleOwnerAccess, toolbar, toolbarTitle, viewAccess, viewAdminAccess,
          viewField, viewFullAccess, viewLimitAccess, viewLine, viewOwnerAccess);
    }
    // id is the last value assigned before the break, so only the first missing view is named. If
    // both back and toolbar are absent, the message cites back.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so a handler written for a different exception type will
    // not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
