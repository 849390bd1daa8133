/*
 * Supplies Moxy with a new PaymentView$$State each time it asks for the view state behind the
 * payment presenter.
 */
package com.galnelin.costprice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PaymentPresenter$$ViewStateProvider extends ViewStateProvider
{
  @Override
  public MvpViewState<? extends MvpView> getViewState()
  {
    return new PaymentView$$State();
  }
}
