/*
 * Shows one row per InstaAccount with avatar, name and social type. Rows whose type equals
 * "facebook", ignoring case, show a logout button that calls the listener given to the
 * constructor. setup replaces the whole list and redraws every row.
 */
package com.galnelin.direct.accounts.accountlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnelin.databinding.ItemInstaAccBinding;
import com.galnelin.model.facebook.InstaAccount;

import java.util.ArrayList;
import java.util.List;

public class InstaAccountsAdapter extends RecyclerView.Adapter<InstaAccountsAdapter.InstaAccountViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 if the RecyclerView asks before setup is called.
     */
    private List<InstaAccount> accounts = new ArrayList<>();

    private LogoutClickListener logoutClickListener;

    public void setup(List<InstaAccount> accounts) {
        // Holds the caller's list itself, so later changes to it are drawn only after another
        // notify call.
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public InstaAccountsAdapter(LogoutClickListener logoutClickListener) {
        this.logoutClickListener = logoutClickListener;
    }

    @NonNull
    @Override
    public InstaAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InstaAccountViewHolder(
                ItemInstaAccBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull InstaAccountViewHolder holder, int position) {
        holder.bind(accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    class InstaAccountViewHolder extends RecyclerView.ViewHolder {
        private ItemInstaAccBinding binding;

        public InstaAccountViewHolder(ItemInstaAccBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InstaAccount account) {

            // Visibility is set in both branches because holders are recycled: a holder that
            // showed a Facebook row may be rebound to an Instagram row and must hide the button
            // again.
            if (account.getSocialType().equalsIgnoreCase("facebook")) {
                binding.logout.setVisibility(View.VISIBLE);
                binding.logout.setOnClickListener(view -> logoutClickListener.logout());

            } else {
                binding.logout.setVisibility(View.GONE);
            }

            binding.socialType.setText(account.getSocialType());
            binding.name.setText(account.getName());
            // Glide loads the avatar URL into the image view using the row's context, replacing
            // whatever image the recycled holder showed.
            Glide.with(binding.getRoot().getContext())
                    .load(account.getAvatar())
                    .into(binding.imageAvatar);
        }
    }

    public interface LogoutClickListener {
        void logout();
    }
}
