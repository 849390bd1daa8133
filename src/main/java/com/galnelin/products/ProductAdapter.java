/*
 * Keeps the full product list and a separate filtered list. Rows, the count and binding all use
 * the filtered list. filter rebuilds it from the full list each time, so filters never stack:
 * filtering "mi" and then "milk" works against all products both times. Clicks translate a row
 * back to the product's index in the full list.
 */
package com.galnelin.products;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.ItemProductClickListener;
import com.galnelin.model.ProductPayment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists products (name, volume, price). A tap reports the product and its index in the list given
 * to the constructor, also while a filter is applied.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private ItemProductClickListener listener;
    private List<ProductPayment> products;
    /**
     * The visible subset. It is only ever refilled from products, which stays unchanged.
     */
    private List<ProductPayment> shown;

    public ProductAdapter(ItemProductClickListener listener, List<ProductPayment> products) {
        this.listener = listener;
        this.products = products;
        // Starts as a copy so that every product shows before any filter.
        this.shown = new ArrayList<>(products);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        shown.clear();
        for (ProductPayment product : products) {
            if (product.getName().toLowerCase().contains(text.toLowerCase()))
                shown.add(product);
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
        ProductPayment product = shown.get(position);
        holder.name.setText(product.getName());
        holder.volume.setText(product.getVolume());
        // Shows at most two decimals with no trailing zeros, for example 12.50 as "12.5" and 3.0
        // as "3".
        holder.price.setText(new DecimalFormat("#.##").format(product.getPrice()));
        // indexOf searches the full list. A product that is row 0 after filtering but fifth
        // overall reports 4. Equal products report the first one's index.
        holder.itemView.setOnClickListener(v -> listener.onClick(products.indexOf(product), product));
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
