/*
 * Calls the presenter makes on the VK group list screen; @Skip means none is kept for screens that
 * attach later.
 */
package com.galnelin.direct.accounts.vkaccountlist;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ActiveVkGroupsView extends MvpView {
    void groupDeleted(int id, boolean deletedAll);
    void showError(String error);
    void showError(int stringId);
}
