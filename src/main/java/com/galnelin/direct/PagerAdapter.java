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
        // Every edit of the shared search field is forwarded as a query to the chat list that the
        // host holds now, whether this adapter created it or restored it from saved state.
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
                for (Fragment page : fragment.getChildFragmentManager().getFragments())
                    if (page instanceof ChatListFragment)
                        ((ChatListFragment) page).getSearchField().onQuery(editable.toString());
            }
        });
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new ChatListFragment();
        }
        return new InstaWebView();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
