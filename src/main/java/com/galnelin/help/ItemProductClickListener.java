package com.galnelin.help;

import com.galnelin.model.ProductPayment;

/**
 * Reports a tap on a product row, with its adapter position and item.
 */
public interface ItemProductClickListener {
    void onClick(int position, ProductPayment item);
}
