/*
 * Screen that lists expenses in a RecyclerView, filters them by search text and opens
 * AddExpenseActivity to add or edit one. onCreate binds views with ButterKnife before anything
 * else, because every later step dereferences the bound fields. Each onResume first shows the
 * expenses cached in Paper under "expenses", then asks the presenter to fetch from the API. The
 * presenter answers through showExpenses with the merged list, or through showError.
 */
package com.galnelin.expense;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnelin.AccountManager;
import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.expense.add.AddExpenseActivity;
import com.galnelin.model.expense.Expense;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class ExpenseActivity extends MvpAppCompatActivity implements ExpenseView {

    @InjectPresenter
    ExpensePresenter presenter;

    @BindView(R.id.search)
    EditText searchEditText;
    @BindView(R.id.cardView_add)
    CardView cardViewAdd;
    @BindView(R.id.expensesList)
    RecyclerView expensesList;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.textEmpty)
    TextView emptyText;

    private ExpensesAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense);
        ButterKnife.bind(this);

        expensesList.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row opens the editor in edit mode for that expense.
        adapter = new ExpensesAdapter(expense -> {
            goToEdit(true, expense);
        });
        expensesList.setAdapter(adapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Filtering starts at three characters, and shorter text passes an empty string
                // instead: "ta" sends "" while "Tax" sends "tax".
                if (text.length() > 2) {
                    adapter.filter(text.toString().toLowerCase());
                } else {
                    adapter.filter("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        back.setOnClickListener(view -> {
            ChatUtils.hideSoftKeyboard(this);
            onBackPressed();
        });

        cardViewAdd.setOnClickListener(view -> goToEdit(false, null));
    }

    /**
     * The "expense" extra is added only in edit mode, so add mode carries just is_edit=false.
     */
    private void goToEdit(boolean isEdit, Expense expense) {
        Intent intent = new Intent(ExpenseActivity.this, AddExpenseActivity.class);
        intent.putExtra("is_edit", isEdit);
        if (isEdit)
            intent.putExtra("expense", expense);
        startActivity(intent);
    }


    @Override
    public void showError(String text) {
        Toast.makeText(this, "error: " + text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        // With no "expenses" key the read yields an empty ArrayList, and the presenter uses that
        // emptiness to decide whether to attach a date filter.
        ArrayList<Expense> localExpenses = Paper.book(AccountManager.getDBname()).read("expenses", new ArrayList<>());
        if (!localExpenses.isEmpty()) {
            showExpenses(localExpenses);
        }
        showExpenses(localExpenses);
        presenter.getAllExpenses(localExpenses);
        super.onResume();
    }

    @Override
    public void showExpenses(List<Expense> expenses) {
        adapter.setup(expenses);
        // The empty-state label is shown only when the list has no items.
        if (expenses.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }
}
