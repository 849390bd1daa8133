/*
 * Lets the user build an order price from saved payment templates. The list is read from local
 * Paper storage, sorted by name, shown in PaymentToOrderAdapter and made searchable. Checking an
 * item or entering a count for it sets that PaymentApi's checked flag and newCount, and initData
 * then recomputes the total in summaryPrice from those values. The add button returns the
 * displayed total as the "price" extra with RESULT_OK; editing an item opens AddPaymentActivty
 * with request 111, and a successful edit passes that screen's "price" straight back to this
 * screen's caller.
 */
package com.galnelin.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.costprice.PaymentToOrderAdapter;
import com.galnelin.costprice.add.AddPaymentActivty;
import com.galnelin.help.CheckClickListener;
import com.galnelin.help.EditClickListener;
import com.galnelin.help.ItemClickListener;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;
import com.galnelin.video.VideoPlayerActivty;

import io.paperdb.Paper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.MvpAppCompatActivity;

public class AddPaymentToOrder extends MvpAppCompatActivity {


    @BindView(R.id.list_payments)
    RecyclerView listPayment;
    @BindView(R.id.textView_summary_price)
    TextView summaryPrice;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout noData;
    @BindView(R.id.view_info_button)
    LinearLayout infoButton;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.search)
    EditText searchEditText;
    @BindView(R.id.close)
    ImageView clear;


    /**
     * Stays null when there are no saved payments, which is why the search watcher and the clear
     * handler check it.
     */
    private PaymentToOrderAdapter adapter;

    /**
     * The same list object is handed to the adapter, so flags and counts set here are the ones the
     * adapter sees.
     */
    private List<PaymentApi> paymentList;
    /**
     * Scratch accumulator, reset to zero at the start of each total computation.
     */
    private double summPrice = 0.0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_to_order);
        ButterKnife.bind(this);
        // Paper returns null when nothing is stored under the key, and the next line treats that
        // the same as an empty list.
        paymentList = Paper.book(AccountManager.getDBname()).read("payments_api");
        if (paymentList != null && paymentList.size() > 0) {
            // Sorting before the adapter is built puts the adapter's positions in name order.
            Collections.sort(paymentList, new PaymentNameComparator());
            noData.setVisibility(View.GONE);
            infoButton.setVisibility(View.VISIBLE);
            listPayment.setVisibility(View.VISIBLE);
            initAdapter();
        } else {
            infoButton.setVisibility(View.GONE);
            listPayment.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // Filter only once at least three characters are typed
                if (adapter != null) {
                    // For example "ab" resets to the full list, while "abc" filters by "abc".
                    if (cs.length() > 2) {
                        adapter.filter(cs.toString());
                    } else {
                        adapter.filter("");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
    }


    @OnClick({R.id.close})
    public void onClearCLicked() {
        // Setting empty text also fires the watcher, which resets the filter too.
        searchEditText.setText("");
        if (adapter != null) {
            adapter.filter("");
        }
    }

    private void initAdapter() {
        adapter = new PaymentToOrderAdapter(editClickListener(), checkClickListener(), itemClickListener(), paymentList);
        listPayment.setLayoutManager(new LinearLayoutManager(this));
        listPayment.setAdapter(adapter);
        listPayment.setNestedScrollingEnabled(false);
    }

    private ItemClickListener itemClickListener() {
        return this::showCountDialog;
    }

    /**
     * Asks how many units of the tapped template to add; an empty entry only shows a snackbar and
     * leaves the dialog open.
     */
    private void showCountDialog(int position) {

        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.setContentView(R.layout.dialog_count_payment);
        EditText editText = dialog.findViewById(R.id.edtName);
        dialog.findViewById(R.id.cardView_add).setOnClickListener(view -> {
            if (editText.getText().toString().isEmpty()) {
                Snackbar.make(rootView, R.string.you_must_enter_the_quantity, Snackbar.LENGTH_SHORT).show();
            } else {
                summPrice = 0.0;
                PaymentApi payment = paymentList.get(position);
                for (ProductPayment p : payment.getProducts()) {
                    // Cost of one unit: for example a product at 10 per item with volume "0.5"
                    // adds 5.
                    summPrice += p.getPriceOneItem() * Double.parseDouble(p.getVolume());
                }
                // The comma is replaced because the shown total may use a comma as decimal
                // separator, so "12,50" parses as 12.50; with 5 per unit and count 3, s becomes
                // 27.50. initData overwrites this text two steps later.
                double s = Double.parseDouble(summaryPrice.getText().toString().replace(",", ".")) + summPrice * Double.parseDouble(editText.getText().toString());
                summaryPrice.setText(String.format(getString(R.string.payment_price), String.format("%.2f", s)));

                // Storing the count lets initData multiply by it; onCheckBox with true keeps the
                // count, since only unchecking resets it.
                paymentList.get(position).setNewCount(Double.parseDouble(editText.getText().toString()));
                onCheckBox(position, true);
                initData();
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    private CheckClickListener checkClickListener() {
        return this::onCheckBox;
    }

    private EditClickListener editClickListener() {
        return this::onEditClicked;
    }

    private void onEditClicked(int position, String name) {
        Intent intent = new Intent(this, AddPaymentActivty.class);
        intent.putExtra("is_edit", true);
        intent.putExtra("selected_payment", paymentList.get(position));
        intent.putExtra("from_order", true);
        // Request code 111 is what onActivityResult matches to pass the edited price back.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled edits leave this screen open with its current total.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("price", data.getStringExtra("price"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    private void onCheckBox(int position, boolean isSelected) {
        // Unchecking resets the count to one unit, so a later plain check starts from 1.0.
        if (!isSelected) paymentList.get(position).setNewCount(1.0);
        paymentList.get(position).setChecked(isSelected);
        adapter.updateItem(paymentList.get(position), position);
        // Posting runs the full refresh on a later pass of the UI thread rather than inside the
        // current click handling.
        listPayment.post(() -> adapter.notifyDataSetChanged());
        initData();
    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.cardView_add)
    public void onAddClicked() {
        Intent intent = new Intent();
        // The total goes back as the displayed text, two decimals in the default locale, not as a
        // number.
        intent.putExtra("price", summaryPrice.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Total over checked items of price per item times count times volume, with a stored count of
     * 0 treated as 1; one product at 10 with volume "0.5" and count 3 gives 15, shown as "15.00"
     * or "15,00" depending on locale.
     */
    private void initData() {
        summPrice = 0.0;
        for (PaymentApi p : paymentList) {
            if (p.isChecked()) {
                double count = 1.0;
                if (p.getNewCount() != 0.0) count = p.getNewCount();
                for (ProductPayment pp : p.getProducts()) {
                    summPrice += pp.getPriceOneItem() * count * Double.parseDouble(pp.getVolume());
                }
            }
        }
        summaryPrice.setText(String.format("%.2f", summPrice));
    }

    @OnClick(R.id.cardView_video)
    public void showVideo() {
        startActivity(new Intent(AddPaymentToOrder.this, VideoPlayerActivty.class));
    }

    /**
     * Compares lowercased names, so "apple" and "Apple" tie and keep their stored order, because
     * Collections.sort is stable.
     */
    public class PaymentNameComparator implements Comparator<PaymentApi> {
        @Override
        public int compare(PaymentApi left, PaymentApi right) {
            return left.getName().toLowerCase().compareTo(right.getName().toLowerCase());
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller receives RESULT_CANCELED.
        super.onBackPressed();
    }

}
