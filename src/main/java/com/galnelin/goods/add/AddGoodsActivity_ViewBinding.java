/*
 * Connects AddGoodsActivity to its layout and undoes that connection. The constructor finds each
 * required view by id and stores it into the activity's fields. For the remove card, the done
 * image and the back image, it also keeps the view and attaches a listener that calls
 * removeProduct, addProduct or onBack. unbind nulls the activity's view fields and detaches those
 * three listeners; a second call throws.
 */
package com.galnelin.goods.add;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnelin.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    private AddGoodsActivity target;

    /**
     * The three views with click listeners are kept here, so that unbind can detach their
     * listeners.
     */
    private View view7f0901e6;

    private View view7f0901e4;

    private View view7f0902ec;

    public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // type; the quoted text names the field in that error.
        target.productNameLayout = Utils.findRequiredViewAsType(source, R.id.textLayout_name,
                "field 'productNameLayout'", TextInputLayout.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.textLayout_price,
                "field 'priceLayout'", TextInputLayout.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'productName'",
                TextInputEditText.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'productPrice'",
                TextInputEditText.class);
        target.costPrice = Utils.findRequiredViewAsType(source, R.id.edtCostPrice, "field 'costPrice'",
                TextInputEditText.class);
        target.quantity = Utils.findRequiredViewAsType(source, R.id.editQuantity, "field 'quantity'",
                TextInputEditText.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'description'",
                TextInputEditText.class);
        target.articul1 = Utils.findRequiredViewAsType(source, R.id.editArticul1, "field 'articul1'",
                TextInputEditText.class);
        target.articul2 = Utils.findRequiredViewAsType(source, R.id.editArticul2, "field 'articul2'",
                TextInputEditText.class);
        target.description2 = Utils.findRequiredViewAsType(source, R.id.editDescription2, "field 'description2'",
                TextInputEditText.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",
                TextView.class);
        // The remove card is both a field and a click target, so it is found once, then cast for
        // the field and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.removeProduct, "field 'removeProduct' and method 'removeProduct'");
        target.removeProduct = Utils.castView(view, R.id.removeProduct, "field 'removeProduct'",
                CardView.class);
        view7f0902ec = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous click has
        // been handled, so a double tap does not send two delete requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.removeProduct();
            }
        });
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'",
                ConstraintLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
                ProgressBar.class);
        // The done image has no field of its own; it is looked up only to carry the addProduct
        // click.
        view = Utils.findRequiredView(source, R.id.imageView_done, "method 'addProduct'");
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View p0) {
                target.addProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onBack'");
        view7f0901e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable because the field is cleared before the views
        // are nulled.
        AddGoodsActivity target = this.target;
        // The bindings can be undone only once; a repeat call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.productNameLayout = null;
            target.priceLayout = null;
            target.productName = null;
            target.productPrice = null;
            target.costPrice = null;
            target.quantity = null;
            target.description = null;
            target.articul1 = null;
            target.articul2 = null;
            target.description2 = null;
            target.toolbarTitle = null;
            target.removeProduct = null;
            target.rootView = null;
            target.progressBar = null;

            // Removing the listeners drops their references to the activity.
            this.view7f0902ec.setOnClickListener(null);
            this.view7f0902ec = null;
            this.view7f0901e6.setOnClickListener(null);
            this.view7f0901e6 = null;
            this.view7f0901e4.setOnClickListener(null);
            this.view7f0901e4 = null;
        }
    }
}
