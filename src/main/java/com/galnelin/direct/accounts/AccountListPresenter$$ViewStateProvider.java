/*
 * Gives Moxy a new AccountListView$$State instance to use as AccountListPresenter's view state.
 */
package com.galnelin.direct.accounts;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AccountListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountListView$$State();
    }
}
