/*
 * Tells Moxy how to create and inject the activity's one presenter. getPresenterFields returns a
 * single field binder. That binder obtains the presenter from the activity's
 * provideNotepadPresenter and assigns it to the activity's presenter field.
 */
package com.galnelin.notepad;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class NotePadActivity$$PresentersBinder extends moxy.PresenterBinder<NotePadActivity> {

    @Override
    public List<PresenterField<? super NotePadActivity>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field.
        List<PresenterField<? super NotePadActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }


    public class PresenterBinder extends PresenterField<NotePadActivity> {
        public PresenterBinder() {
            // Registered under the tag "presenter", with NotePadActivityPresenter as the presenter
            // type.
            super("presenter", null, NotePadActivityPresenter.class);
        }

        @Override
        public void bind(NotePadActivity target, MvpPresenter presenter) {
            // The cast relies on providePresenter having returned a NotePadActivityPresenter.
            target.presenter = (NotePadActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotePadActivity delegated) {
            return delegated.provideNotepadPresenter();
        }
    }
}
