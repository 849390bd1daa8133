/*
 * Supplies ClientsPresenter with a new ClientView$$State, through which all of its view calls
 * pass.
 */
package com.galnelin.client;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ClientsPresenter$$ViewStateProvider extends moxy.ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.galnelin.client.ClientView$$State();
    }
}
