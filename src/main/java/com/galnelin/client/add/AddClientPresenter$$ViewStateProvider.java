/*
 * Gives Moxy the view state object that relays AddClientPresenter's calls to its views.
 */
package com.galnelin.client.add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddClientPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddClientView$$State();
    }
}
