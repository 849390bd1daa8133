/*
 * Form screen for creating a goods item, or editing one passed in through the intent. onCreate
 * binds the views and reads the cached goods list. When the "is_edit" extra is true, it fills
 * every field from the passed item and shows the remove card. The done and remove clicks check the
 * input, turn on the progress bar and hand the raw field text to the presenter. The presenter
 * answers through AddGoodsView: addedProduct closes the screen, and showError hides the progress
 * bar and shows the message in a toast.
 */
package com.galnelin.goods.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.help.KeyboardUtil;
import com.galnelin.model.Goods;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class AddGoodsActivity extends MvpAppCompatActivity implements AddGoodsView {
    /**
     * List read from Paper under the key "goods", or an empty list if the key is absent; it is
     * sorted by name in edit mode.
     */
    private List<Goods> goods;

    @BindView(R.id.editArticul1)
    TextInputEditText articul1;
    @BindView(R.id.editArticul2)
    TextInputEditText articul2;
    @BindView(R.id.edtCostPrice)
    TextInputEditText costPrice;
    @BindView(R.id.editDescription)
    TextInputEditText description;
    @BindView(R.id.editDescription2)
    TextInputEditText description2;
    @BindView(R.id.textLayout_price)
    TextInputLayout priceLayout;
    @BindView(R.id.edtName)
    TextInputEditText productName;
    @BindView(R.id.textLayout_name)
    TextInputLayout productNameLayout;
    @BindView(R.id.edtPrice)
    TextInputEditText productPrice;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.editQuantity)
    TextInputEditText quantity;
    @BindView(R.id.removeProduct)
    CardView removeProduct;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @InjectPresenter
    AddGoodstActivityPresenter presenter;
    /**
     * isEdit and oneGoods are set together, only in onCreate when the "is_edit" extra is true.
     * Outside edit mode oneGoods stays null, and removeProduct and the update path read its id.
     */
    private boolean isEdit = false;
    private Goods oneGoods = null;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    public class GoodsNameComparator implements Comparator<Goods> {
        public GoodsNameComparator() {
        }

        @Override
        public int compare(Goods goodContact1, Goods goodContact2) {
            // Case-insensitive order: "apple" sorts before "Banana" because both names are
            // lower-cased before compareTo.
            return goodContact1.getName().toLowerCase().compareTo(goodContact2.getName().toLowerCase());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        // Binding must follow setContentView so that the looked-up views exist.
        ButterKnife.bind(AddGoodsActivity.this);
        this.goods = Paper.book(AccountManager.getDBname()).read("goods", new ArrayList());
        if (getIntent().getBooleanExtra("is_edit", false)) {
            Collections.sort(this.goods, new AddGoodsActivity.GoodsNameComparator());
            this.isEdit = true;
            // The "good" extra must hold a serialized Goods, and it is cast without a check. If it
            // is absent, the getName call below fails.
            this.oneGoods = (Goods) getIntent().getSerializableExtra("good");
            this.removeProduct.setVisibility(View.VISIBLE);
            this.toolbarTitle.setText(R.string.edit_goods);
            this.productName.setText(this.oneGoods.getName());
            this.productPrice.setText(String.valueOf(this.oneGoods.getPrice()));
            // A zero cost price or quantity leaves its field empty. On save, the presenter turns
            // an empty field back into "0", so a stored 0 round-trips unchanged.
            if (this.oneGoods.getCostprice() != 0.0){
                this.costPrice.setText(String.valueOf(this.oneGoods.getCostprice()));
            }
            if (this.oneGoods.getQuantity() != 0){
                this.quantity.setText(String.valueOf(this.oneGoods.getQuantity()));
            }
            this.description.setText(this.oneGoods.getDescription());
            this.description2.setText(this.oneGoods.getDescription_2());
            this.articul1.setText(this.oneGoods.getArticul1());
            this.articul2.setText(this.oneGoods.getArticul2());
        }
        // Typing in a field clears the error that addProduct set on its layout.
        this.productName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                productNameLayout.setErrorEnabled(false);
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        this.productPrice.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                priceLayout.setErrorEnabled(false);
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({2131296742})
    public void addProduct() {
        // Both the name and the price are required. If both are empty, both layouts get the error
        // and the method returns at the price check. If only the name is empty, it returns at the
        // outer return.
        if (this.productName.getText().toString().isEmpty() || this.productPrice.getText().toString().isEmpty()) {
            if (this.productName.getText().toString().isEmpty()) {
                this.productNameLayout.setError(getText(R.string.this_field_must_be_filled));
            }
            if (this.productPrice.getText().toString().isEmpty()) {
                this.priceLayout.setError(getText(R.string.this_field_must_be_filled));
                return;
            }
            return;
        }
        // Price and a given cost price must parse as numbers, because the presenter parses them.
        try {
            Double.parseDouble(this.productPrice.getText().toString());
            if (!this.costPrice.getText().toString().isEmpty()) Double.parseDouble(this.costPrice.getText().toString());
        } catch (NumberFormatException e) {
            showError(getString(R.string.not_all_fields_filled));
            return;
        }
        // Editing keeps the item's existing id. A new item passes "1" as the volume argument,
        // which the presenter divides the price by: a price of "150" gives a per-item price of
        // 150.0.
        if (this.isEdit) {
            // The progress bar stays visible until the presenter calls addedProduct or showError.
            this.progressBar.setVisibility(View.VISIBLE);
            this.presenter.updateProduct(this.productName.getText().toString(), this.productPrice.getText().toString(), this.oneGoods.getId(), this.costPrice.getText().toString(), this.quantity.getText().toString(), this.description.getText().toString(), this.articul1.getText().toString(), this.articul2.getText().toString(), this.description2.getText().toString());
            return;
        }
        this.progressBar.setVisibility(View.VISIBLE);
        this.presenter.addProduct(this.productName.getText().toString(), this.productPrice.getText().toString(), "1", this.costPrice.getText().toString(), this.quantity.getText().toString(), this.description.getText().toString(), this.articul1.getText().toString(), this.articul2.getText().toString(), this.description2.getText().toString());
    }

    @OnClick({2131297004})
    public void removeProduct() {
        // The remove card is made visible only in edit mode, which is the only mode where oneGoods
        // is set.
        this.progressBar.setVisibility(View.VISIBLE);
        this.presenter.deleteProduct(this.oneGoods.getId());
    }

    @OnClick({2131296740})
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void addedProduct() {
        // Success path for add, update and delete alike: the keyboard is hidden before the screen
        // finishes.
        KeyboardUtil.hideKeyboard(this);
        this.progressBar.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void showError(String error) {
        // Failures and server errors end here, so the progress bar shown before each request is
        // hidden again.
        this.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
