/*
 * Callbacks the presenter sends to the connect screen; @Skip gives both the skip strategy, so
 * neither is replayed to a reattached view.
 */
package com.galnelin.direct.accounts.connect;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ConnectView extends MvpView {

    void onConnected();
    void onError(String message);

}
