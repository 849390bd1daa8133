/*
 * Gives Moxy the AddGoodsView$$State instance that the presenter receives from getViewState.
 */
package com.galnelin.goods.add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddGoodstActivityPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddGoodsView$$State();
    }
}
