/*
 * Lists the account's employers. It opens AddEmployerActivity either blank, to add an entry, or
 * filled in with a chosen entry's email, name, employee id and role. Every onResume asks the
 * presenter to reload, so the list is refreshed after returning from the add screen. The presenter
 * answers with showEmployerList or showError, and each reply hides the progress bar. For a list
 * reply, the list and the no-data layout are toggled so that only one of them is visible.
 */
package com.galnelin.settings.employer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.R;
import com.galnelin.help.OnEmployerClickListener;
import com.galnelin.model.UserData;
import com.galnelin.settings.employer.add.AddEmployerActivity;

import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class EmployerActivity extends MvpAppCompatActivity implements EmployerView {

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @BindView(R.id.list_employers)
    RecyclerView listEmployers;

    @BindView(R.id.linearLayout_no_data)
    LinearLayout noData;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.cardView_add)
    CardView addEmployer;

    /**
     * A new adapter replaces this one for every non-empty list, so it holds only the latest data.
     */
    private EmployerAdapter adapter;

    @InjectPresenter
    EmployerPresenter presenter;

    @ProvidePresenter
    EmployerPresenter provideDetailsPresenter() {
        return new EmployerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including the first one after onCreate, so the list reloads
        // whenever the screen comes back into view.
        presenter.getEmployers();
    }

    @Override
    public void showEmployerList(List<UserData> employers) {
        // An empty list shows the no-data layout. The presenter also sends an empty list when the
        // response carries no data.
        if (employers.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            listEmployers.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            noData.setVisibility(View.GONE);
            listEmployers.setVisibility(View.VISIBLE);

            // The adapter and layout manager are set again on every non-empty reply, not reused.
            adapter = new EmployerAdapter(onEmployerClickListener(), employers);
            listEmployers.setLayoutManager(new LinearLayoutManager(this));
            listEmployers.setAdapter(adapter);
            listEmployers.setNestedScrollingEnabled(false);
        }
    }

    private OnEmployerClickListener onEmployerClickListener() {
        // Passes the four values the adapter reports on a click straight to onEmployerSelected.
        return (email, name, employeeId, role) -> onEmployerSelected(email, name, employeeId, role);
    }

    private void onEmployerSelected(String email, String name, int employeeId, int role) {
        // These extras are the only difference from addEmployer, which starts the same activity
        // with no extras.
        Intent intentAddActivity = new Intent(this, AddEmployerActivity.class);
        intentAddActivity.putExtra("email", email);
        intentAddActivity.putExtra("name", name);
        intentAddActivity.putExtra("employeeId", employeeId);
        intentAddActivity.putExtra("role", role);
        startActivity(intentAddActivity);
    }

    @OnClick(R.id.cardView_add)
    public void addEmployer() {
        Intent intentAddActivity = new Intent(this, AddEmployerActivity.class);
        startActivity(intentAddActivity);
    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void showError(String message) {
        progressBar.setVisibility(View.GONE);
        // On error the no-data layout is shown, but the list's visibility is left as it was, so a
        // list shown earlier stays visible.
        noData.setVisibility(View.VISIBLE);
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
    }


}
