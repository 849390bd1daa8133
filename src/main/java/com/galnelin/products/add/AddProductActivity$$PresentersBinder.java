/*
 * Tells Moxy how to fill the presenter field of AddProductActivity. getPresenterFields returns a
 * single PresenterField. Moxy asks that field for a new AddProductActivityPresenter through
 * providePresenter, then passes the presenter to bind, which casts it and stores it in
 * target.presenter.
 */
package com.galnelin.products.add;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddProductActivity$$PresentersBinder extends moxy.PresenterBinder<AddProductActivity> {
    public AddProductActivity$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super AddProductActivity>> getPresenterFields() {
        List<PresenterField<? super AddProductActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<AddProductActivity> {
        public PresenterBinder() {
            // Passes the tag "presenter", no presenter id, and the class that the field holds.
            super("presenter", null, AddProductActivityPresenter.class);
        }

        @Override
        public void bind(AddProductActivity target, MvpPresenter presenter) {
            target.presenter = (AddProductActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddProductActivity delegated) {
            return new AddProductActivityPresenter();
        }
    }
}
