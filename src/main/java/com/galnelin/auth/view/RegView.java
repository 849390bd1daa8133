package com.galnelin.auth.view;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

/**
 * The registration screen. Messages and the success reach only a view attached at that moment.
 */
@Skip
public interface RegView extends MvpView {
    void showToast(String message);
    void successRegistration();
}
