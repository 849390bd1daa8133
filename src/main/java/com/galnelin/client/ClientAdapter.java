/*
 * Keeps the full client list and a filtered copy that the RecyclerView shows. setup and filter
 * both rebuild the copy from the full list with the stored lower-case query, then redraw every
 * row. Taps pass the row's Client to the listener.
 */
package com.galnelin.client;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.databinding.ItemClientsBinding;
import com.galnelin.model.client.Client;

import java.util.ArrayList;
import java.util.List;

/**
 * Client rows: name, phone, and the name's first letter on a round badge in the client's colour.
 * filter keeps the clients whose name or phone contains the text, ignoring case; "" shows all.
 */
public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.ViewHolder> {

    public interface OnClientClickListener {
        void onClientClicked(Client client);
    }

    private final OnClientClickListener listener;
    /**
     * allClients holds every client given to setup, and clients is the shown subset; adapter
     * positions index into clients.
     */
    private List<Client> allClients = new ArrayList<>();
    private List<Client> clients = new ArrayList<>();
    private String query = "";

    public ClientAdapter(OnClientClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the rows; the current filter stays applied.
     */
    public void setup(List<Client> list) {
        // Copied, so later changes to the caller's list do not alter the rows until setup is
        // called again.
        allClients = new ArrayList<>(list);
        filter(query);
    }

    public void filter(String text) {
        // text must not be null. For example, "Ann" becomes "ann" and matches a client named
        // "Joanna".
        query = text.toLowerCase();
        clients = new ArrayList<>();
        for (Client client : allClients) {
            if (contains(client.getName()) || contains(client.getPhone())) {
                clients.add(client);
            }
        }
        notifyDataSetChanged();
    }

    private boolean contains(String value) {
        // An empty query accepts a client even when its name and phone are null; otherwise a null
        // value never matches.
        return query.isEmpty() || (value != null && value.toLowerCase().contains(query));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemClientsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Client client = clients.get(position);
        // A null name shows as empty text and leaves the badge without a letter.
        String name = client.getName() != null ? client.getName() : "";
        holder.binding.name.setText(name);
        holder.binding.phone.setText(client.getPhone());
        holder.binding.textFirstLetter.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        // Each bind makes a new drawable, so no two rows share one.
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(client.getColor());
        holder.binding.textFirstLetter.setBackground(badge);
        // The lambda holds the Client bound here rather than the position, so a tap reports the
        // client the row showed.
        holder.binding.rootView.setOnClickListener(v -> listener.onClientClicked(client));
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemClientsBinding binding;

        ViewHolder(ItemClientsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
