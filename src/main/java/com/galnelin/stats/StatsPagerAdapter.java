/*
 * Supplies a two-page ViewPager2: page 0 shows the general totals and every other position shows
 * per-client totals. The adapter keeps the latest data itself, in one Statistics object
 * overwritten in place and in a list of orders. It pushes that data to whichever page fragment it
 * currently tracks. A page gets data when createFragment builds it, when its view is created after
 * a restore, and on every later set call. The lifecycle callback is registered only while the
 * adapter is attached to its RecyclerView.
 */
package com.galnelin.stats;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galnelin.model.Order;
import com.galnelin.stats.clientstats.ClientStatsFragment;

import java.util.ArrayList;
import java.util.List;

public class StatsPagerAdapter extends FragmentStateAdapter {

    /**
     * Starts at all zeros so that a page created before any totals arrive still gets a non-null
     * object.
     */
    private Statistics generalStatistics = new Statistics(0,0,0,0,0,0,0);
    private List<Order> dateOrders = new ArrayList<>();
    private GeneralStatsFragment generalStatsFragment;
    private ClientStatsFragment clientStatsFragment;
    private final FragmentManager fragmentManager;
    /**
     * Watches view creation in the host fragment's child manager to pick up page fragments that
     * the adapter did not create itself.
     */
    private final FragmentManager.FragmentLifecycleCallbacks pageCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                                  @NonNull View v, @Nullable Bundle savedInstanceState) {
                    // A fragment that is already tracked got its data when it was created or
                    // through later set calls, so it is skipped here.
                    if (f instanceof GeneralStatsFragment && f != generalStatsFragment) {
                        generalStatsFragment = (GeneralStatsFragment) f;
                        generalStatsFragment.setStatistics(generalStatistics);
                    } else if (f instanceof ClientStatsFragment && f != clientStatsFragment) {
                        clientStatsFragment = (ClientStatsFragment) f;
                        clientStatsFragment.setupOrders(dateOrders);
                    }
                }
            };

    public StatsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        // Page fragments live in the host fragment's child manager, so the callback must be
        // registered there.
        fragmentManager = fragment.getChildFragmentManager();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // false limits the callback to direct children of the manager, not to fragments nested
        // inside the pages.
        fragmentManager.registerFragmentLifecycleCallbacks(pageCallbacks, false);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(pageCallbacks);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setGeneralStatistics(int count, int turnover, int costPrice,
                                     int cash, int cashless, int expense, int profit
    ) {
        generalStatistics.count = count;
        generalStatistics.turnover = turnover;
        generalStatistics.costPrice = costPrice;
        generalStatistics.cash = cash;
        generalStatistics.cashless = cashless;
        generalStatistics.expense = expense;
        generalStatistics.profit = profit;
        // Values set before the page fragment exists are kept here and passed in by
        // createFragment, or when a restored page's view is created.
        if (generalStatsFragment != null)
            generalStatsFragment.setStatistics(generalStatistics);
    }
    public void setClientStats(List<Order> dateOrders) {
        // The caller's list is stored, not copied, and replaces the previous one.
        this.dateOrders = dateOrders;
        if (clientStatsFragment != null)
            clientStatsFragment.setupOrders(dateOrders);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the most recently created or restored fragment of each kind is kept, and only that
        // one receives later updates.
        if (position == 0) {
            generalStatsFragment = new GeneralStatsFragment();
            generalStatsFragment.setStatistics(generalStatistics);
            return generalStatsFragment;
        }
        else {
            clientStatsFragment = new ClientStatsFragment();
            clientStatsFragment.setupOrders(dateOrders);
            return clientStatsFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, matching the two branches of createFragment.
        return 2;
    }


}
