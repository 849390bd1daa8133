/*
 * Shows the payments cached in Paper and returns the tapped one to the calling activity as a
 * single ProductPayment. On create the list is read once; if it is missing or empty, the no-data
 * panel is shown and no adapter is set. Tapping a row opens a volume dialog. A numeric entry
 * produces the result intent with RESULT_OK and finishes the activity. The returned item's total
 * is the sum over the payment's products of unit price times volume, and its unit price is that
 * total divided by the summed volume.
 */
package com.galnelin.costprice.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.costprice.PaymentAdapter;
import com.galnelin.help.ItemClickListener;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;

import io.paperdb.Paper;

import java.util.List;

import moxy.MvpAppCompatActivity;

public class AddPaymentToPayment extends MvpAppCompatActivity {
    @BindView(R.id.linearLayout_no_data)
    LinearLayout noData;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.list_payments)
    RecyclerView productList;
    private PaymentAdapter adapter;
    /**
     * Adapter positions index straight into this list. It is null when nothing is stored under
     * "payments_api".
     */
    private List<PaymentApi> paymentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_to_payment);
        ButterKnife.bind(this);
        paymentList = Paper.book(AccountManager.getDBname()).read("payments_api");
        // A null or empty list leaves the adapter unset, so no click can reach showVolumePopup
        // with a bad position.
        if (paymentList != null && paymentList.size() > 0) {
            noData.setVisibility(View.GONE);
            initAdapter();
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        productList.setVisibility(View.VISIBLE);
        adapter = new PaymentAdapter(itemClickListener(), paymentList);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.setAdapter(adapter);
        productList.setNestedScrollingEnabled(false);
    }

    private ItemClickListener itemClickListener() {
        // The adapter's click position is passed to showVolumePopup as is.
        return this::showVolumePopup;
    }

    private void showVolumePopup(int pos) {
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.setContentView(R.layout.dialog_set_volume);
        dialog.setCancelable(true);
        EditText nameEdt = dialog.findViewById(R.id.edtName);
        dialog.findViewById(R.id.cardView_add).setOnClickListener(view -> {
            // An empty or non-numeric volume is rejected here.
            try {
                Double.parseDouble(nameEdt.getText().toString());
            } catch (NumberFormatException e) {
                Snackbar.make(rootView, R.string.you_must_enter_the_volume, Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Example: products with priceOneItem 2 and volume "3", and priceOneItem 4 and volume
            // "1", give a total of 2×3 + 4×1 = 10. The entered text is stored as the volume
            // unchanged.
            ProductPayment productPayment = new ProductPayment(paymentList.get(pos).getId(), paymentList.get(pos).getName(),
                    nameEdt.getText().toString(),
                    calculateSummPrice(paymentList.get(pos).getProducts()));
            // Continuing the example, the summed volume is 4, so the unit price is 10 / 4 = 2.5. A
            // summed volume of 0 gives Infinity or NaN under double division, not an exception.
            productPayment.setPriceOneItem(calculateSummPrice(paymentList.get(pos).getProducts())
                    / calculateSummValue(paymentList.get(pos).getProducts()));
            Intent returnIntent = new Intent();
            returnIntent.putExtra("product", productPayment);
            // The result is set before finish so the caller receives RESULT_OK together with the
            // "product" extra.
            setResult(Activity.RESULT_OK, returnIntent);
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Each stored volume string is parsed. A non-numeric one throws NumberFormatException out of
     * the click handler, because only the typed volume is checked.
     */
    private double calculateSummPrice(List<ProductPayment> productPayments) {
        double summPrice = 0;
        for (ProductPayment product : productPayments) {
            summPrice += product.getPriceOneItem() * Double.parseDouble(product.getVolume());
        }
        return summPrice;
    }

    private double calculateSummValue(List<ProductPayment> productPayments) {
        double summValue = 0;
        for (ProductPayment product : productPayments) {
            summValue += Double.parseDouble(product.getVolume());
        }
        return summValue;
    }

}
