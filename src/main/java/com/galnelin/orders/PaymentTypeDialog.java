/*
 * Bottom sheet with two payment choices that reports the pick as an int code to a listener and
 * then closes. Cash sends 2, cashless sends 1, and cancel closes without reporting. The listener
 * is kept in a plain field set by newInstance rather than in the fragment arguments, so both click
 * handlers check it for null before calling.
 */
package com.galnelin.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnelin.R;
import com.galnelin.help.ItemClickListener;

public class PaymentTypeDialog extends BottomSheetDialogFragment {
    @BindView(R.id.cash)
    FrameLayout cash;
    @BindView(R.id.cashless)
    FrameLayout cashless;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Callers should pass a non-null listener; if it is absent (for example after recreation), a tap only closes the sheet.
     */
    public static PaymentTypeDialog newInstance(ItemClickListener itemClickListener) {
        PaymentTypeDialog paymentTypeDialog = new PaymentTypeDialog();
        paymentTypeDialog.setOnItemClickListener(itemClickListener);
        return paymentTypeDialog;
    }


    /**
     * Null until setOnItemClickListener runs; read only by the click handlers in onCreateView.
     */
    private ItemClickListener onItemClickListener;

    public ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the transparent theme is in place before the dialog itself is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_payment, container,
                false);
        // Must run before the listeners below are attached, since the bound fields are null until
        // then.
        ButterKnife.bind(this, v);
        cancel.setOnClickListener(view -> dismiss());
        cash.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(2);
            }
            // The sheet closes whether or not a listener received the code.
            dismiss();
        });
        cashless.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(1);
            }
            dismiss();
        });
        return v;
    }
}
