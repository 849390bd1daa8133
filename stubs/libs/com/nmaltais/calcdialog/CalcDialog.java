// Stand-in for the CalcDialog library (not served here): a dialog calculator with + − × ÷, evaluated left to right.
package com.nmaltais.calcdialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.math.BigDecimal;

/**
 * The library's dialog hands the entered value to its host through a callback. This stub has no
 * such path: its result stays on its own display.
 */
public class CalcDialog extends DialogFragment {

    private static final String[] KEYS = {"7", "8", "9", "÷", "4", "5", "6", "×", "1", "2", "3", "−", "0", ".", "=", "+"};

    private TextView display;
    private final StringBuilder entry = new StringBuilder();
    private BigDecimal result;
    private String pendingOp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        display = new TextView(getContext());
        display.setTextSize(32);
        display.setGravity(Gravity.END);
        display.setText("0");
        root.addView(display);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(4);
        for (String key : KEYS) {
            Button button = new Button(getContext());
            button.setText(key);
            button.setOnClickListener(v -> onKey(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(button, params);
        }
        root.addView(grid);
        Button clear = new Button(getContext());
        clear.setText("C");
        clear.setOnClickListener(v -> {
            entry.setLength(0);
            result = null;
            pendingOp = null;
            display.setText("0");
        });
        root.addView(clear);
        return root;
    }

    private void onKey(String key) {
        if (key.matches("[0-9.]")) {
            if (key.equals(".") && entry.indexOf(".") >= 0) return;
            entry.append(key);
            display.setText(entry);
            return;
        }
        if (!apply()) return;
        pendingOp = key.equals("=") ? null : key;
        if (result != null) display.setText(result.stripTrailingZeros().toPlainString());
    }

    /** Folds the typed number into the result; false after a division by zero. */
    private boolean apply() {
        if (entry.length() == 0 || entry.toString().equals(".")) return true;
        BigDecimal value = new BigDecimal(entry.toString());
        entry.setLength(0);
        if (result == null || pendingOp == null) {
            result = value;
        } else if (pendingOp.equals("+")) {
            result = result.add(value);
        } else if (pendingOp.equals("−")) {
            result = result.subtract(value);
        } else if (pendingOp.equals("×")) {
            result = result.multiply(value);
        } else if (value.signum() == 0) {
            result = null;
            pendingOp = null;
            display.setText("∞");
            return false;
        } else {
            result = result.divide(value, 10, BigDecimal.ROUND_HALF_UP);
        }
        return true;
    }
}
