/*
 * Tells Moxy how to fill the activity's presenter field, using one field entry that creates an
 * AccountAuthPresenter and assigns it.
 */
package com.galnelin.generalui.accounts;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class LoginNewAccountActivity$$PresentersBinder extends moxy.PresenterBinder<LoginNewAccountActivity> {

    public class PresenterBinder extends PresenterField<LoginNewAccountActivity> {
        public PresenterBinder() {
            super("presenter", null, AccountAuthPresenter.class);
        }

        @Override
        public void bind(LoginNewAccountActivity target, MvpPresenter presenter) {
            // Casts the presenter Moxy hands over into the @InjectPresenter field, which must not
            // be private for this assignment to compile.
            target.presenter = (AccountAuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginNewAccountActivity delegated) {
            return new AccountAuthPresenter();
        }
    }

    @Override
    public List<PresenterField<? super LoginNewAccountActivity>> getPresenterFields() {
        // Capacity 1 matches the single field.
        List<PresenterField<? super LoginNewAccountActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
