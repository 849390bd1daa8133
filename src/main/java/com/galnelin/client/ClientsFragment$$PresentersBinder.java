/*
 * Tells Moxy that ClientsFragment has one presenter field, whose entry creates a new
 * ClientsPresenter and assigns it to the fragment's presenter field.
 */
package com.galnelin.client;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ClientsFragment$$PresentersBinder extends moxy.PresenterBinder<ClientsFragment> {
    public List<PresenterField<? super ClientsFragment>> getPresenterFields() {
        ArrayList fields = new ArrayList(1);
        fields.add(new ClientsFragment$$PresentersBinder.PresenterBinder());
        return fields;
    }

    public class PresenterBinder extends PresenterField<ClientsFragment> {
        public PresenterBinder() {
            // Passes the field name "presenter", no tag (null) and the presenter class, matching
            // the single @InjectPresenter field.
            super("presenter", null, ClientsPresenter.class);
        }

        public void bind(ClientsFragment delegated, MvpPresenter presenter) {
            delegated.presenter = (ClientsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ClientsFragment delegated) {
            return new ClientsPresenter();
        }
    }
}
