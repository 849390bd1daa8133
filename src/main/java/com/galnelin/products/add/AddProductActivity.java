/*
 * Screen for creating, editing or deleting one product; the boolean is_edit intent extra chooses
 * the mode. In edit mode onCreate fills the form from the product extra, and otherwise it shows
 * help cards. The buttons check the input, show the progress bar and hand the work to the
 * presenter. Editing also rewrites the product inside every cached payment that has an entry with
 * the old name. The presenter answers through addedProduct, which closes the screen, or through
 * showError, which hides the progress bar and shows a toast.
 */
package com.galnelin.products.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class AddProductActivity extends MvpAppCompatActivity implements AddProductView {

    @BindView(R.id.edtName)
    EditText productName;
    @BindView(R.id.edtVolume)
    EditText productVolume;
    @BindView(R.id.edtPrice)
    EditText productPrice;
    @BindView(R.id.textView_add)
    TextView addTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.eggs_help)
    TextView eggsHelp;
    @BindView(R.id.fourth_help)
    TextView fourthHelp;
    @BindView(R.id.third_help)
    TextView thirdHelp;
    @BindView(R.id.removeProduct)
    CardView removeProduct;
    @BindView(R.id.view_small_help)
    LinearLayout smallHelpView;
    @BindView(R.id.add_product_help)
    CardView viewHelp;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Set by Moxy through this activity's presenters binder, not by this class.
     */
    @InjectPresenter
    AddProductActivityPresenter presenter;
    /**
     * isEdit and product are set together, and only when the intent carries is_edit=true; in add
     * mode product stays null.
     */
    private boolean isEdit = false;
    private ProductPayment product = null;
    private List<ProductPayment> products;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        ButterKnife.bind(this);
        // The cached product list in the current account's Paper book, or an empty list when
        // nothing is stored yet.
        products = Paper.book(AccountManager.getDBname()).read("products_api", new ArrayList<ProductPayment>());
        if (getIntent().getBooleanExtra("is_edit", false)) {
            Collections.sort(products, new ProductNameComparator());
            isEdit = true;
            // The product arrives as a Serializable extra, and the lines below expect it to be
            // present whenever is_edit is true.
            product = (ProductPayment) getIntent().getSerializableExtra("product");
            removeProduct.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.edit_product);
            addTitle.setText("Ok");
            productName.setText(product.getName());
            productVolume.setText(product.getVolume());
            // The price is a double, so it is shown in Double's text form: a price of 12 shows as
            // 12.0.
            productPrice.setText(String.valueOf(product.getPrice()));
        } else {
            // The help cards appear only when adding, and their texts are HTML strings rendered
            // through Html.fromHtml.
            smallHelpView.setVisibility(View.VISIBLE);
            viewHelp.setVisibility(View.VISIBLE);

            eggsHelp.setText(Html.fromHtml(getString(R.string.second_help)));
            thirdHelp.setText(Html.fromHtml(getString(R.string.third_help)));
            fourthHelp.setText(Html.fromHtml(getString(R.string.fourth_help)));

        }
    }

    @OnClick(R.id.addProduct)
    public void addProduct() {
        // All three fields are required in both modes; price and volume must parse as doubles,
        // because they are divided later.
        if (productName.getText().toString().isEmpty() ||
                productVolume.getText().toString().isEmpty() ||
                productPrice.getText().toString().isEmpty()) {
            Snackbar.make(rootView, R.string.not_all_fields_filled, Snackbar.LENGTH_SHORT).show();
            return;
        }
        try {
            Double.parseDouble(productPrice.getText().toString());
            Double.parseDouble(productVolume.getText().toString());
        } catch (NumberFormatException e) {
            Snackbar.make(rootView, R.string.not_all_fields_filled, Snackbar.LENGTH_SHORT).show();
            return;
        }
        // In edit mode the cached payments are rewritten first, so their update requests go out
        // before the product update. The progress bar stays visible until the presenter calls
        // addedProduct or showError.
        if (isEdit) {
            findInPaymentProduct(product);
            progressBar.setVisibility(View.VISIBLE);
            // The server identifies the product by its original id, not by the name typed in the
            // form.
            presenter.updateProduct(productName.getText().toString(), productPrice.getText().toString(), productVolume.getText().toString(), product.getId());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            presenter.addProduct(productName.getText().toString(), productPrice.getText().toString(), productVolume.getText().toString());
        }
    }

    // Replaces the edited product in every saved payment that contains it and sends each changed payment.
    private void findInPaymentProduct(ProductPayment product) {
        List<PaymentApi> payments = Paper.book(AccountManager.getDBname()).read("payments_api", new ArrayList<PaymentApi>());
        for (PaymentApi payment : payments) {
            for (int i = 0; i < payment.getProducts().size(); i++) {
                // Payment entries are matched by the old product name, ignoring case, not by id.
                if (product.getName().equalsIgnoreCase(payment.getProducts().get(i).getName())) {

                    // The new entry keeps the payment entry's own id and volume but takes the
                    // typed name and price. Its price per unit is the typed price divided by the
                    // typed volume, e.g. 120 / 3 = 40.0.
                    payment.getProducts().set(i, new ProductPayment(payment.getProducts().get(i).getId(), productName.getText().toString(),
                            payment.getProducts().get(i).getVolume(), Double.parseDouble(productPrice.getText().toString()),
                            Double.parseDouble(productPrice.getText().toString()) / Double.parseDouble(productVolume.getText().toString())));
                    // The payment is sent right after each matching entry is replaced, so a
                    // payment holding two matches is sent twice.
                    presenter.updatePayment(payment.getId(), payment.getName(), payment.getProducts());
                }
            }
        }
    }

    @OnClick(R.id.removeProduct)
    public void removeProduct() {
        // This card is made visible only in edit mode, where product has been set, so its id is
        // available here.
        progressBar.setVisibility(View.VISIBLE);
        presenter.deleteProduct(product.getId());

    }

    @OnClick(R.id.add_product_help)
    public void opehHelpActivity() {
        Intent intent = new Intent(this, AddProductHelp.class);
        startActivity(intent);
    }

    /**
     * Orders products by lowercase name, so "apple" comes before "Banana", although a plain
     * compareTo would put the uppercase name first.
     */
    public class ProductNameComparator implements Comparator<ProductPayment> {
        @Override
        public int compare(ProductPayment o1, ProductPayment o2) {
            return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
        }
    }

    @OnClick(R.id.imageView_back)
    public void onBack() {
        onBackPressed();
    }

    /**
     * The presenter calls this after a successful add, update or delete; finish closes this
     * activity.
     */
    @Override
    public void addedProduct() {
        progressBar.setVisibility(View.GONE);
        finish();
    }

    /**
     * Reached from any failed request, including the payment updates sent during an edit.
     */
    @Override
    public void showError(String text) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
