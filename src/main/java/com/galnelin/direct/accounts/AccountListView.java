/*
 * Callbacks from AccountListPresenter to the activity; @Skip drops any call made while no view is
 * attached.
 */
package com.galnelin.direct.accounts;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface AccountListView extends MvpView {
    void onVkConfirmed(boolean authorized);
    void showError(String error);
    void showError(int stringId);
}
