/*
 * Callbacks from the presenter to the screen; @Skip drops any call made while no view is attached.
 */
package com.galnelin.direct.accounts.connectvk.selectvkgroups;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface SelectVkGroupsView extends MvpView {
    void onCodeSended();

    void showError(int idError);

    void showError(String error);
}
