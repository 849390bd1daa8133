/*
 * Tells Moxy how to fill TutorialActivity's presenter field. Its single PresenterField creates a
 * SubscriptionDetailsPresenter when asked and casts the one it is given into the activity's field.
 */
package com.galnelin.tutorial;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class TutorialActivity$$PresentersBinder extends moxy.PresenterBinder<TutorialActivity> {

    public class PresenterBinder extends PresenterField<TutorialActivity> {
        public PresenterBinder() {
            super("presenter", null, SubscriptionDetailsPresenter.class);
        }

        @Override
        public void bind(TutorialActivity target, MvpPresenter presenter) {
            // Writes the activity's package-private field directly, which works because this
            // binder is in the same package.
            target.presenter = (SubscriptionDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TutorialActivity delegated) {
            // Moxy calls this when it has no presenter stored for the field yet.
            return new SubscriptionDetailsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super TutorialActivity>> getPresenterFields() {
        // Sized for the single presenter field of this activity.
        List<PresenterField<? super TutorialActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
