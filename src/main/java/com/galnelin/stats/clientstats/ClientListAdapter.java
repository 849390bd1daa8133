/*
 * Shows one row per client with its name and summed amount, and picks a rounded background from
 * the row's place in the list. setup swaps in the whole list and redraws every row.
 * onBindViewHolder works out the background type and passes it, with the row data, to the holder's
 * bind.
 */
package com.galnelin.stats.clientstats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.databinding.ItemClientStatsBinding;

import java.util.ArrayList;
import java.util.List;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {

    /**
     * Empty until setup is called, so the list starts with no rows.
     */
    private List<ClientStatModel> clients = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void setup(List<ClientStatModel> clients) {
        // Stored by reference; if the list changes later, setup must be called again.
        this.clients = clients;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClientViewHolder(ItemClientStatsBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {
        // 0 - top, 1 - middle, 2 - bottom, 3 - single item
        int bgType = position == 0 ? 0 : position == (getItemCount()-1) ? 2 : 1;
        bgType = clients.size() == 1 ? 3 : bgType;
        holder
                .bind(clients.get(position).getName(),clients.get(position).getSum(), bgType);
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    class ClientViewHolder extends RecyclerView.ViewHolder {

        private ItemClientStatsBinding binding;
        private Context context;

        public ClientViewHolder(@NonNull ItemClientStatsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = binding.getRoot().getContext();
        }

        public void bind(String name, long sum, int bgType) {
            // A value other than 0 to 3 leaves the background from the holder's previous bind in
            // place.
            switch (bgType) {
                case 0:
                    binding.getRoot().setBackground(context.getDrawable(R.drawable.bg_client_stats_top));
                    break;
                case 1:
                    binding.getRoot().setBackground(context.getDrawable(R.drawable.bg_client_stats_middle));
                    break;
                case 2:
                    binding.getRoot().setBackground(context.getDrawable(R.drawable.bg_client_stats_bottom));
                    break;
                case 3:
                    binding.getRoot().setBackground(context.getDrawable(R.drawable.bg_client_stats_single));
                    break;
            }
            binding.textName.setText(name);
            // The sum is shown as a plain decimal number with no formatting.
            binding.textSum.setText(String.valueOf(sum));
        }
    }

}
