/*
 * Shows groups as checkable rows and keeps the set of checked ones. setData swaps in a new group
 * list, while selectedList lasts as long as the adapter. Each row's checkbox listener adds or
 * removes that row's current group, and getSelectedList hands out the live list. Each holder
 * remembers the group it was last bound to, so its listener always updates the right entry.
 */
package com.galnelin.direct.accounts.connectvk.selectvkgroups;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnelin.databinding.ItemVkGroupBinding;
import com.galnelin.direct.accounts.connectvk.model.VkGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectVkGroupsAdapter extends RecyclerView.Adapter<SelectVkGroupsAdapter.VkGroupViewHolder> {
    private List<VkGroup> groupList = new ArrayList<>();
    private List<VkGroup> selectedList = new ArrayList<>();

    public List<VkGroup> getSelectedList() {
        return selectedList;
    }

    /**
     * The list reference is kept without copying and every row is redrawn. selectedList is left
     * untouched.
     */
    public void setData(List<VkGroup> groupList) {
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VkGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VkGroupViewHolder(ItemVkGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VkGroupViewHolder holder, int position) {
        holder.bind(groupList.get(position));
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    class VkGroupViewHolder extends RecyclerView.ViewHolder {
        ItemVkGroupBinding binding;
        private VkGroup vkGroup;

        public VkGroupViewHolder(ItemVkGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // The contains check keeps a single entry per group even if the listener
                        // fires again for an already checked box.
                        if (!selectedList.contains(vkGroup)) {
                            selectedList.add(vkGroup);
                        }
                    } else {
                        selectedList.remove(vkGroup);
                    }

                }
            });
        }

        public void bind(VkGroup vkGroup) {
            this.vkGroup = vkGroup;
            // vkGroup is set before setChecked, because setChecked fires the listener when the
            // state changes and the listener must act on the newly bound group. Since the state
            // comes from selectedList, this call only re-adds or removes what is already recorded.
            binding.checkBox.setChecked(selectedList.contains(vkGroup));
            Glide.with(binding.getRoot().getContext()).load(vkGroup.getAvatar()).into(binding.image);
            binding.name.setText(vkGroup.getName());

        }
    }
}
