/*
 * Screen contract for the client list: show a list, or show an error as text or as a string
 * resource id.
 */
package com.galnelin.client;

import com.galnelin.model.client.Client;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ClientView extends MvpView {
    void showError(String message);
    void showClients(List<Client> list);
    void showError(int resourseID);
}
