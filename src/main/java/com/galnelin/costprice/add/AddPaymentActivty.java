/*
 * Screen for building or editing a payment as a list of products, showing that list with a total
 * price and a total volume. In edit mode the payment comes from the "selected_payment" intent
 * extra; otherwise it is read from the Paper key "payment". Products are added from another
 * screen's result or edited and removed through a dialog, and every change reruns initData to
 * recompute the totals. Saving hands the list to the presenter as an add, update or delete
 * depending on mode, and the view callbacks hide the progress bar and, after an add, clear the
 * stored draft and close the screen.
 */
package com.galnelin.costprice.add;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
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
import com.galnelin.help.ItemClickListener;
import com.galnelin.model.PaymentApi;
import com.galnelin.model.ProductPayment;
import com.galnelin.products.ProductForPaymentAdapter;
import com.galnelin.products.add.AddProductToPayment;

import io.paperdb.Paper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class AddPaymentActivty extends MvpAppCompatActivity implements AddPaymentView {

    @InjectPresenter
    AddPaymentActivtyPresenter presenter;

    @BindView(R.id.list_products)
    RecyclerView listProducts;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.imageView_accept)
    ImageView savePayment;
    @BindView(R.id.textView_price)
    TextView price;
    @BindView(R.id.textView_value)
    TextView value;
    @BindView(R.id.cardView_add_to_order)
    CardView addToOrder;
    @BindView(R.id.cardViewPrice)
    CardView cardViewPrice;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.view_total)
    ConstraintLayout totalView;
    @BindView(R.id.addProduct)
    CardView addProduct;

    private ProductForPaymentAdapter adapter;
    /**
     * Null when neither the intent nor the Paper key supplies a payment, in which case products
     * are collected into the local list only.
     */
    private PaymentApi selectedPayment;

    private List<ProductPayment> paymentProducts = new ArrayList<>();

    /**
     * Sum of priceOneItem times volume over all products, recomputed from zero by initData.
     */
    private double summPrice = 0;
    /**
     * Sum of the parsed volumes, recomputed alongside summPrice.
     */
    private double summValue = 0;
    /**
     * Set only from the "is_edit" extra; it chooses update over create when saving.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);
        ButterKnife.bind(this);

        if (getIntent().getBooleanExtra("is_edit", false)) {
            isEdit = true;
            selectedPayment = (PaymentApi) getIntent().getSerializableExtra("selected_payment");
            // The totals panel is shown only when the edited payment already has products.
            totalView.setVisibility(selectedPayment.getProducts() != null && selectedPayment.getProducts().size() > 0 ? View.VISIBLE : View.GONE);
            // The add-to-order button appears only when the caller passed "from_order".
            addToOrder.setVisibility(getIntent().getBooleanExtra("from_order", false) ? View.VISIBLE : View.GONE);
        } else
            selectedPayment = Paper.book(AccountManager.getDBname()).read("payment");
        if (selectedPayment != null) {
            // When the payment has a list, paymentProducts refers to it, so later adds, edits and
            // removals change that list in place.
            if (selectedPayment.getProducts() != null)
                paymentProducts = selectedPayment.getProducts();
            // An empty or missing product list skips initData, leaving the list and totals views
            // as the layout defines them.
            if (paymentProducts != null && paymentProducts.size() > 0)
                initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds totals and the adapter from paymentProducts. For example, products with
     * priceOneItem 2.5 and volume "4" and priceOneItem 10 and volume "1.5" give summPrice 10 + 15
     * = 25 and summValue 5.5. Each volume must parse as a number or Double.parseDouble throws.
     */
    private void initData() {
        summPrice = 0;
        summValue = 0;
        listProducts.setVisibility(View.VISIBLE);
        totalView.setVisibility(View.VISIBLE);
        for (ProductPayment product : paymentProducts) {
            summPrice += product.getPriceOneItem() * Double.parseDouble(product.getVolume());
            summValue += Double.parseDouble(product.getVolume());
        }
        // "#.##" shows at most two decimals and drops trailing zeros, so 25.0 shows as "25" and
        // 3.456 as "3.46".
        price.setText(new DecimalFormat("#.##").format(summPrice));
        // Volume is shown unformatted, so a float sum such as 0.1 + 0.2 appears as
        // "0.30000000000000004".
        value.setText(String.valueOf(summValue));
        // A new adapter is created on each call, so the list always reflects the current
        // paymentProducts.
        adapter = new ProductForPaymentAdapter(itemClickListener(), paymentProducts);
        listProducts.setLayoutManager(new LinearLayoutManager(this));
        listProducts.setAdapter(adapter);
        listProducts.setNestedScrollingEnabled(false);
    }

    private ItemClickListener itemClickListener() {
        return this::showEditPopup;
    }

    /**
     * pos is the clicked item's index in paymentProducts and is used unchanged by both dialog
     * buttons.
     */
    private void showEditPopup(int pos) {
        Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.setContentView(R.layout.dialog_edit_product);
        EditText categoryEditText = dialog.findViewById(R.id.edtName);
        dialog.findViewById(R.id.cardView_add).setOnClickListener(v -> {
            // An empty or non-numeric entry closes the dialog without touching the volume.
            if (categoryEditText.getText().toString().isEmpty())
                dialog.dismiss();
            else {
                try {
                    // The parse only validates; the text itself is stored as the volume, so
                    // initData can later parse it.
                    Double.parseDouble(categoryEditText.getText().toString());
                } catch (NumberFormatException e) {
                    dialog.dismiss();
                    return;
                }
                ProductPayment product = paymentProducts.get(pos);
                product.setVolume(categoryEditText.getText().toString());
                paymentProducts.set(pos, product);
                initData();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cardView_remove).setOnClickListener(view -> {
            ProductPayment product = paymentProducts.get(pos);
            // Removes the first entry equal to the item at pos, then initData recomputes totals
            // for the shorter list.
            paymentProducts.remove(product);
            initData();
            dialog.dismiss();
        });
        dialog.show();
    }

    @OnClick(R.id.addProduct)
    public void addProduct() {
        // Both launchers share request code 324, so onActivityResult handles a result from either
        // screen the same way.
        startActivityForResult(new Intent(this, AddProductToPayment.class), 324);
    }

    @OnClick(R.id.addPayment)
    public void addPayment() {
        startActivityForResult(new Intent(this, AddPaymentToPayment.class), 324);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 324 && resultCode == RESULT_OK) {
            // A RESULT_OK reply must carry a non-null intent with a "product" extra.
            ProductPayment product = (ProductPayment) data.getSerializableExtra("product");
            paymentProducts.add(product);
            initData();
        }
    }

    @OnClick(R.id.imageView_accept)
    public void savePayment() {
        // With no products the screen closes without saving anything.
        if (paymentProducts.size() == 0) onBackPressed();
        else showVolumePopup(false);
    }

    @OnClick(R.id.imageView_remove)
    public void removePayment() {
        // Deleting is possible only when a payment was loaded, since its id is needed.
        if (selectedPayment != null)
            showVolumePopup(true);
    }

    @OnClick(R.id.cardView_add_to_order)
    public void addToOrder() {
        if (selectedPayment != null) {
            Intent intent = new Intent();
            // The price is sent unrounded via String.valueOf, for example "25.0" rather than the
            // "25" shown on screen.
            intent.putExtra("price", String.valueOf(summPrice));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Picks one of three saves: delete when asked, update when in edit mode, otherwise a dialog
     * asking for the name of a new payment.
     */
    private void showVolumePopup(boolean deleted) {
        if (deleted) {
            progressBar.setVisibility(View.VISIBLE);
            presenter.deletePayment(selectedPayment.getId());
        } else if (isEdit) {
            progressBar.setVisibility(View.VISIBLE);
            // An update keeps the existing name and sends the current product list.
            presenter.updatePayment(selectedPayment.getId(), selectedPayment.getName(), paymentProducts);
        } else {
            Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            dialog.setContentView(R.layout.dialog_set_volume);
            EditText categoryEditText = dialog.findViewById(R.id.edtName);
            TextView title = dialog.findViewById(R.id.title);
            // Plain text input with suggestions turned off, because the field takes a name rather
            // than a number.
            categoryEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            title.setText(R.string.payment_name);
            dialog.findViewById(R.id.cardView_add).setOnClickListener(v -> {
                // An empty name shows a snackbar and leaves the dialog open for another try.
                if (categoryEditText.getText().toString().isEmpty())
                    Snackbar.make(rootView, R.string.you_must_enter_the_payment_name, Snackbar.LENGTH_SHORT).show();
                else {
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.addPayment(categoryEditText.getText().toString(), paymentProducts);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.goBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showPayment(PaymentApi payment) {

    }

    @Override
    public void addedPayment() {
        progressBar.setVisibility(View.GONE);
        // Deleting the stored draft means the next create starts empty instead of reloading this
        // payment.
        Paper.book(AccountManager.getDBname()).delete("payment");
        finish();
    }

    @Override
    public void showError(String message) {
        // Hiding the progress bar lets the user retry after any failed request.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
