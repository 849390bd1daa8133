/*
 * Connects EmployerActivity to its presenter. getPresenterFields returns a single PresenterField,
 * registered with tag "presenter" and a null presenter id. Moxy uses it to get the presenter from
 * the activity's provideDetailsPresenter method, and then to write the presenter into the
 * activity's presenter field.
 */
package com.galnelin.settings.employer;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class EmployerActivity$$PresentersBinder extends moxy.PresenterBinder<EmployerActivity> {

    public class PresenterBinder extends PresenterField<EmployerActivity> {
        public PresenterBinder() {
            super(
                    "presenter",
                    null,
                    EmployerPresenter.class
            );
        }

        @Override
        public void bind(EmployerActivity target, MvpPresenter presenter) {
            target.presenter = (EmployerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EmployerActivity target) {
            // Creation is delegated to the activity's @ProvidePresenter method, which constructs a
            // new EmployerPresenter.
            return target.provideDetailsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super EmployerActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super EmployerActivity>> presenters =
                new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
