/*
 * Connects PasswordActivity to its presenter. getPresenterFields returns a single PresenterField,
 * registered with tag "presenter" and a null presenter id. Moxy uses it to get the presenter from
 * the activity's provideDetailsPresenter method, and then to write the presenter into the
 * activity's presenter field.
 */
package com.galnelin.settings;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PasswordActivity$$PresentersBinder extends moxy.PresenterBinder<PasswordActivity> {

    public class PresenterBinder extends PresenterField<PasswordActivity> {
        public PresenterBinder() {
            super(
                    "presenter",
                    null,
                    PasswordActivityPresenter.class
            );
        }

        @Override
        public void bind(PasswordActivity target, MvpPresenter presenter) {
            target.presenter = (PasswordActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PasswordActivity target) {
            // Creation is delegated to the activity's @ProvidePresenter method, which constructs a
            // new PasswordActivityPresenter.
            return target.provideDetailsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super PasswordActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super PasswordActivity>> presenters =
                new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
