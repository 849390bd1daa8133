package com.galnelin.direct;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galnelin.insta.InstaWebView;
import com.galnelin.messenger.list.ChatListFragment;

/**
 * Fixed two-page adapter. Position 0 is the chat list, and any other position gets an
 * InstaWebView.
 */
public class PagerAdapter extends FragmentStateAdapter {

    private EditText search;

    public PagerAdapter(@NonNull Fragment fragment, EditText search) {
        super(fragment);
        this.search = search;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            ChatListFragment fragment =  new ChatListFragment();
            // Every edit of the shared search field is forwarded as a query to the chat list
            // created in this call.
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The query is the whole current text of the field, not just the changed part.
                    fragment.getSearchField().onQuery(editable.toString());
                }
            });
            return fragment;
        }
        return new InstaWebView();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
