/*
 * Looks up each view that AddClientActivity marks with @BindView and stores it in the matching
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view, which holds the content set by setContentView, so the layout must
 * be set before binding. Each lookup uses findRequiredViewAsType, which throws an exception naming
 * the field if the id is absent or the view has another type. So a layout that drops one of these
 * ids makes onCreate fail.
 */
package com.galnelin.client.add;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.R;

public class AddClientActivity_ViewBinding implements Unbinder {
  private AddClientActivity target;

  public AddClientActivity_ViewBinding(AddClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted "field 'x'" strings are used only in that failure message. The fields are assigned
   * directly, so they must stay non-private in the activity.
   */
  public AddClientActivity_ViewBinding(AddClientActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarSave, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'title'", TextView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.imageDone, "field 'done'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'back'", ImageView.class);
    target.addFromContacts = Utils.findRequiredViewAsType(source, R.id.textAddFromContacts, "field 'addFromContacts'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'textName'", TextInputEditText.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'textDescription'", TextInputEditText.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'textPhone'", TextInputEditText.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'textAddress'", TextInputEditText.class);
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.editTextBirthday, "field 'textBirthday'", TextInputEditText.class);
    target.textWa = Utils.findRequiredViewAsType(source, R.id.editTextWa, "field 'textWa'", TextInputEditText.class);
    target.textInsta = Utils.findRequiredViewAsType(source, R.id.editTextInsta, "field 'textInsta'", TextInputEditText.class);
    target.textVk = Utils.findRequiredViewAsType(source, R.id.editTextVk, "field 'textVk'", TextInputEditText.class);
    target.textTelegram = Utils.findRequiredViewAsType(source, R.id.editTextTelegram, "field 'textTelegram'", TextInputEditText.class);
    target.textViber = Utils.findRequiredViewAsType(source, R.id.editTextViber, "field 'textViber'", TextInputEditText.class);
    target.textLayoutName = Utils.findRequiredViewAsType(source, R.id.textLayoutName, "field 'textLayoutName'", TextInputLayout.class);
    target.textLayoutPhone = Utils.findRequiredViewAsType(source, R.id.textLayoutPhone, "field 'textLayoutPhone'", TextInputLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.buttonDelete, "field 'delete'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first lets a second unbind be detected: a
    // repeat call finds null and throws instead of clearing the fields twice.
    AddClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound view field in the activity is null, so code that runs after unbind
    // must not touch them.
    target.progressBar = null;
    target.title = null;
    target.done = null;
    target.back = null;
    target.addFromContacts = null;
    target.textName = null;
    target.textDescription = null;
    target.textPhone = null;
    target.textAddress = null;
    target.textBirthday = null;
    target.textWa = null;
    target.textInsta = null;
    target.textVk = null;
    target.textTelegram = null;
    target.textViber = null;
    target.textLayoutName = null;
    target.textLayoutPhone = null;
    target.delete = null;
  }
}
