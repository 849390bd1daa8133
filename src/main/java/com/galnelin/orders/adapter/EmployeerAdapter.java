/*
 * Each row binds one entry of the list the caller passed in.
 */
package com.galnelin.orders.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.OnEmployerClickListener;
import com.galnelin.model.UserData;

import java.util.List;

/**
 * Employees an order can be assigned to, one name per row; a tap reports the employee.
 */
public class EmployeerAdapter extends RecyclerView.Adapter<EmployeerAdapter.ViewHolder> {

    private OnEmployerClickListener listener;
    private List<UserData> employees;

    /**
     * The list is kept by reference. A caller that changes it must notify the adapter itself.
     */
    public EmployeerAdapter(OnEmployerClickListener listener, List<UserData> employees) {
        this.listener = listener;
        this.employees = employees;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employeer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The employee is captured when the row is bound. Binding the row again replaces the
        // listener, so a tap reports whichever employee was bound last.
        UserData employee = employees.get(position);
        holder.name.setText(employee.getFullName());
        // Passes the email, full name, id and role, read from the employee at the moment of the
        // tap.
        holder.itemView.setOnClickListener(v ->
                listener.onClick(employee.getEmail(), employee.getFullName(), employee.getId(), employee.getEmployeeRole()));
    }

    @Override
    public int getItemCount() {
        // The row count always follows the current size of the shared list.
        return employees.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
