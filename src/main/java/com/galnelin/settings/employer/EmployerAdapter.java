/*
 * Shows a list of UserData as rows with name and email. A row tap passes that employee's email,
 * full name, id and role to the listener. The adapter holds the caller's list itself, not a copy,
 * so the row count and order always follow it. A caller that changes the list must notify the
 * adapter.
 */
package com.galnelin.settings.employer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.OnEmployerClickListener;
import com.galnelin.model.UserData;

import java.util.List;

/**
 * The team on the employees screen (and, through EmployerMenuAdapter, in the drawer): one row per
 * employee; a tap reports the employee.
 */
public class EmployerAdapter extends RecyclerView.Adapter<EmployerAdapter.EmployerViewHolder> {
    private final OnEmployerClickListener listener;
    private final List<UserData> employers;

    public EmployerAdapter(OnEmployerClickListener listener, List<UserData> employers) {
        this.listener = listener;
        this.employers = employers;
    }

    @Override
    public EmployerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        return new EmployerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(EmployerViewHolder holder, int position) {
        UserData employee = employers.get(position);
        holder.name.setText(employee.getFullName());
        holder.email.setText(employee.getEmail());
        // The lambda captures the employee bound at this position. Each bind of a recycled holder
        // replaces the listener, so a tap never reports a row the holder showed earlier.
        holder.itemView.setOnClickListener(v -> listener.onClick(employee.getEmail(), employee.getFullName(),
                employee.getId(), employee.getEmployeeRole()));
    }

    @Override
    public int getItemCount() {
        return employers.size();
    }

    /**
     * Holds the two text views so binding does not search the row on every bind.
     */
    static class EmployerViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView email;

        EmployerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            email = itemView.findViewById(R.id.email);
        }
    }
}
