/*
 * Tells Moxy which presenter CreateOrderActivity holds. There is one entry, named "presenter".
 * Moxy gets its instance from providePresenter, which calls the activity's
 * provideDetailsPresenter, and then bind stores that instance in the activity's presenter field.
 */
package com.galnelin.orders;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class CreateOrderActivity$$PresentersBinder extends moxy.PresenterBinder<CreateOrderActivity> {

    @Override
    public List<PresenterField<? super CreateOrderActivity>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field that is added.
        List<PresenterField<? super CreateOrderActivity>> list = new ArrayList<>(1);

        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<CreateOrderActivity> {
        public PresenterBinder() {
            super("presenter", null, CreateOrderActivityPresenter.class);
        }

        @Override
        public void bind(@NonNull CreateOrderActivity target, @NonNull MvpPresenter presenter) {
            // bind receives the raw MvpPresenter type, so it is cast back. The cast holds because
            // providePresenter hands out a CreateOrderActivityPresenter.
            target.presenter = (CreateOrderActivityPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(@NonNull CreateOrderActivity target) {
            return target.provideDetailsPresenter();
        }
    }
}
