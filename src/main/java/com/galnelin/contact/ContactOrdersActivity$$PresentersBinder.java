/*
 * Tells Moxy how to fill the activity's presenter field: getPresenterFields returns one field
 * descriptor, whose providePresenter asks the activity's provideContactOrdersPresenter for an
 * instance and whose bind stores the instance Moxy hands back into the field.
 */
package com.galnelin.contact;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class ContactOrdersActivity$$PresentersBinder extends moxy.PresenterBinder<ContactOrdersActivity> {

    @Override
    public List<moxy.presenter.PresenterField<? super ContactOrdersActivity>> getPresenterFields() {
        List<moxy.presenter.PresenterField<? super ContactOrdersActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());

        return list;
    }

    public class PresenterBinder extends moxy.presenter.PresenterField<ContactOrdersActivity> {
        public PresenterBinder() {
            // The string matches the activity's field name, and the class argument is the
            // presenter type that bind casts to.
            super("presenter", null, ContactOrdersPresenter.class);
        }

        @Override
        public void bind(ContactOrdersActivity target, MvpPresenter presenter) {
            target.presenter = (ContactOrdersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ContactOrdersActivity delegated) {
            return delegated.provideContactOrdersPresenter();
        }
    }

}
