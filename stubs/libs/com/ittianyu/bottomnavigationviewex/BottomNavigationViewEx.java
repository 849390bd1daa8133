// Stand-in for the BottomNavigationViewEx library (not served): material's BottomNavigationView with the setters MainActivity calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Without animation the selected label keeps the size of the others. */
    public void enableAnimation(boolean enable) {
        if (enable) return;
        for (View item : items()) {
            TextView small = item.findViewById(com.google.android.material.R.id.smallLabel);
            TextView large = item.findViewById(com.google.android.material.R.id.largeLabel);
            large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
        }
    }

    /** Shifting mode shows only the selected item's label. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Icon size in dp (the icons are square: the larger side is used). */
    public void setIconSize(float width, float height) {
        setItemIconSize(dp2px(getContext(), Math.max(width, height)));
    }

    /** Top margin of every icon, in pixels. */
    public void setIconsMarginTop(int marginTop) {
        for (View item : items()) {
            View icon = item.findViewById(com.google.android.material.R.id.icon);
            ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).topMargin = marginTop;
            icon.requestLayout();
        }
    }

    /** Label size in sp, selected or not. */
    public void setTextSize(float sp) {
        for (View item : items()) {
            ((TextView) item.findViewById(com.google.android.material.R.id.smallLabel)).setTextSize(sp);
            ((TextView) item.findViewById(com.google.android.material.R.id.largeLabel)).setTextSize(sp);
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private View[] items() {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        View[] items = new View[menuView.getChildCount()];
        for (int i = 0; i < items.length; i++) items[i] = menuView.getChildAt(i);
        return items;
    }
}
