/*
 * Backs a RecyclerView of expenses with a text filter that is kept across data reloads. expenses
 * is the latest list given to setup, and shown is the matching subset; query remembers the last
 * filter text so setup can apply it again. A click hands the Expense object itself to the
 * listener, not a position.
 */
package com.galnelin.expense;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.ChatUtils;
import com.galnelin.R;
import com.galnelin.model.expense.Expense;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists expenses (name, price, date). filter keeps the expenses whose name contains the given
 * lowercased text; setup keeps the current filter.
 */
public class ExpensesAdapter extends RecyclerView.Adapter<ExpensesAdapter.ViewHolder> {

    public interface OnExpenseClickListener {
        void onClick(Expense expense);
    }

    private OnExpenseClickListener listener;
    private List<Expense> expenses = new ArrayList<>();
    private List<Expense> shown = new ArrayList<>();
    /**
     * "" matches every name, so all expenses show until a filter is applied.
     */
    private String query = "";

    public ExpensesAdapter(OnExpenseClickListener listener) {
        this.listener = listener;
    }

    public void setup(List<Expense> expenses) {
        // Stores the caller's list itself rather than a copy, then rebuilds shown with the current
        // query.
        this.expenses = expenses;
        filter(query);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        query = text;
        // A new list is built on each call rather than clearing the old one.
        shown = new ArrayList<>();
        for (Expense expense : expenses) {
            // Only the name is lowercased, so a query must already be lowercase to match: "ta"
            // finds "Tax", but "Ta" finds nothing.
            if (expense.getName().toLowerCase().contains(text))
                shown.add(expense);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Expense expense = shown.get(position);
        holder.name.setText(expense.getName());
        // "#.##" drops trailing zeros: 12.50 shows "12.5" and 3.0 shows "3".
        holder.price.setText(new DecimalFormat("#.##").format(expense.getPrice()));
        holder.date.setText(ChatUtils.getFormattedDate(expense.getCreatedAtUserDate()));
        // The lambda captures the Expense bound to this row, so a click reports that object even
        // after the list is filtered.
        holder.itemView.setOnClickListener(v -> listener.onClick(expense));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;
        TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            date = itemView.findViewById(R.id.date);
        }
    }
}
