/*
 * Lists the user's products, uploads ones saved only on the device, and imports or exports them as
 * a CSV file in Downloads. Each resume reads the local "products" list and the cached
 * "products_api" list. Local entries with id 0 are sent one by one through the presenter from a
 * background thread, and the presenter's updateProgressCount callback refetches the server list
 * after the last one. Otherwise the cached server list is shown, or fetched when the cache is
 * empty. Results arrive through showProducts and showError, and the search box filters the adapter
 * that showProducts builds.
 */
package com.galnelin.products;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.help.CSVUtils;
import com.galnelin.help.ItemProductClickListener;
import com.galnelin.model.ProductPayment;
import com.galnelin.model.local.Product;
import com.galnelin.products.add.AddProductActivity;
import com.galnelin.video.VideoPlayerActivty;

import io.paperdb.Paper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;

public class ProductActivity extends MvpAppCompatActivity implements ProductView {


    @InjectPresenter
    ProductPresenter presenter;

    @BindView(R.id.linearLayout_no_data)
    LinearLayout noData;


    private ProductAdapter adapter;

    @BindView(R.id.search)
    EditText searchEditText;

    @BindView(R.id.close)
    ImageView clear;

    @BindView(R.id.list_products)
    RecyclerView productList;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.progressView)
    ConstraintLayout progressView;

    /**
     * True while uploads are in flight; set by the posted upload tasks and cleared by
     * updateProgressCount when the last one reports back.
     */
    private boolean needToGetFromApi = false;

    /**
     * Index of the last product with id 0, or -1 when there is none; updateProgressCount compares
     * callback positions against it.
     */
    private int lastUploadIndex = -1;

    /**
     * Local products from storage; null when nothing was ever stored, which the export checks.
     */
    private List<Product> products;

    private List<ProductPayment> productsApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_products);
        ButterKnife.bind(this);
    }

    private final Handler mHandler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so edits and imports made in other screens show up here.
        products = Paper.book(AccountManager.getDBname()).read("products");
        productsApi = Paper.book(AccountManager.getDBname()).read("products_api", new ArrayList<>());
        if (products != null && products.size() > 0) {
            // Upload locally stored products that have no server id yet
            final List<Product> toUpload = products;
            // Example: ids [5, 0, 0] give lastUploadIndex 2, and only indices 1 and 2 are
            // uploaded.
            lastUploadIndex = -1;
            for (int i = 0; i < toUpload.size(); i++) {
                if (toUpload.get(i).getId() == 0) {
                    lastUploadIndex = i;
                }
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Sleeps 500 ms before each pending product, then hands the upload to the main
                    // thread through mHandler, because views and the presenter are touched there.
                    for (int i = 0; i < toUpload.size(); i++) {
                        if (toUpload.get(i).getId() == 0) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            int finalI = i;
                            mHandler.post(() -> {
                                needToGetFromApi = true;
                                // The label counts from the current index to the end: with 3
                                // products, index 1 shows 2 and index 2 shows 1.
                                progressView.setVisibility(View.VISIBLE);
                                ((TextView) progressView.findViewById(R.id.count)).setText(String.format(getString(R.string.upload_count), String.valueOf(toUpload.size() - finalI)));
                                presenter.addProductToApi(toUpload.get(finalI), finalI);
                            });
                        }
                    }
                }
            };
            new Thread(runnable).start();
        }
        // The flag is set only inside the posted tasks, which run after onResume returns, so this
        // check sees the value left from before this resume.
        if (!needToGetFromApi) {
            if (productsApi.isEmpty()) {
                presenter.getAllProducts();
            } else {
                showProducts(productsApi);
            }
        }
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Filtering starts at three characters; shorter text, including an empty box,
                    // shows the whole list.
                    if (s.length() > 2)
                        adapter.filter(s.toString());
                    else
                        adapter.filter("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.close)
    public void onClearCLicked() {
        searchEditText.setText("");
        if (adapter != null)
            adapter.filter("");
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    private ItemProductClickListener itemClickListener() {
        // The adapter calls back with a position and the server product, which opens the editor
        // for that item.
        return this::goToEditProduct;
    }

    private void goToEditProduct(int position, ProductPayment product) {
        Intent intent = new Intent(this, AddProductActivity.class);
        intent.putExtra("is_edit", true);
        intent.putExtra("position", position);
        // Request code 999; onActivityResult only logs, and the list refreshes through onResume
        // when this screen returns.
        intent.putExtra("product", product);
        startActivityForResult(intent, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("test_onResult", "fragmetn!!!!");
    }

    @OnClick(R.id.cardView_add)
    public void addProduct() {
        Intent intent = new Intent(this, AddProductActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cardView_video)
    public void showVideo() {
        Intent intent = new Intent(this, VideoPlayerActivty.class);
        startActivity(intent);
    }

    @OnClick(R.id.export)
    public void openDialogdata() {
        showExportDialog();
    }

    private void showExportDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);
        dialog.setCancelable(true);
        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        dialog.setContentView(R.layout.dialog_import_data);
        // Import closes the dialog before reading; export leaves it open when storage permission
        // must be requested first.
        dialog.findViewById(R.id.import_data).setOnClickListener(v -> {
            dialog.dismiss();
            readProductsFromFile();
        });
        dialog.findViewById(R.id.export_data).setOnClickListener(v -> {
            // products is null only when storage holds no "products" entry; an empty list passes
            // and writes an empty file.
            if (products == null) {
                Snackbar.make(rootView, R.string.no_products_to_save, 3000).show();
                dialog.dismiss();
                return;
            }
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (result == PackageManager.PERMISSION_GRANTED) {
                saveProductsToFile();
                dialog.dismiss();
            } else {
                String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 0; the export is not retried here, so the user taps export again
                // after granting.
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 0);
            }
        });
        dialog.show();
    }

    @Override
    public void showError(String message) {
        progressView.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProducts(List<ProductPayment> products) {
        // An empty list shows the placeholder and leaves the previous adapter in place.
        if (products.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
            productList.setVisibility(View.GONE);
            return;
        } else {
            noData.setVisibility(View.GONE);
        }
        // Sorts the given list itself, case-insensitively by name, before it goes into a new
        // adapter.
        Collections.sort(products, new ProductNameComparator());
        productList.setVisibility(View.VISIBLE);
        adapter = new ProductAdapter(itemClickListener(), products);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.setAdapter(adapter);
        productList.setNestedScrollingEnabled(false);
    }

    @Override
    public void updateProgressCount(int finalI) {
        // Only the callback for the last pending index ends the upload phase. With lastUploadIndex
        // 2, the callback for index 1 does nothing, and the one for index 2 hides progress and
        // reloads the server list.
        if (finalI == lastUploadIndex) {
            needToGetFromApi = false;
            progressView.setVisibility(View.GONE);
            presenter.getAllProducts();
        }
    }

    public class ProductNameComparator implements Comparator<ProductPayment> {
        @Override
        public int compare(ProductPayment p1, ProductPayment p2) {

            // Lowercasing both names makes "apple" sort before "Banana".
            return p1.getName().toLowerCase().compareTo(p2.getName().toLowerCase());
        }
    }

    private File productsFile() {
        // The file name is fixed, so each export overwrites the previous file.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/products.csv");
    }

    private void saveProductsToFile() {
        // One line "name;price;volume" per product, encoded as windows-1251 like the clients' file.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(productsFile()), "windows-1251")) {
            // Writes the local Product list, not the server list shown on screen.
            for (Product product : products) {
                CSVUtils.writeLine(writer, Arrays.asList(product.getName(), product.getPrice(), product.getVolume()), ';');
            }
            Snackbar.make(rootView, R.string.products_were_saved_to_file, 3000).show();
        } catch (IOException e) {
            // On an IOException the success snackbar is skipped and the error is only printed.
            e.printStackTrace();
        }
    }

    private void readProductsFromFile() {
        if (!productsFile().exists()) {
            Snackbar.make(rootView, R.string.no_products_file, 3000).show();
            return;
        }
        // Imported rows are appended to what is already stored, so importing the same file twice
        // adds each row twice.
        List<Product> read = Paper.book(AccountManager.getDBname()).read("products", new ArrayList<>());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(productsFile()), "windows-1251"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // split drops trailing empty strings, so "Milk;10;" yields two fields and the line
                // is skipped. A line with an extra ';' in the name is skipped as well.
                String[] fields = line.split(";");
                if (fields.length == 3) {
                    read.add(new Product(fields[0], fields[1], fields[2]));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read error leaves storage unchanged, since nothing has been written yet.
            return;
        }
        Paper.book(AccountManager.getDBname()).write("products", read);
        // Read products have no server id (0): onResume sends them to the server, then lists them.
        recreate();
    }
}
