/*
 * Gives Moxy a new AddProductView$$State for the presenter; getViewState() later returns that
 * object.
 */
package com.galnelin.products.add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddProductActivityPresenter$$ViewStateProvider extends ViewStateProvider {
    public AddProductActivityPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.galnelin.products.add.AddProductView$$State();
    }
}
