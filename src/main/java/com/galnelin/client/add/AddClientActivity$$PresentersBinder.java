/*
 * Tells Moxy how to fill the activity's @InjectPresenter field. getPresenterFields returns a
 * single entry. That entry's bind method writes a presenter into the activity's presenter field,
 * and its providePresenter method builds a fresh AddClientPresenter with the no-argument
 * constructor.
 */
package com.galnelin.client.add;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddClientActivity$$PresentersBinder extends moxy.PresenterBinder<AddClientActivity> {

    @Override
    public List<PresenterField<? super AddClientActivity>> getPresenterFields() {
        List<PresenterField<? super AddClientActivity>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<AddClientActivity> {
        public PresenterBinder() {
            // Gives the field name "presenter" and the class of the presenter that Moxy creates
            // and keeps for it.
            super(
                "presenter",
                null,
                AddClientPresenter.class);
        }

        @Override
        public void bind(AddClientActivity target, MvpPresenter presenter) {
            target.presenter = (AddClientPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddClientActivity delegated) {
            return new AddClientPresenter();
        }
    }

}
