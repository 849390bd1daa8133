/*
 * Lets the user pick saved payments for an order, with a search filter. shown holds indexes into
 * payments rather than the items: shown.get(row) turns a row into a payment position, and
 * shown.indexOf(position) turns it back. updateItem replaces one payment and redraws its row only
 * when the filter currently shows it. A row's price is the sum of its lines' cost multiplied by
 * the picked count.
 */
package com.galnelin.costprice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.CheckClickListener;
import com.galnelin.help.EditClickListener;
import com.galnelin.help.ItemClickListener;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved payments to pick for an order's cost price: a check box, the name, the price of the
 * picked count and an edit button per row. The listeners get positions in the whole list, also
 * while a search filter is on.
 */
public class PaymentToOrderAdapter extends RecyclerView.Adapter<PaymentToOrderAdapter.ViewHolder> {

    private EditClickListener editClickListener;
    private CheckClickListener checkClickListener;
    private ItemClickListener itemClickListener;
    private List<PaymentApi> payments;
    /**
     * Positions in payments, in ascending order; its size is the row count.
     */
    private List<Integer> shown = new ArrayList<>();

    public PaymentToOrderAdapter(EditClickListener editClickListener, CheckClickListener checkClickListener,
                                 ItemClickListener itemClickListener, List<PaymentApi> payments) {
        this.editClickListener = editClickListener;
        this.checkClickListener = checkClickListener;
        this.itemClickListener = itemClickListener;
        this.payments = payments;
        // Filling shown with every index here means rows exist before any search is typed.
        filter("");
    }

    /**
     * Keeps the payments whose name contains the text, ignoring case; "" shows them all.
     */
    public void filter(String text) {
        shown.clear();
        for (int i = 0; i < payments.size(); i++) {
            if (payments.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                shown.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public void updateItem(PaymentApi payment, int position) {
        // Replaces the element in the same list object the constructor received, so the caller's
        // list changes too; position must lie within payments.
        payments.set(position, payment);
        // indexOf returns -1 when the filter hides the payment; no row is redrawn then, and the
        // new data shows once a later filter lists it.
        int row = shown.indexOf(position);
        if (row >= 0) notifyItemChanged(row);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_to_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int row) {
        int position = shown.get(row);
        PaymentApi payment = payments.get(position);
        // A count of 0.0 falls back to 1. Example: lines totalling 150 show 150.00 with count 0
        // and 450.00 with count 3.
        double count = payment.getNewCount() != 0.0 ? payment.getNewCount() : 1.0;
        double price = 0.0;
        for (ProductPayment product : payment.getProducts()) {
            price += product.getPriceOneItem() * Double.parseDouble(product.getVolume());
        }
        holder.name.setText(payment.getName());
        // "%.2f" uses the default locale, so the decimal separator may be a comma.
        holder.price.setText(String.format(holder.itemView.getContext().getString(R.string.payment_price),
                String.format("%.2f", price * count)));
        holder.checkBox.setChecked(payment.isChecked());
        // The check box has already toggled when its click listener runs, so isChecked gives the
        // new state. The position captured at bind is the full-list index.
        holder.checkBox.setOnClickListener(v -> checkClickListener.onClick(position, holder.checkBox.isChecked()));
        holder.edit.setOnClickListener(v -> editClickListener.onClick(position, payment.getName()));
        holder.itemView.setOnClickListener(v -> itemClickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView name;
        TextView price;
        ImageView edit;

        ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            edit = view.findViewById(R.id.edit);
        }
    }
}
