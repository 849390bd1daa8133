/*
 * Sets up a two-tab screen whose pages come from PagerAdapter, with the shared search field passed
 * in so typing filters the chat list page. TabLayoutMediator takes the tab titles from the page
 * position, and swiping is turned off, so pages change only through the tab strip. An account
 * button is shown only for certain stored local users. It opens AccountListActivity only when the
 * app already holds a JWT. onCreateView must run first, because it sets the binding that
 * onViewCreated reads.
 */
package com.galnelin.direct;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;
import com.galnelin.AccountManager;
import com.galnelin.App;
import com.galnelin.R;
import com.galnelin.databinding.FragmentDirectBinding;
import com.galnelin.direct.accounts.AccountListActivity;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import moxy.MvpAppCompatFragment;

public class DirectFragment extends MvpAppCompatFragment {

    /**
     * Assigned in onCreateView and used in onViewCreated, so it is null until the view has been
     * inflated.
     */
    FragmentDirectBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDirectBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passing the fragment, not its activity, makes the pages child fragments of this
        // fragment, which is where PagerAdapter's search watcher looks for the ChatListFragment.
        PagerAdapter pagerAdapter = new PagerAdapter(this, binding.search);
        binding.viewpager.setAdapter(pagerAdapter);

        binding.account.setOnClickListener(clicked -> {
            // With no JWT the tap does nothing and gives no feedback.
            if (((App) getActivity().getApplication()).getJwtReceiver().getJwt() != null) {
                startActivity(new Intent(getActivity(), AccountListActivity.class));
            }
        });
        // Paper returns null when the key was never written, which is why the check below tests
        // for null first.
        UserData userData = Paper.book(AccountManager.getDBname()).read("local_user");

        // The account button is shown only to specific user ids
        if (userData != null && (userData.getId() == 5612 || userData.getId() == 16878)) binding.account.setVisibility(View.VISIBLE);
        else binding.account.setVisibility(View.GONE);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout,
                binding.viewpager,
                ((tab, position) -> {
                    // Positions 0 and 1 match PagerAdapter's two pages, the chat list and
                    // InstaWebView, and any other position would get no title.
                    if (position == 0) {
                        tab.setText(R.string.messeges);
                    }
                    if (position == 1) {
                        tab.setText(R.string.direct);
                    }
                }));
        // Attach only after the adapter is set, because TabLayoutMediator throws if the ViewPager2
        // has no adapter at attach time.
        tabLayoutMediator.attach();

        binding.viewpager.setUserInputEnabled(false);
    }
}
