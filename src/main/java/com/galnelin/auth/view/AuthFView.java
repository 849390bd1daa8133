package com.galnelin.auth.view;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

/**
 * The login screen. Errors and acceptEnter reach only a view attached at that moment.
 */
@Skip
public interface AuthFView extends MvpView {
    void showError(int id);
    void showError(String message);
    void acceptEnter();
}
