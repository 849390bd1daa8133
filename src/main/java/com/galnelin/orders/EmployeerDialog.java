/*
 * Shows a bottom sheet that lists employees read from Paper storage plus one extra entry for not
 * assigning anyone. Tapping an entry passes its name and id to the hosting CreateOrderActivity and
 * closes the sheet. The list, adapter and cancel handler are rebuilt in onResume each time the
 * sheet resumes.
 */
package com.galnelin.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.help.OnEmployerClickListener;
import com.galnelin.model.UserData;
import com.galnelin.orders.adapter.EmployeerAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for picking the employee an order is assigned to.
 * Use the {@link EmployeerDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EmployeerDialog extends BottomSheetDialogFragment {

  public EmployeerDialog() {
    // Required empty public constructor
  }


  public static EmployeerDialog newInstance() {
    return new EmployeerDialog();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.dialog_employeers, container, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Paper returns the given empty list when the employers key has no value, so the sheet still
    // shows the extra entry.
    final List<UserData> emps = Paper.book(AccountManager.getDBname()).read("employers", new ArrayList<UserData>());
    // The not-appoint choice goes through the same click path as real employees, so setEmployer
    // receives its name and id like any other entry.
    emps.add(new UserData("", getString(R.string.dont_appoint), 999, 999));

    EmployeerAdapter employeerAdapter = new EmployeerAdapter(onEmployerClickListener(), emps);

    // getView is non-null here because onCreateView has already returned the inflated layout
    // before onResume runs.
    ConstraintLayout constraintLayout = (ConstraintLayout) getView().findViewById(R.id.constraint_cancel);
    constraintLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EmployeerDialog.this.dismiss();
      }
    });
    RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.list_employers);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(employeerAdapter);
    recyclerView.setNestedScrollingEnabled(false);
  }

  private OnEmployerClickListener onEmployerClickListener() {
    return this::onEmployerSelected;
  }

  /**
   * Only the name and id reach the activity; login and roleType are not used. If the fragment has
   * no activity, getActivity returns null and the tap does nothing, leaving the sheet open.
   */
  private void onEmployerSelected(final String login, final String name, final int id_employer, final int roleType) {
    CreateOrderActivity createOrderActivity = (CreateOrderActivity) getActivity();

    if(createOrderActivity != null) {
      dismiss();
      createOrderActivity.setEmployer(name, id_employer);
    }
  }

  @OnClick(R.id.constraint_cancel)
  public void onBack() {
    dismiss();
  }
}
