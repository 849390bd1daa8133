/*
 * The calls the employer presenter makes on its screen: a list to show, which may be empty, or an
 * error message. @Skip means none of them are kept for views that attach later.
 */
package com.galnelin.settings.employer;

import com.galnelin.model.UserData;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface EmployerView extends MvpView {
    void showEmployerList(List<UserData> employers);
    void showError(String message);
}
