package com.galnelin.help;

import com.galnelin.model.local.Purchase;

/**
 * Reports a tap on a shopping-list row; needRemove is true for the row's remove control.
 */
public interface PurchaseClickListener {
    void onClick(Purchase purchase, int adapterPosition, boolean needRemove);
}
