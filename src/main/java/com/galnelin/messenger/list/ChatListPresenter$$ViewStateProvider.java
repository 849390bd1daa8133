/*
 * Supplies the presenter's view state: each getViewState call returns a new ChatListView$$State
 * that relays commands to attached views.
 */
package com.galnelin.messenger.list;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChatListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Можно установить настраиваемый MvpViewState
        return new ChatListView$$State();
    }
}
