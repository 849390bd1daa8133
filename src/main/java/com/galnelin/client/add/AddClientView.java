/*
 * Callbacks from the presenter to the client form; @Skip drops calls while nothing listens.
 */
package com.galnelin.client.add;

import com.galnelin.model.client.Client;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface AddClientView extends MvpView {
    void showError(String error);
    void clientSaved(Client cl);
    void clientDeleted();
}
