/*
 * Callbacks from the presenter to the screen; @Skip means that calls made while no view is
 * attached are lost.
 */
package com.galnelin.goods.add;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
interface AddGoodsView extends MvpView {
    void addedProduct();

    void showError(String err);
}
