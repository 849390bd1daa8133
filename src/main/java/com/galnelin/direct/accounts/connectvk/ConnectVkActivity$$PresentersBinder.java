/*
 * Hands the activity its presenter: it reports one presenter field, and that field creates a
 * ConnectVkPresenter and stores it in the activity. The presenter framework calls
 * getPresenterFields to learn what to inject, then providePresenter to make the instance and bind
 * to assign it.
 */
package com.galnelin.direct.accounts.connectvk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ConnectVkActivity$$PresentersBinder extends moxy.PresenterBinder<com.galnelin.direct.accounts.connectvk.ConnectVkActivity> {

    public ConnectVkActivity$$PresentersBinder() {
        super();
    }

    @NonNull
    @Override
    public List<PresenterField<? super com.galnelin.direct.accounts.connectvk.ConnectVkActivity>> getPresenterFields() {
        // Sized for exactly one entry, because ConnectVkActivity declares a single injected
        // presenter.
        List<PresenterField<? super com.galnelin.direct.accounts.connectvk.ConnectVkActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }


    public class PresenterBinder extends PresenterField<com.galnelin.direct.accounts.connectvk.ConnectVkActivity> {

        public PresenterBinder() {
            super("presenter", null, ConnectVkPresenter.class);
        }

        @Override
        public void bind(@NonNull com.galnelin.direct.accounts.connectvk.ConnectVkActivity target, @NonNull MvpPresenter presenter) {
            // The presenter arrives typed as a plain MvpPresenter, so it is cast. Any other
            // presenter type would throw ClassCastException here.
            target.presenter = (ConnectVkPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull com.galnelin.direct.accounts.connectvk.ConnectVkActivity delegated) {
            // Takes no arguments from the activity, so each presenter sets up its own HTTP client.
            return new ConnectVkPresenter();
        }
    }

}
