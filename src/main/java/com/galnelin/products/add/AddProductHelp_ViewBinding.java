/*
 * Connects AddProductHelp to its layout: the constructor looks up nine text views by id and writes
 * them into the activity's fields, and wires the back button to onBack. unbind reverses this, so
 * the activity holds no view references and the button no longer calls into it. unbind may succeed
 * only once per binding.
 */
package com.galnelin.products.add;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;

public class AddProductHelp_ViewBinding implements Unbinder {
    private AddProductHelp target;

    private View backView;

    public AddProductHelp_ViewBinding(AddProductHelp target) {
        // With no source view given, lookups search the activity's whole window, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AddProductHelp_ViewBinding(final AddProductHelp target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails here instead of
        // leaving a null field.
        target.first = Utils.findRequiredViewAsType(source, R.id.txt_first, "field 'first'", TextView.class);
        target.second = Utils.findRequiredViewAsType(source, R.id.txt_sec, "field 'second'", TextView.class);
        target.third = Utils.findRequiredViewAsType(source, R.id.txt_thir, "field 'third'", TextView.class);
        target.fourth = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'fourth'", TextView.class);
        target.five = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'five'", TextView.class);
        target.six = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'six'", TextView.class);
        target.seven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'seven'", TextView.class);
        target.eight = Utils.findRequiredViewAsType(source, R.id.txt_eight, "field 'eight'", TextView.class);
        target.nine = Utils.findRequiredViewAsType(source, R.id.txt_nine, "field 'nine'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
        // calls onBack once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        AddProductHelp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.first = null;
        target.second = null;
        target.third = null;
        target.fourth = null;
        target.five = null;
        target.six = null;
        target.seven = null;
        target.eight = null;
        target.nine = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
