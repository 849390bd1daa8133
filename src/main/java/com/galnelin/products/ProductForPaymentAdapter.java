/*
 * Binds each line of the given list to name, volume and computed cost. Taps report the row's
 * adapter position, and the caller maps that position back into the same list.
 */
package com.galnelin.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.ItemClickListener;
import com.galnelin.model.ProductPayment;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The lines of a cost calculation: name, volume and the line's cost (price of one item times the
 * volume). A tap reports the line's position.
 */
public class ProductForPaymentAdapter extends RecyclerView.Adapter<ProductForPaymentAdapter.ViewHolder> {

    private ItemClickListener listener;
    private List<ProductPayment> products;

    /**
     * The list is shared by reference. Changes to it need a notify from the caller.
     */
    public ProductForPaymentAdapter(ItemClickListener listener, List<ProductPayment> products) {
        this.listener = listener;
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductPayment product = products.get(position);
        holder.name.setText(product.getName());
        holder.volume.setText(product.getVolume());
        // The volume is text parsed as a number. Price 2.5 with volume "3" gives 7.5, shown as
        // "7.5". Text that is not a number throws NumberFormatException during binding.
        holder.price.setText(new DecimalFormat("#.##").format(product.getPriceOneItem() * Double.parseDouble(product.getVolume())));
        // The position is read at tap time, so it matches the list even after rows above have
        // moved.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return products.size();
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
