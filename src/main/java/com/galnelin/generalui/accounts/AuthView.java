/*
 * Lets the auth presenter accept entry, or show an error as text or a resource id.
 */
package com.galnelin.generalui.accounts;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface AuthView extends MvpView {
    void showError(int id);
    void acceptEnter();
    void showError(String message);
}
