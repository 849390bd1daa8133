/*
 * Lets the user create or edit one expense: the screen fills the form from the launching intent,
 * keeps the chosen date in dateToSend, checks the name and price, and passes them to
 * AddExpensePresenter. The presenter answers through expenseAdded or showError, and both hide the
 * progress bar. expenseAdded also closes the screen after an add, an update or a delete. The date
 * is held as a yyyy-MM-dd string for the server and shown as a weekday-plus-date label with a "
 * г." suffix.
 */
package com.galnelin.expense.add;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.help.KeyboardUtil;
import com.galnelin.model.expense.Expense;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class AddExpenseActivity extends MvpAppCompatActivity implements AddExpenseView {

    @InjectPresenter
    AddExpensePresenter presenter;

    @BindView(R.id.imageView_back) ImageView back;
    @BindView(R.id.imageView_done) ImageView done;
    @BindView(R.id.editName) TextInputEditText editName;
    @BindView(R.id.editPrice) TextInputEditText editPrice;
    @BindView(R.id.textInputLayoutName) TextInputLayout editNameLayout;
    @BindView(R.id.textInputLayoutPrice) TextInputLayout editPriceLayout;
    @BindView(R.id.date_text) TextView dateText;
    @BindView(R.id.toolbar_title) TextView toolbarText;
    @BindView(R.id.cardView_date) CardView cardViewDate;
    @BindView(R.id.removeExpense) CardView cardDeleteExpense;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    /**
     * Date in yyyy-MM-dd form that every save sends; onCreate sets it and the date picker replaces
     * it.
     */
    private String dateToSend = "";
    private boolean isEdit;
    /**
     * Set only in edit mode; deleteExpense and the update path read its id.
     */
    private Expense editingExpense;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense);
        ButterKnife.bind(this);

        // Without the is_edit extra the screen opens in create mode.
        isEdit = getIntent().getBooleanExtra("is_edit", false);

        if (isEdit) {
            cardDeleteExpense.setVisibility(View.VISIBLE);
            toolbarText.setText(R.string.edit_expenses);
            // In edit mode the intent must carry a serializable Expense under "expense", or the
            // next line throws.
            editingExpense = (Expense) getIntent().getSerializableExtra("expense");
            dateToSend = editingExpense.getCreatedAtUserDate();
            editName.setText(editingExpense.getName());
            editPrice.setText(String.valueOf(editingExpense.getPrice()));
            dateText.setText(ChatUtils.getFormattedDate(editingExpense.getCreatedAtUserDate()));
        } else {
            // New expenses start dated today, formatted once for sending and once for the label.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat visibleSdf = new SimpleDateFormat("EEE, dd.MM.yyyy");
            SimpleDateFormat saveSdf = new SimpleDateFormat("yyyy-MM-dd");
            dateToSend = saveSdf.format(calendar.getTime());
            dateText.setText(visibleSdf.format(calendar.getTime()) + " г.");
        }

        cardViewDate.setOnClickListener(view -> openDatePicker());
        // The delete card is made visible only in edit mode, and deleteExpense relies on
        // editingExpense, which is set only there.
        cardDeleteExpense.setOnClickListener(view -> deleteExpense());
        back.setOnClickListener(v -> onBackPressed());
        done.setOnClickListener(v -> saveExpense());

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in a field clears its "must be filled" error.
                editNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editPriceLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both empty fields are flagged in one pass before the return, so the user sees every missing
     * value at once; the text is not trimmed, so a field holding only spaces passes.
     */
    private void saveExpense() {
        String priceText = editPrice.getText().toString();
        String nameText = editName.getText().toString();
        Log.i("date", "sending date: " + dateToSend);
        if (priceText.isEmpty() || nameText.isEmpty()) {
            if (priceText.isEmpty()) editPriceLayout.setError(getText(R.string.this_field_must_be_filled));
            if (nameText.isEmpty()) editNameLayout.setError(getText(R.string.this_field_must_be_filled));
            return;
        }
        // The spinner stays up until the presenter calls expenseAdded or showError.
        progressBar.setVisibility(View.VISIBLE);
        if (isEdit) presenter.updateExpense(editingExpense.getId(), nameText, priceText, dateToSend);
        else presenter.addExpense(nameText, priceText, dateToSend);
    }

    private void deleteExpense() {
        presenter.deleteExpense(editingExpense.getId());
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the picker on the date held in dateToSend; if that cannot be parsed, the calendar
     * keeps the current date.
     */
    public void openDatePicker() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            calendar.setTime(sdf.parse(dateToSend));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int y = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, as DatePickerDialog's do, so m and monthOfYear pass
        // through unchanged.
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener callback = (view, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            // Only year, month and day are set; the time of day from getInstance remains, and the
            // yyyy-MM-dd format drops it.
            newDate.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat visibleSdf = new SimpleDateFormat("EEE, dd.MM.yyyy");
            // Reusing sdf from the enclosing method keeps the stored date in the format that
            // openDatePicker parses the next time.
            dateToSend = sdf.format(newDate.getTime());
            Log.i("date", "date to send: " + dateToSend);
            dateText.setText(visibleSdf.format(newDate.getTime()) + " г.");
        };

        DatePickerDialog dialog = new DatePickerDialog(this,
                callback,
                y, m, d);
        dialog.show();
    }

    /**
     * Called after an add, an update and a delete alike; it closes the screen instead of
     * refreshing it.
     */
    @Override public void expenseAdded() {
        KeyboardUtil.hideKeyboard(this);
        progressBar.setVisibility(View.GONE);
        finish();
    }

    /**
     * The screen stays open with the form intact, so the user can try again.
     */
    @Override public void showError(String error) {
        Toast.makeText(this, "error: " + error, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }
}
