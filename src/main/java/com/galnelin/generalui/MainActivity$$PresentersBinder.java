/*
 * Tells Moxy how to fill MainActivity's presenter field. getPresenterFields returns a one-element
 * list. Its single entry creates a new MainPresenter when one is needed, and bind casts whatever
 * presenter it receives to MainPresenter before assigning it to target.presenter.
 */
package com.galnelin.generalui;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MainActivity$$PresentersBinder extends moxy.PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<? super MainActivity>> getPresenterFields() {
        List<PresenterField<? super MainActivity>> list = new ArrayList<>(1);

        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<MainActivity> {

        public PresenterBinder() {
            super("presenter", null, MainPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegated) {
            return new MainPresenter();
        }
    }
}
