/*
 * Binds the fourteen child views of the activity_add_expense layout, among them two CardViews, an
 * appcompat Toolbar and two text input fields with their layouts, to typed fields beside the root
 * ConstraintLayout. The inflate methods build the tree from that layout and pass its root to bind,
 * which looks up each child by id in declaration order and throws on the first one absent, so a
 * returned binding has no null field.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.R;

public final class ActivityAddExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView from androidx.cardview; the view in the layout must be that class or a subclass for
   * the typed assignment in bind to succeed.
   */
  @NonNull
  public final CardView cardViewDate;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editPrice;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView removeExpense;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPrice;

  @NonNull
  public final TextView textView4;

  /**
   * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under
   * this id would throw ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Fourteen views plus the root, in declaration order; three are ImageView and three TextView, so
   * swapping two arguments of one type in the call in bind would compile and bind the wrong view.
   */
  private ActivityAddExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewDate, @NonNull TextView dateText,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editPrice,
      @NonNull ImageView imageView3, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewDone, @NonNull ProgressBar progressBar,
      @NonNull CardView removeExpense, @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutPrice, @NonNull TextView textView4,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cardViewDate = cardViewDate;
    this.dateText = dateText;
    this.editName = editName;
    this.editPrice = editPrice;
    this.imageView3 = imageView3;
    this.imageViewBack = imageViewBack;
    this.imageViewDone = imageViewDone;
    this.progressBar = progressBar;
    this.removeExpense = removeExpense;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPrice = textInputLayoutPrice;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_add_expense, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks to the throw with id still holding its id; for example
    // a layout without removeExpense passes the first eight checks and fails at the ninth, with id
    // equal to R.id.removeExpense.
    missingId: {
      // Resource ids keep the layout's spelling, such as cardView_date, while fields are
      // camelCase; renaming an id in the layout renames the R.id constant used here.
      id = R.id.cardView_date;
      CardView cardViewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDate == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.editName;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPrice;
      TextInputEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_done;
      ImageView imageViewDone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.removeExpense;
      CardView removeExpense = ViewBindings.findChildViewById(rootView, id);
      if (removeExpense == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      TextInputLayout textInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPrice;
      TextInputLayout textInputLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPrice == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The generic lookup is cast to the appcompat Toolbar at this assignment, so the class check
      // happens here, not inside findChildViewById.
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

      // The cast requires the layout's top element to be a ConstraintLayout or a subclass; any
      // other root throws ClassCastException.
      return new ActivityAddExpenseBinding((ConstraintLayout) rootView, cardViewDate, dateText,
          editName, editPrice, imageView3, imageViewBack, imageViewDone, progressBar, removeExpense,
          textInputLayoutName, textInputLayoutPrice, textView4, toolbar, toolbarTitle);
    }
    // The message uses the XML ID, not the field name, for example "com.galnelin:id/toolbar_title"
    // for toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
