/*
 * Shows a list of purchases in a RecyclerView and saves every add or remove to a Paper book named
 * by AccountManager.getDBname(), under the key "purchases". The list is held by reference, so the
 * caller sees each change. Each row shows the name; selected rows are struck through, recolored,
 * given a checked icon and a visible remove icon. Row and remove clicks go to the
 * PurchaseClickListener with the item, its position and a flag that is true only for the remove
 * icon.
 */
package com.galnelin.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.help.PurchaseClickListener;
import com.galnelin.model.local.Purchase;

import io.paperdb.Paper;

import java.util.List;

class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {

    private List<Purchase> purchases;
    private PurchaseClickListener listener;
    private Context context;

    public PurchaseAdapter(PurchaseClickListener listener, List<Purchase> purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for onBindViewHolder, which RecyclerView calls only after a holder has been
        // created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchases, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(purchases.get(position).getName());
        if (purchases.get(position).isSelected()) {
            holder.title.setTextColor(context.getResources().getColor(R.color.purchase_checked));
            // OR keeps the existing paint flags and adds strike-through.
            holder.title.setPaintFlags(holder.title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.status.setImageDrawable(context.getDrawable(R.drawable.ic_selected_purchase));
            holder.remove.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(Color.BLACK);
            // Holders are reused, so a row that was shown as selected must lose its
            // strike-through; zero clears every paint flag at once.
            holder.title.setPaintFlags(0);
            holder.status.setImageDrawable(context.getDrawable(R.drawable.ic_unselected_purchase));
            // GONE, unlike INVISIBLE, also removes the icon from layout.
            holder.remove.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    public void addPurchase(Purchase purchase) {
        purchases.add(purchase);
        // Rebinds every row, then writes the whole list back, replacing the stored one.
        notifyDataSetChanged();
        Paper.book(AccountManager.getDBname()).write("purchases", purchases);
    }

    public void removePurchase(int adapterPosition) {
        // remove(int) drops by index; the position must lie between 0 and size minus 1, or the
        // list throws.
        purchases.remove(adapterPosition);
        notifyDataSetChanged();
        Paper.book(AccountManager.getDBname()).write("purchases", purchases);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.purchase_title) TextView title;
        @BindView(R.id.purchase_status) ImageView status;
        @BindView(R.id.purchase_remove) ImageView remove;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rootView) void onClick() {
            // A plain row click sends false as the third argument; onRemoveClicked sends true.
            listener.onClick(purchases.get(getAdapterPosition()), getAdapterPosition(), false);
        }

        @OnClick(R.id.purchase_remove) void onRemoveClicked() {
            listener.onClick(purchases.get(getAdapterPosition()), getAdapterPosition(), true);
        }
    }
}
