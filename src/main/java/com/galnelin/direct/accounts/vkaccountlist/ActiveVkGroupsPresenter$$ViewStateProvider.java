/*
 * Supplies the MVP library with a new ActiveVkGroupsView$$State, which relays
 * ActiveVkGroupsPresenter's view calls to attached screens.
 */
package com.galnelin.direct.accounts.vkaccountlist;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ActiveVkGroupsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ActiveVkGroupsView$$State();
    }
}
