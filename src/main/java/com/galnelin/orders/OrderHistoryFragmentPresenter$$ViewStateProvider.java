package com.galnelin.orders;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies a new OrderHistoryView$$State each time one is requested.
 */
public class OrderHistoryFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
   @Override
   public MvpViewState<? extends MvpView> getViewState() {
      return new OrderHistoryView$$State();
   }
}
