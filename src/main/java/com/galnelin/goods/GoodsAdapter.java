/*
 * Keeps the full list it is given plus a filtered list taken from it; filter rebuilds the filtered
 * list and each bind reads from it. Checkbox state lives in selectedGoods rather than in the rows,
 * so it survives recycling and filtering, and getSelectedGoods hands out that same list.
 */
package com.galnelin.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.ItemGoodsClicklistener;
import com.galnelin.model.Goods;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows: name and price. A row tap goes to the click listener with the row's position in the
 * shown (filtered) list. In order mode each row also has a checkbox; the selection listener hears
 * whether anything is selected after each change.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged(boolean isSelected);
    }

    private final ItemGoodsClicklistener listener;
    /**
     * The list given to the constructor, never replaced, so filter always searches it and not the
     * last result.
     */
    private final List<Goods> allGoods;
    /**
     * What is on screen; it is the same list as allGoods until the first filter call.
     */
    private List<Goods> goods;
    private final boolean isFromOrder;
    private final SelectionListener selectionListener;
    private final List<Goods> selectedGoods = new ArrayList<>();

    public GoodsAdapter(ItemGoodsClicklistener listener, List<Goods> goods, boolean isFromOrder, SelectionListener selectionListener) {
        this.listener = listener;
        this.allGoods = goods;
        this.goods = goods;
        this.isFromOrder = isFromOrder;
        this.selectionListener = selectionListener;
    }

    /**
     * Keeps the goods whose name or either article contains the text, ignoring case; "" shows all.
     */
    public void filter(String text) {
        String query = text.toLowerCase();
        goods = new ArrayList<>();
        for (Goods item : allGoods) {
            // Example: the query "ab" keeps a good named "Tablet", or one whose article is
            // "AB-12"; null articles are skipped.
            if (query.isEmpty() || item.getName().toLowerCase().contains(query)
                    || (item.getArticul1() != null && item.getArticul1().toLowerCase().contains(query))
                    || (item.getArticul2() != null && item.getArticul2().toLowerCase().contains(query))) {
                goods.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later taps change what the caller holds.
     */
    public List<Goods> getSelectedGoods() {
        return selectedGoods;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Goods item = goods.get(position);
        holder.name.setText(item.getName());
        // Shows up to two decimals, with none padded: 12.0 shows "12", 12.5 shows "12.5" and 3.456
        // shows "3.46".
        holder.price.setText(new DecimalFormat("#.##").format(item.getPrice()));
        holder.check.setVisibility(isFromOrder ? View.VISIBLE : View.GONE);
        // The old listener is removed first; otherwise setChecked on a recycled row would fire it
        // and add or remove the previous row's good.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selectedGoods.contains(item));
        holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedGoods.add(item);
            } else {
                selectedGoods.remove(item);
            }
            // Reports after every change whether any good is still selected, so unchecking the
            // last one sends false.
            selectionListener.onSelectionChanged(!selectedGoods.isEmpty());
        });
        // The position is read at tap time, so it matches the list shown now, not the one at bind
        // time.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final CheckBox check;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            check = view.findViewById(R.id.check);
        }
    }
}
