/*
 * Tells Moxy how to fill AccountListActivity's @InjectPresenter field. The single PresenterField
 * creates a new AccountListPresenter and then assigns it to the activity's presenter field.
 */
package com.galnelin.direct.accounts;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AccountListActivity$$PresentersBinder extends moxy.PresenterBinder<AccountListActivity> {
    @Override
    public List<PresenterField<? super AccountListActivity>> getPresenterFields() {
        List<PresenterField<? super AccountListActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<AccountListActivity> {
        public PresenterBinder() {
            super("presenter", null, AccountListPresenter.class);
        }

        @Override
        public void bind(AccountListActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns an
            // AccountListPresenter, and the direct assignment works only because the field is
            // package-private in the same package.
            target.presenter = (AccountListPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountListActivity delegated) {
            return new AccountListPresenter();
        }
    }
}
