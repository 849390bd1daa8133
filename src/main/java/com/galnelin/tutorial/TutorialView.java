package com.galnelin.tutorial;

import com.galnelin.subscription.SubscriptionView;

/**
 * A screen that offers the subscriptions: the same commands as SubscriptionView. Calls reach only a
 * view attached at that moment.
 */
public interface TutorialView extends SubscriptionView {
}
