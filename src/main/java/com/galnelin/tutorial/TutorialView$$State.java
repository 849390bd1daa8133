package com.galnelin.tutorial;

import com.galnelin.subscription.SubscriptionView$$State;

/**
 * Passes TutorialView calls to the attached views, as SubscriptionView$$State does.
 */
public class TutorialView$$State extends SubscriptionView$$State implements TutorialView {
}
