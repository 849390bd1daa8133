/*
 * Declares the seven screen actions the main presenter can drive. The @Skip alias gives every
 * method SkipStrategy, which each command in the view-state class mirrors.
 */
package com.galnelin.generalui;

import com.galnelin.model.UserData;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface MainView  extends MvpView {
    void showOrderFragment(UserData userData,boolean billingError);
    void checkGoogle();
    void showError(String message);
    void updateSubscrition();
    void connectChat(String jwtToken);
    void showEmployerList(List<UserData> employees);
    void showEndSubscribtion(boolean endSubscribe);
}
