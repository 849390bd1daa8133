/*
 * The calls the password presenter makes on its screen. @Skip means none of them are kept for
 * views that attach later.
 */
package com.galnelin.settings;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface PasswordView extends MvpView {
    void success();
    void showError(String message);
}
