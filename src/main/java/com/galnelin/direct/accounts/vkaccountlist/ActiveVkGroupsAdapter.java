/*
 * Feeds the list of VK groups to a RecyclerView, one row per group showing its name, a VK label
 * and its avatar loaded through Glide. Each row's logout button hands that row's group to the
 * LogoutClickListener given at construction, so the owning screen decides what disconnecting does.
 */
package com.galnelin.direct.accounts.vkaccountlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnelin.databinding.ItemInstaAccBinding;
import com.galnelin.direct.accounts.connectvk.model.VkApiGroup;

import java.util.ArrayList;
import java.util.List;

public class ActiveVkGroupsAdapter extends RecyclerView.Adapter<ActiveVkGroupsAdapter.VkAccountViewHolder> {
    private List<VkApiGroup> accounts = new ArrayList<>();
    private LogoutClickListener logoutClickListener;


    public interface LogoutClickListener{
        void logout(VkApiGroup vkApiGroup);
    }

    public ActiveVkGroupsAdapter(LogoutClickListener logoutClickListener) {
        this.logoutClickListener = logoutClickListener;
    }

    /**
     * Keeps the caller's list object itself and redraws every row, since no per-item change
     * information is passed in.
     */
    public void setup(List<VkApiGroup> accs){
        accounts = accs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VkAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VkAccountViewHolder(ItemInstaAccBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VkAccountViewHolder holder, int position) {
        holder.bind(accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    class VkAccountViewHolder extends RecyclerView.ViewHolder{
        private ItemInstaAccBinding binding;

        public VkAccountViewHolder(@NonNull ItemInstaAccBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(VkApiGroup apiAccountInstagram){
            binding.logout.setVisibility(View.VISIBLE);
            // The listener is set again on every bind because recycled holders move between
            // positions; without this a tap could disconnect the group previously shown in that
            // row.
            binding.logout.setOnClickListener(v->logoutClickListener.logout(apiAccountInstagram));
            binding.socialType.setText("VK");
            binding.name.setText(apiAccountInstagram.getVk_group_name());

            Glide.with(binding.getRoot().getContext())
                    .load(apiAccountInstagram.getVk_group_avatar())
                    .into(binding.imageAvatar);



        }
    }
}
