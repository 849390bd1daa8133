/*
 * Returns a new SelectVkGroupsView$$State on each call; this is the object Moxy uses to route a
 * SelectVkGroupsPresenter's view commands.
 */
package com.galnelin.direct.accounts.connectvk.selectvkgroups;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SelectVkGroupsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectVkGroupsView$$State();
    }
}
