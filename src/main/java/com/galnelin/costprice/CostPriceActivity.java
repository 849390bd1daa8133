/*
 * Shows the saved cost calculations and keeps local entries in step with the server. onResume
 * reads the local Paper book, asks PaymentPresenter to upload each entry whose id is 0, and counts
 * them in toUpload; while that count is above zero a progress overlay shows it. Each PaymentView
 * callback to updateProgressCount or showError lowers the count by one. When the count reaches
 * zero the presenter fetches the full list, which arrives through showPayments and fills a new
 * PaymentAdapter. The search box narrows the list only after more than two characters are typed.
 */
package com.galnelin.costprice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.costprice.add.AddPaymentActivty;
import com.galnelin.databinding.FragmentPaymentBinding;
import com.galnelin.help.ItemClickListener;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.local.Payment;
import com.galnelin.video.VideoPlayerActivty;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

/**
 * The saved cost calculations. Calculations kept on the device from before (Paper "payments", id 0)
 * are sent to the server first; then "payments_api" is shown, or fetched when it is empty.
 */
public class CostPriceActivity extends MvpAppCompatActivity implements PaymentView {

    @InjectPresenter
    PaymentPresenter presenter;

    private FragmentPaymentBinding binding;
    private PaymentAdapter adapter;
    private List<PaymentApi> payments;
    /**
     * Uploads still awaited from the presenter; it is reset at each onResume and counted down by
     * the callbacks below.
     */
    private int toUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(v -> finish());
        binding.cardViewAdd.setOnClickListener(v -> startActivity(new Intent(this, AddPaymentActivty.class)));
        binding.cardViewVideo.setOnClickListener(v -> startActivity(new Intent(this, VideoPlayerActivty.class)));
        binding.close.setOnClickListener(v -> binding.search.setText(""));
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until the first showPayments. Queries of one or two
                // characters are passed as "", which matches every name: "ab" shows all rows,
                // while "abc" filters.
                if (adapter != null)
                    adapter.filter(s.length() > 2 ? s.toString() : "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<Payment> localPayments = Paper.book(AccountManager.getDBname()).read("payments", new ArrayList<>());
        // onResume runs again after returning from AddPaymentActivty, so the count restarts from
        // zero rather than adding to an old value.
        toUpload = 0;
        for (int i = 0; i < localPayments.size(); i++) {
            if (localPayments.get(i).getId() == 0) {
                toUpload++;
                // Passes the entry's index in the local list together with its name and products.
                presenter.addPaymentToApi(localPayments.get(i).getName(), localPayments.get(i).getProducts(), i);
            }
        }
        if (toUpload > 0) {
            binding.progressView.progressView.setVisibility(View.VISIBLE);
            binding.progressView.count.setText(String.format(getString(R.string.upload_count), String.valueOf(toUpload)));
            // The cached server list is not shown while uploads are pending; the fetch after the
            // last one refreshes it.
            return;
        }
        List<PaymentApi> paymentsApi = Paper.book(AccountManager.getDBname()).read("payments_api", new ArrayList<>());
        // An empty cached list triggers a server fetch; the result comes back through
        // showPayments.
        if (paymentsApi.isEmpty())
            presenter.getAllPayments();
        else
            showPayments(paymentsApi);
    }

    private ItemClickListener itemClickListener() {
        return position -> {
            Intent intent = new Intent(this, AddPaymentActivty.class);
            intent.putExtra("is_edit", true);
            // position is an index into the full payments list, because PaymentAdapter reports
            // full-list indexes even while filtered, so this get picks the tapped item.
            intent.putExtra("selected_payment", payments.get(position));
            startActivity(intent);
        };
    }

    @Override
    public void showPayments(List<PaymentApi> payments) {
        this.payments = payments;
        binding.linearLayoutNoData.setVisibility(payments.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh adapter starts unfiltered, so the current search text is reapplied below with
        // the same more-than-two-characters rule.
        adapter = new PaymentAdapter(itemClickListener(), payments);
        binding.listPayments.setLayoutManager(new LinearLayoutManager(this));
        binding.listPayments.setAdapter(adapter);
        String query = binding.search.getText().toString();
        adapter.filter(query.length() > 2 ? query : "");
    }

    @Override
    public void showError(String message) {
        binding.progressView.progressView.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The toUpload > 0 guard keeps errors outside an upload run from driving the count
        // negative; only the last pending upload triggers the fetch. Example: with 2 pending, an
        // error leaves 1, and the next success reaches 0 and fetches. The overlay is hidden on any
        // error.
        if (toUpload > 0 && --toUpload == 0)
            presenter.getAllPayments();
    }

    @Override
    public void updateProgressCount(int progressCount) {
        // Each call lowers the count by exactly one and updates the overlay text; at zero the
        // overlay hides and the full list is fetched.
        toUpload--;
        binding.progressView.count.setText(String.format(getString(R.string.upload_count), String.valueOf(toUpload)));
        if (toUpload == 0) {
            binding.progressView.progressView.setVisibility(View.GONE);
            presenter.getAllPayments();
        }
    }
}
