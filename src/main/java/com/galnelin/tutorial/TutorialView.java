package com.galnelin.tutorial;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

/**
 * A screen that offers the subscriptions. Calls reach only a view attached at that moment.
 */
@Skip
public interface TutorialView extends MvpView {
    void subscribed(boolean isIssubscribe);
    void showError(String message);
}
