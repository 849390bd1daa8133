/*
 * Binds SubscriptionDetailsRuActivity's thirteen view fields with ButterKnife. It looks each one
 * up by id in a source view and assigns it to the activity. unbind later sets all of them back to
 * null, and it can succeed only once.
 */
package com.galnelin.tutorial;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelin.R;

public class SubscriptionDetailsRuActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as already cleared.
     */
    private SubscriptionDetailsRuActivity target;

    @UiThread
    public SubscriptionDetailsRuActivity_ViewBinding(SubscriptionDetailsRuActivity target) {
        // The window's decor view is the root that contains the layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionDetailsRuActivity_ViewBinding(SubscriptionDetailsRuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type, so a layout change that drops a view fails here at bind time.
        target.subscribeType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'subscribeType'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
        target.oneMonth = Utils.findRequiredViewAsType(source, R.id.oneMonth, "field 'oneMonth'", AppCompatButton.class);
        target.oneMonthText = Utils.findRequiredViewAsType(source, R.id.oneMonthText, "field 'oneMonthText'", TextView.class);
        target.threeMonth = Utils.findRequiredViewAsType(source, R.id.threeMonth, "field 'threeMonth'", AppCompatButton.class);
        target.threeMonthText = Utils.findRequiredViewAsType(source, R.id.threeMonthText, "field 'threeMonthText'", TextView.class);
        target.sixMonth = Utils.findRequiredViewAsType(source, R.id.sixMonth, "field 'sixMonth'", AppCompatButton.class);
        target.sixMonthText = Utils.findRequiredViewAsType(source, R.id.sixMonthText, "field 'sixMonthText'", TextView.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", AppCompatButton.class);
        target.roleLayout = Utils.findRequiredViewAsType(source, R.id.role_view, "field 'roleLayout'", RelativeLayout.class);
        target.add_orders_view = Utils.findRequiredViewAsType(source, R.id.add_orders_view, "field 'add_orders_view'", RelativeLayout.class);
        target.yearText = Utils.findRequiredViewAsType(source, R.id.yearText, "field 'yearText'", TextView.class);
        target.singleUserWarn = Utils.findRequiredViewAsType(source, R.id.singleUserWarn, "field 'singleUserWarn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionDetailsRuActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so this binding no longer holds the
        // activity.
        this.target = null;

        target.subscribeType = null;
        target.close = null;
        target.oneMonth = null;
        target.oneMonthText = null;
        target.threeMonth = null;
        target.threeMonthText = null;
        target.sixMonth = null;
        target.sixMonthText = null;
        target.year = null;
        target.roleLayout = null;
        target.add_orders_view = null;
        target.yearText = null;
        target.singleUserWarn = null;
    }
}
