/*
 * Calls the presenter makes on the VK connect screen, all marked @Skip.
 */
package com.galnelin.direct.accounts.connectvk;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ConnectVkView extends MvpView {
    void onCodeSended();
    void showError(int code);
    void showError(String errText);

}
