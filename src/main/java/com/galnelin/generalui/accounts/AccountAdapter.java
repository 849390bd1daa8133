/*
 * Feeds a RecyclerView with the stored accounts plus one trailing row for adding an account, and
 * reports taps to a listener as account ids. The trailing row is a placeholder Account with id -1,
 * named by the constructor argument. bind shows the add icon only for id -1, and shows the current
 * marker when the id matches AccountManager's current account.
 */
package com.galnelin.generalui.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.AccountManager;
import com.galnelin.databinding.ItemAccountBinding;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter  <AccountAdapter.AccountViewHolder>{
    private Account newAccount;
    private List<Account> accounts = new ArrayList<>();
    private OnAccountClickedListener clickedListener;

    public List<Account> getAccounts() {
        return accounts;
    }

    public AccountAdapter(OnAccountClickedListener clickedListener,String newAccName) {
        this.clickedListener = clickedListener;
        this.newAccount =new Account(-1,newAccName,"");
    }

    /**
     * Only swaps the list reference and does not notify the adapter, so the caller must refresh
     * the adapter before rows change.
     */
    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(ItemAccountBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        // A position equal to accounts.size() is the trailing add row. With 2 accounts, positions
        // 0 and 1 bind accounts and position 2 binds newAccount.
        if (position != accounts.size()){
            holder.bind(accounts.get(position));
        } else {
            holder.bind(newAccount);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the add row, so an empty list still shows a single row.
        return accounts.size() + 1;
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {
        private Account account;
        private ItemAccountBinding binding;
        public AccountViewHolder(ItemAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener reads the account field at click time, so it reports whichever Account
            // was last bound to this recycled holder; the add row reports -1.
            binding.getRoot().setOnClickListener(v -> {
                clickedListener.onAccountClicked(account.getId());
            });
        }

        public void bind(Account account){
            this.account = account;
            binding.add.setVisibility(account.getId() == -1 ? View.VISIBLE : View.GONE);

            boolean isCurrent = AccountManager.getInstance().getCurrentAccountId() == account.getId();
            binding.current.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
            binding.name.setText(account.getName());
        }
    }

    public interface OnAccountClickedListener{
        void onAccountClicked(int accId);
    }
}
