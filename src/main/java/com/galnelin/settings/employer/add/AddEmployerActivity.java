/*
 * Screen that adds an employer, or, when started with intent extras, shows an existing employee
 * for editing or unlinking. onCreate binds the views, then initViews fills the form from the
 * extras and wires the four access radios so that one code in accessType tracks the checked role.
 * The submit and remove clicks show the progress bar and hand the form data to the presenter. The
 * presenter answers through the AddEmployerView callbacks, which hide the bar again. employeeId
 * chooses the mode: 0 means create, and any other value means edit.
 */
package com.galnelin.settings.employer.add;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.R;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class AddEmployerActivity extends MvpAppCompatActivity implements AddEmployerView
{
    @InjectPresenter
    AddEmployerPresenter presenter;

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.removeEmployer)
    CardView removeEmployer;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.new_employer_title)
    TextView titleNewEmployer;

    @BindView(R.id.add_employer_textView)
    TextView addEmployerText;

    @BindView(R.id.employerEmail)
    EditText employerEmail;

    @BindView(R.id.employerName)
    EditText employerName;

    @BindView(R.id.view_full_access)
    RelativeLayout viewFullAccess;

    @BindView(R.id.view_owner_access)
    RelativeLayout viewOwnerAccess;

    @BindView(R.id.view_admin_access)
    RelativeLayout viewAdminAccess;

    @BindView(R.id.view_limit_access)
    RelativeLayout viewLimitAcess;

    @BindView(R.id.full_access_radio)
    AppCompatRadioButton fullAccesRadio;

    @BindView(R.id.owner_radio)
    AppCompatRadioButton ownerRadio;

    @BindView(R.id.admin_access_radio)
    AppCompatRadioButton adminRadio;

    @BindView(R.id.limit_radio)
    AppCompatRadioButton limitRadio;

    @BindView(R.id.cardView_email)
    LinearLayout cardViewEmail;

    /**
     * Stays 0 unless the intent carries a non-zero "employeeId". That value then routes submit to
     * editEmployee and is the id sent on unlink.
     */
    private int employeeId = 0;
    /**
     * Role code sent to the presenter: "2" owner, "3" full, "4" admin, "5" limit. It stays empty
     * until a selection handler runs, and an empty string is passed through unchanged.
     */
    private String accessType = "";
    
    /**
     * Moxy reaches this through the presenters binder when it needs a new presenter instance for
     * this activity.
     */
    @ProvidePresenter
    AddEmployerPresenter provideAddEmployerPresenter()
    {
        return new AddEmployerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_employer);
        // Binding must come after setContentView so the bound ids exist in the layout, and before
        // initViews, which uses every bound field.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews()
    {
        employerName.clearFocus();
        employerEmail.clearFocus();

        // Any extras at all switch the screen to edit mode. Missing keys fall back to null text,
        // id 0 and role 0.
        if (getIntent().getExtras() != null)
        {
            titleNewEmployer.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.employee_info);
            addEmployerText.setText(R.string.save);
            removeEmployer.setVisibility(View.VISIBLE);
            employerEmail.setText(getIntent().getStringExtra("email"));
            // Makes the email field non-focusable, so it cannot be edited. editEmployee is never
            // given an email anyway.
            employerEmail.setFocusable(false);
            employerName.setText(getIntent().getStringExtra("name"));
            employeeId = getIntent().getIntExtra("employeeId", 0);
            initRole(getIntent().getIntExtra("role", 0));
            // Tints the email card with light_gray_line to show the field is locked.
            cardViewEmail.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.light_gray_line));

        }

        // Each of the four listeners acts only when its own radio becomes checked: it records the
        // code and unchecks the other three. Those unchecks fire the other listeners with
        // isChecked false, which do nothing, so there is no loop. The radio's own setChecked(true)
        // is already the current state, so it fires no listener.
        fullAccesRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    accessType = "3";
                    fullAccesRadio.setChecked(true);
                    ownerRadio.setChecked(false);
                    adminRadio.setChecked(false);
                    limitRadio.setChecked(false);
                }
            }
        });

        ownerRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    accessType = "2";
                    ownerRadio.setChecked(true);
                    fullAccesRadio.setChecked(false);
                    adminRadio.setChecked(false);
                    limitRadio.setChecked(false);
                }
            }
        });

        adminRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    accessType = "4";
                    adminRadio.setChecked(true);
                    fullAccesRadio.setChecked(false);
                    ownerRadio.setChecked(false);
                    limitRadio.setChecked(false);
                }
            }
        });

        limitRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    accessType = "5";
                    limitRadio.setChecked(true);
                    adminRadio.setChecked(false);
                    fullAccesRadio.setChecked(false);
                    ownerRadio.setChecked(false);
                }
            }
        });
    }

    /**
     * Checks at most one radio. For example, role 4 checks only adminRadio, while role 0 or any
     * other unknown value leaves all four unchecked.
     */
    private void initRole(int role)
    {
        fullAccesRadio.setChecked(role == 3);
        ownerRadio.setChecked(role == 2);
        adminRadio.setChecked(role == 4);
        limitRadio.setChecked(role == 5);
    }

    /**
     * Both email and name must be non-empty. The access type is not checked. With employeeId 0,
     * the call is createEmployer(email, name, accessType). With employeeId 17, it is
     * editEmployee(name, 17, accessType), and the email is not sent.
     */
    @OnClick(R.id.cardView_add)
    public void addEmployer()
    {
        if (!employerEmail.getText().toString().isEmpty() && !employerName.getText().toString().isEmpty())
        {
            // Shown before the request; addNewEmployerSuccess or showError hides it again.
            progressBar.setVisibility(View.VISIBLE);
            if (employeeId == 0)
            {
                presenter.createEmployer(employerEmail.getText().toString(), employerName.getText().toString(), accessType);
            } else {
                presenter.editEmployee(employerName.getText().toString(), employeeId, accessType);
            }
        } else
        {
            // Reuses showError for local validation. Hiding the progress bar there does nothing,
            // because it was not shown.
            showError(getString(R.string.not_all_fields_filled));
        }
    }

    /**
     * The remove card is made visible only in edit mode, so employeeId here is the one read from
     * the intent.
     */
    @OnClick(R.id.removeEmployer)
    public void removeEmployer()
    {
        progressBar.setVisibility(View.VISIBLE);
        presenter.unlinkEmployee(employeeId);
    }

    /**
     * A tap on the whole row does the same as checking its radio. The radio's listener then also
     * fires and sets the same code again.
     */
    @OnClick(R.id.view_full_access)
    public void fullAccessSelected()
    {
        accessType = "3";
        fullAccesRadio.setChecked(true);
        ownerRadio.setChecked(false);
        adminRadio.setChecked(false);
        limitRadio.setChecked(false);
    }

    /**
     * Same pattern for the owner row, with code "2".
     */
    @OnClick(R.id.view_owner_access)
    public void ownerAccessSelected()
    {
        accessType = "2";
        ownerRadio.setChecked(true);
        fullAccesRadio.setChecked(false);
        adminRadio.setChecked(false);
        limitRadio.setChecked(false);
    }

    /**
     * Same pattern for the admin row, with code "4".
     */
    @OnClick(R.id.view_admin_access)
    public void adminAccessSelected()
    {
        accessType = "4";
        adminRadio.setChecked(true);
        fullAccesRadio.setChecked(false);
        ownerRadio.setChecked(false);
        limitRadio.setChecked(false);
    }

    /**
     * Same pattern for the limit row, with code "5".
     */
    @OnClick(R.id.view_limit_access)
    public void limitAccessSelected()
    {
        accessType = "5";
        limitRadio.setChecked(true);
        adminRadio.setChecked(false);
        fullAccesRadio.setChecked(false);
        ownerRadio.setChecked(false);
    }


    @OnClick(R.id.back)
    public void onBack()
    {
        onBackPressed();
    }

    /**
     * The screen is left only after the user confirms the success dialog, not as soon as the
     * request succeeds.
     */
    @Override
    public void addNewEmployerSuccess()
    {
        progressBar.setVisibility(View.GONE);
        showSuccessAddEmployerDialog();
    }

    /**
     * After a successful unlink, the screen closes at once with no dialog.
     */
    @Override
    public void unlinkEmployeeSuccess()
    {
        progressBar.setVisibility(View.GONE);
        onBackPressed();
    }

    private void showSuccessAddEmployerDialog()
    {
        Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        // Lays the dialog out over the whole screen with a translucent status bar, then gives it a
        // dark_grey background and a white status bar.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.setContentView(R.layout.dialog_success_add_employer);

        // Closes the dialog first, then goes back, so the dialog is gone before the activity
        // handles back.
        dialog.findViewById(R.id.ok).setOnClickListener(view ->
        {
            dialog.dismiss();

            onBackPressed();
        });

        dialog.show();
    }

    /**
     * Called by the presenter on a failed request and by addEmployer on a failed check. In both
     * cases it clears the progress bar before the short snackbar.
     */
    @Override
    public void showError(String error)
    {
        progressBar.setVisibility(View.GONE);
        Snackbar.make(rootView, error, Snackbar.LENGTH_SHORT).show();
    }
}
