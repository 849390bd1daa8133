/*
 * Supplies Moxy with a fresh TutorialView view state for SubscriptionDetailsPresenter, so the
 * presenter's getViewState calls reach attached views.
 */
package com.galnelin.tutorial;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SubscriptionDetailsPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new com.galnelin.tutorial.TutorialView$$State();
    }
}
