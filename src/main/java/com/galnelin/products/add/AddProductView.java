/*
 * Declares the two view callbacks, and @Skip keeps either call from being replayed to views that
 * attach later.
 */
package com.galnelin.products.add;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
interface AddProductView extends MvpView {
    void addedProduct();

    void showError(String error);
}
