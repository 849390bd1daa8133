/*
 * Two view calls, both under the skip strategy set by @Skip.
 */
package com.galnelin.subscription;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface SubscriptionView extends MvpView{
    void subscribed(boolean isIssubscribe);
    void showError(String message);
}
