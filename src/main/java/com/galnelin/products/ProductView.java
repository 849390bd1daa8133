/*
 * Declares the three calls a view showing products receives; @Skip puts every one of them under
 * the skip strategy.
 */
package com.galnelin.products;

import com.galnelin.model.ProductPayment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ProductView extends MvpView {

    void showProducts(List<ProductPayment> products);

    void updateProgressCount(int speedCount);

    void showError(String s);
}
