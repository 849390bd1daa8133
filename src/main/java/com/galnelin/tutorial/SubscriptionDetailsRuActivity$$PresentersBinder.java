/*
 * Tells Moxy how to fill SubscriptionDetailsRuActivity's presenter field, through one
 * PresenterField that creates a SubscriptionDetailsPresenter and assigns it.
 */
package com.galnelin.tutorial;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class SubscriptionDetailsRuActivity$$PresentersBinder extends moxy.PresenterBinder<SubscriptionDetailsRuActivity>
{
    public class PresenterBinder extends PresenterField<SubscriptionDetailsRuActivity>
    {
        public PresenterBinder()
        {
            // Registers the field under the tag "presenter" with a null id, for
            // SubscriptionDetailsPresenter.
            super("presenter", null, SubscriptionDetailsPresenter.class);
        }

        @Override
        public void bind(SubscriptionDetailsRuActivity target, MvpPresenter presenter)
        {
            // The cast holds because providePresenter below creates only this type.
            target.presenter = (SubscriptionDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SubscriptionDetailsRuActivity delegate)
        {
            // Returns a new presenter with its own Retrofit client each time Moxy asks for one.
            return new SubscriptionDetailsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SubscriptionDetailsRuActivity>> getPresenterFields()
    {
        // Capacity 1 because exactly one presenter field is bound.
        List<PresenterField<? super SubscriptionDetailsRuActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
