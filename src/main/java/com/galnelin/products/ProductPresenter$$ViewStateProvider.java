/*
 * Supplies a fresh ProductView$$State as the view state through which ProductPresenter's
 * getViewState calls reach the attached view.
 */
package com.galnelin.products;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProductView$$State();
    }
}
