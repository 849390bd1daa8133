/*
 * Tells Moxy how to supply RegNewAccountActivity's presenter, using a single entry tagged
 * "presenter" that creates an AccountAuthPresenter and assigns it.
 */
package com.galnelin.generalui.accounts;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class RegNewAccountActivity$$PresentersBinder extends moxy.PresenterBinder<RegNewAccountActivity> {

    public class PresenterBinder extends PresenterField<RegNewAccountActivity> {
        public PresenterBinder() {
            super("presenter", null, AccountAuthPresenter.class);
        }

        @Override
        public void bind(RegNewAccountActivity target, MvpPresenter presenter) {
            // Writes straight into the activity's package-private field, so that field cannot be
            // made private.
            target.presenter = (AccountAuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegNewAccountActivity delegated) {
            // Builds the presenter with its no-argument constructor.
            return new AccountAuthPresenter();
        }
    }

    @Override
    public List<PresenterField<? super RegNewAccountActivity>> getPresenterFields() {
        // Sized for the one field.
        List<PresenterField<? super RegNewAccountActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
