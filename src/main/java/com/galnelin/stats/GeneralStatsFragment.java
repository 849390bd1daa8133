/*
 * Shows seven summary figures from a Statistics value: count, turnover, cost price, cash,
 * cashless, expense and profit. setStatistics may be called before the view exists. In that case
 * it only stores the value, and onCreateView applies the stored value once the binding is
 * inflated, so the latest figures appear either way.
 */
package com.galnelin.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galnelin.databinding.FragmentGeneralStatsTabBinding;

public class GeneralStatsFragment extends Fragment {
    /**
     * The all-zero default is what a freshly created tab shows until the parent pushes real
     * figures.
     */
    private Statistics statistics = new Statistics(0,0,0,0,0,0,0);
    private FragmentGeneralStatsTabBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGeneralStatsTabBinding.inflate(inflater,container,false);
        setStatistics(statistics);
        return binding.getRoot();
    }

    void setStatistics(Statistics statistics){
        this.statistics = statistics;
        // The binding is null until onCreateView has run. The value is still stored above so that
        // it is shown later.
        if (binding!=null){
            binding.textViewCount.setText(String.valueOf(statistics.count));
            binding.textViewTurnover.setText(String.valueOf(statistics.turnover));
            binding.textViewCostprice.setText(String.valueOf(statistics.costPrice));
            binding.textViewCash.setText(String.valueOf(statistics.cash));
            binding.textViewCashless.setText(String.valueOf( statistics.cashless));
            binding.textViewExpense.setText(String.valueOf(statistics.expense));
            binding.textViewProfit.setText(String.valueOf(statistics.profit));
        }
    }
}
