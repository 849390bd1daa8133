/*
 * Screen for changing the account password. onCreate inflates the layout and binds the views with
 * ButterKnife. Tapping accept checks the two fields locally, and only when they pass does it show
 * the progress bar and hand the password to the injected presenter. The presenter answers through
 * success, which hides the progress bar and closes the screen after a short delay, or through
 * showError, which hides the progress bar and shows the text in a Snackbar.
 */
package com.galnelin.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.ChatUtils;
import com.galnelin.R;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class PasswordActivity extends MvpAppCompatActivity implements PasswordView {

    @BindView(R.id.rootView)
    ConstraintLayout rootView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.edtConfirmPassword)
    EditText edtConfirmPassword;

    /**
     * Written by PasswordActivity$$PresentersBinder, which casts the presenter Moxy supplies and
     * stores it here.
     */
    @InjectPresenter
    PasswordActivityPresenter presenter;

    @ProvidePresenter
    PasswordActivityPresenter provideDetailsPresenter() {
        return new PasswordActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.imageView_accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.imageView_accept:
                // The checks run in order: empty, then shorter than 6 characters, then a mismatch
                // with the confirmation field. For example, "abc12" fails the length check at 5
                // characters, while "abc123" typed in both fields passes all three checks and is
                // sent.
                if (edtPassword.getText().toString().isEmpty()) {
                    Snackbar.make(rootView, getString(R.string.empty_field), Snackbar.LENGTH_SHORT).show();
                } else if (edtPassword.getText().toString().length() < 6) {
                    Snackbar.make(rootView, getString(R.string.password_must_be_longer_than_6_symbols), Snackbar.LENGTH_SHORT).show();
                } else {
                    if (edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
                        // The progress bar stays visible until the presenter calls success or
                        // showError, and both of those hide it.
                        hideKeyboard();
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.changePassword(edtPassword.getText().toString());
                    } else {
                        Snackbar.make(rootView, getString(R.string.password_doesnt_match), Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void hideKeyboard() {
        ChatUtils.hideSoftKeyboard(this);
    }

    @Override
    public void success() {
        progressBar.setVisibility(View.GONE);
        // The screen closes 400 ms later rather than at once, so the Snackbar that showError
        // displayed just before is briefly visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 400);
    }

    @Override
    public void showError(String message) {
        progressBar.setVisibility(View.GONE);
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
    }


}
