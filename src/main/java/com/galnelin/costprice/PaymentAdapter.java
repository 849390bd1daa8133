/*
 * Shows cost calculations in a RecyclerView with a name filter. payments is the full list from the
 * caller, and shown is the subset bound to rows; filter rebuilds shown and redraws every row. Each
 * row's totals are computed at bind time from the calculation's product lines.
 */
package com.galnelin.costprice;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.ItemClickListener;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists cost calculations: name, total volume and total cost of their lines. A tap reports the
 * calculation's index in the list given to the constructor, also while a filter is applied.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    private ItemClickListener listener;
    private List<PaymentApi> payments;
    private List<PaymentApi> shown;

    public PaymentAdapter(ItemClickListener listener, List<PaymentApi> payments) {
        this.listener = listener;
        this.payments = payments;
        // shown is a separate copy, so clearing it in filter leaves the caller's list untouched.
        this.shown = new ArrayList<>(payments);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        shown.clear();
        for (PaymentApi payment : payments) {
            // This is a case-insensitive substring match; filter("") matches every name and
            // restores the full list.
            if (payment.getName().toLowerCase().contains(text.toLowerCase()))
                shown.add(payment);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentApi payment = shown.get(position);
        double price = 0, volume = 0;
        for (ProductPayment product : payment.getProducts()) {
            // Each line adds price per item times its volume. The volume is a string, so
            // Double.parseDouble throws NumberFormatException on non-numeric text. Example: 2.5 ×
            // "4" adds 10 to price and 4 to volume.
            price += product.getPriceOneItem() * Double.parseDouble(product.getVolume());
            volume += Double.parseDouble(product.getVolume());
        }
        // "#.##" prints at most two decimals with no trailing zeros: 10.0 shows "10" and 3.456
        // shows "3.46".
        DecimalFormat format = new DecimalFormat("#.##");
        holder.name.setText(payment.getName());
        holder.volume.setText(format.format(volume));
        holder.price.setText(format.format(price));
        // indexOf maps the row back to the item's place in the full list, so the listener gets the
        // same index whether or not a filter is on. It returns the first element that equals this
        // one.
        holder.itemView.setOnClickListener(v -> listener.onClick(payments.indexOf(payment)));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView volume;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            volume = itemView.findViewById(R.id.volume);
            price = itemView.findViewById(R.id.price);
        }
    }
}
