/*
 * Declares the one presenter field of AuthFragment to Moxy. When the fragment is created, Moxy's
 * delegate reads getPresenterFields. It calls providePresenter only when its store holds no
 * presenter for the field. It then hands the presenter, whether new or kept, to bind, which writes
 * it into AuthFragment.presenter.
 */
package com.galnelin.auth.fragment;

import com.galnelin.auth.presenter.AuthFPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AuthFragment$$PresentersBinder extends moxy.PresenterBinder<AuthFragment> {

    public class PresenterBinder extends PresenterField<AuthFragment> {
        public PresenterBinder() {
            super("presenter", null, AuthFPresenter.class);
        }

        @Override
        public void bind(AuthFragment target, MvpPresenter presenter) {
            target.presenter = (AuthFPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthFragment delegated) {
            return new AuthFPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AuthFragment>> getPresenterFields() {
        List<PresenterField<? super AuthFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
