/*
 * An activity that lists, adds, checks off, removes and shares purchases. onCreate binds views and
 * reads the saved list from the Paper book. It hands that same list to a PurchaseAdapter, so the
 * adapter's changes are visible here. Row clicks return through onPurchaseClicked, and changes are
 * written back under the "purchases" key.
 */
package com.galnelin.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.help.PurchaseClickListener;
import com.galnelin.model.local.Purchase;

import io.paperdb.Paper;

import java.util.ArrayList;

import moxy.MvpAppCompatActivity;

public class PurchaseDialog extends MvpAppCompatActivity {
    @BindView(R.id.edt_purchase) EditText edtPurchase;
    @BindView(R.id.add_purchase) ImageView addPurchase;
    @BindView(R.id.purchase_list) RecyclerView purchaseList;

    private ArrayList<Purchase> purchases;
    private PurchaseAdapter adapter;

    public static PurchaseDialog newInstance() {
        return new PurchaseDialog();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchases);
        ButterKnife.bind(this);
        // Falls back to a new empty list when nothing is stored under the key.
        purchases = Paper.book(AccountManager.getDBname()).read("purchases", new ArrayList<>());
        initView();
    }

    private void initView() {
        adapter = new PurchaseAdapter(onPurchaseClickListener(), purchases);
        purchaseList.setLayoutManager(new LinearLayoutManager(this));
        purchaseList.setAdapter(adapter);
        purchaseList.setNestedScrollingEnabled(false);
    }

    private PurchaseClickListener onPurchaseClickListener() {
        // The method reference satisfies the listener interface, routing row clicks to
        // onPurchaseClicked.
        return this::onPurchaseClicked;
    }

    private void onPurchaseClicked(Purchase purchase, int adapterPosition, boolean needRemove) {
        if (needRemove) {
            adapter.removePurchase(adapterPosition);
        } else {
            // Selecting moves the item to the end: with [A, B, C] and B clicked at position 1,
            // removal gives [A, C] and the add gives [A, C, B], with B now drawn as selected.
            purchase.setSelected(true);
            adapter.removePurchase(adapterPosition);
            adapter.addPurchase(purchase);
        }
        // Writes the shared list, which by now holds the adapter's changes.
        Paper.book(AccountManager.getDBname()).write("purchases", purchases);
    }

    @OnClick(R.id.add_purchase) public void onPurchaseAddClicked() {
        // Empty text adds nothing; whitespace-only text is still added, since there is no trim.
        if (edtPurchase.getText().toString().isEmpty()) return;
        Purchase purchase = new Purchase(edtPurchase.getText().toString(), false);
        // Clears the field before adding so the next entry starts blank.
        edtPurchase.setText("");
        adapter.addPurchase(purchase);
    }

    @OnClick(R.id.close) public void onClose() { onBackPressed(); }
    @OnClick(R.id.share) public void onShare() { sharePurchases(); }

    private void sharePurchases() {
        StringBuffer shareString = new StringBuffer();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        for (Purchase p : purchases) {
            // Each name ends with a newline, so "milk" and "bread" give "milk\nbread\n".
            shareString.append(p.getName() + "\n");
        }
        Log.i("TEST_PURCH: ", shareString.toString());
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString.toString());
        // The chooser lets the user pick the receiving app, titled with the share_purchase string.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_purchase)));
    }
}
