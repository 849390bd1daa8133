/*
 * Lets the user pick a product from the locally stored list and enter a volume, then returns that
 * choice to the calling activity. Each resume reloads the list from the Paper store, sorts it by
 * name and hands it to ProductAdapter. The search box narrows what the adapter shows, and tapping
 * a row opens a volume dialog. A valid volume builds a ProductPayment, which is set as the
 * RESULT_OK result under the "product" extra before the activity finishes.
 */
package com.galnelin.products.add;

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
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.help.ItemProductClickListener;
import com.galnelin.model.ProductPayment;
import com.galnelin.products.ProductAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;

import moxy.MvpAppCompatActivity;

public class AddProductToPayment extends MvpAppCompatActivity {
    @BindView(R.id.search)
    EditText searchEditText;

    @BindView(R.id.close)
    ImageView clear;

    @BindView(R.id.list_products)
    RecyclerView productList;

    @BindView(R.id.linearLayout_no_data)
    LinearLayout noData;

    @BindView(R.id.rootView)
    RelativeLayout rootView;

    /**
     * Read from storage in onResume and sorted in place before the adapter gets it; the volume
     * dialog indexes into it by position.
     */
    private ArrayList<ProductPayment> products;

    /**
     * Stays null until a non-empty list has been loaded, which is why every filter call checks it
     * first.
     */
    private ProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_payment);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded each time the screen returns to the foreground; a missing key and
        // an empty list both show the no-data panel.
        products = Paper.book(AccountManager.getDBname()).read("products_api");
        if (products!=null){
            if (products.size()>0){
                noData.setVisibility(View.GONE);
                initAdapter();
            }else{
                noData.setVisibility(View.VISIBLE);
            }
        }else{
            noData.setVisibility(View.VISIBLE);
        }


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering starts at three characters: "ab" keeps the full list because the
                // filter gets an empty string, while "abc" filters by that text.
                if (s.length()>2){
                    if (adapter!=null)
                        adapter.filter(s.toString());
                }else{
                    if (adapter!=null)
                        adapter.filter("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick(R.id.close)
    public void onClearCLicked(){
        searchEditText.setText("");
        if (adapter!=null){
            adapter.filter("");
        }
    }

    private void initAdapter() {
        productList.setVisibility(View.VISIBLE);
        // The sort ignores case, so "apple" comes before "Banana", and the adapter receives the
        // list already in this order.
        Collections.sort(products, (e1, e2) -> e1.getName().compareToIgnoreCase(e2.getName()));
        adapter = new ProductAdapter(itemClickListener(), products);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.setAdapter(adapter);
        productList.setNestedScrollingEnabled(false);
    }

    private ItemProductClickListener itemClickListener() {
        return (position, item) -> {
            showVolumePopup(position, item);
        };
    }

    private void showVolumePopup(int position, ProductPayment productItem){
        // The dialog is cancelable, so closing it with back or an outside tap sets no result and
        // keeps this screen open.
        final Dialog dialog = new Dialog(AddProductToPayment.this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.setContentView(R.layout.dialog_set_volume);
        dialog.setCancelable(true);

        EditText volume = dialog.findViewById(R.id.edtName);

        dialog.findViewById(R.id.cardView_add).setOnClickListener(ev->{
            // An empty or non-numeric volume is rejected; the entered volume is passed on as text.
            if (!volume.getText().toString().matches("\\d*\\.?\\d+|\\d+\\.")){
                Snackbar.make(rootView, R.string.you_must_enter_the_volume, Snackbar.LENGTH_SHORT).show();
            }else{
                // The price per unit divides the stored product's price by its stored volume, not
                // by the volume just typed: a price of 10 with stored volume "2" gives 5.
                double pricePerUnit = products.get(position).getPrice()/Double.parseDouble(products.get(position).getVolume());
                // The result carries the stored id, name and price, the volume text the user
                // typed, and the computed price per unit.
                ProductPayment productPayment = new ProductPayment(products.get(position).getId(),
                        products.get(position).getName(), volume.getText().toString(), products.get(position).getPrice(),
                        pricePerUnit);
                Intent data = new Intent();
                data.putExtra("product", productPayment);
                // setResult must come before finish so the caller receives RESULT_OK with the
                // product, and the dialog is dismissed first so it does not outlive the finishing
                // activity.
                setResult(RESULT_OK, data);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
