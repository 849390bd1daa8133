/*
 * Supplies the Moxy view-state object for CreateOrderActivityPresenter, returning a fresh
 * CreateOrderView$$State on each getViewState call.
 */
package com.galnelin.orders;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreateOrderActivityPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new CreateOrderView$$State();
   }
}
