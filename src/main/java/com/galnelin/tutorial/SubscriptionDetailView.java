/*
 * Two view callbacks for the detail screen: a subscribed flag and an error message.
 */
package com.galnelin.tutorial;

import moxy.MvpView;

public interface SubscriptionDetailView extends MvpView {

    void subscribed(boolean isIssubscribe);

    void showError(String message);
}
