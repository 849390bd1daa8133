/*
 * Displays per-client totals for a list of orders. Orders come in through setupOrders, the
 * presenter sums them on a background thread, and showStats fills the list and replaces the
 * loading indicator with the result. A calculation starts on each resume, and on each setupOrders
 * call while the fragment is resumed.
 */
package com.galnelin.stats.clientstats;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnelin.databinding.FragmentClientStatsTabBinding;
import com.galnelin.model.Order;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

public class ClientStatsFragment extends MvpAppCompatFragment implements ClientStatsView {

    private FragmentClientStatsTabBinding binding;
    private ClientListAdapter adapter;
    /**
     * Empty by default, so a resume before any orders arrive runs a calculation that yields an
     * empty result.
     */
    private List<Order> orders = new ArrayList<>();

    @InjectPresenter
    ClientStatsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentClientStatsTabBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists only once the view is created; showStats relies on it being there.
        adapter = new ClientListAdapter();
        binding.clientList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.clientList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputing on every resume means a result dropped while no view was attached is
        // produced again.
        presenter.calculateClients(orders);
        binding.noClients.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        Log.i("stats","setupOrders: setup client from bg");
    }

    public void setupOrders(List<Order> dateOrders) {
        this.orders = dateOrders;
        // Before resume the orders are only stored; onResume starts the calculation
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            presenter.calculateClients(dateOrders);
            binding.noClients.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);
            Log.i("stats","setupOrders: setup client from foreground " + dateOrders.size());
        }
    }

    @Override
    public void showStats(List<ClientStatModel> statsList) {
        adapter.setup(statsList);
        binding.loading.setVisibility(View.GONE);
        // A non-empty result leaves the empty-state text hidden, as it was set when the
        // calculation began.
        if(statsList.isEmpty())
            binding.noClients.setVisibility(View.VISIBLE);
    }
}
