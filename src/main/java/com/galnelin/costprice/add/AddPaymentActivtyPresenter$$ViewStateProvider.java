/*
 * Gives Moxy a new AddPaymentView$$State on each call, which then serves as the presenter's view
 * state.
 */
package com.galnelin.costprice.add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddPaymentActivtyPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new AddPaymentView$$State();
	}
}
