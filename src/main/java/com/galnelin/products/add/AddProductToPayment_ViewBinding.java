/*
 * Connects AddProductToPayment to its layout: four views are looked up by id into the activity's
 * fields. The close icon is found once and serves both as the clear field and as the target of a
 * debounced click that calls onClearCLicked. unbind nulls the fields and removes the listener, and
 * it fails if called a second time.
 */
package com.galnelin.products.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class AddProductToPayment_ViewBinding implements Unbinder {
    private AddProductToPayment target;

    private View closeView;

    public AddProductToPayment_ViewBinding(AddProductToPayment target) {
        // With no source given, lookups search the activity's decor view, so the content view must
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AddProductToPayment_ViewBinding(final AddProductToPayment target, View source) {
        this.target = target;

        target.noData = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_data, "field 'noData'", LinearLayout.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.list_products, "field 'productList'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);

        closeView = Utils.findRequiredView(source, R.id.close, "field 'clear' and method 'onClearCLicked'");
        // castView checks that the view already found is an ImageView, so the field and the click
        // target are the same object.
        target.clear = Utils.castView(closeView, R.id.close, "field 'clear'", ImageView.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearCLicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddProductToPayment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the exception above
        // instead of nulling the fields twice.
        this.target = null;

        target.noData = null;
        target.productList = null;
        target.rootView = null;
        target.searchEditText = null;
        target.clear = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
