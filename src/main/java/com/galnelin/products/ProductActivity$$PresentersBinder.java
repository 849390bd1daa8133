/*
 * Connects ProductActivity's presenter field to Moxy by declaring one presenter under the tag
 * "presenter". When Moxy has no stored instance, it creates a new ProductPresenter, and bind
 * assigns that instance into the activity's package-visible field.
 */
package com.galnelin.products;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ProductActivity$$PresentersBinder extends moxy.PresenterBinder<ProductActivity> {

	public class PresenterBinder extends PresenterField<ProductActivity> {
        @Override
        public void bind(ProductActivity target, MvpPresenter presenter) {
                // The cast holds because providePresenter only ever creates a ProductPresenter.
                target.presenter = (ProductPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductActivity delegated) {
                return new ProductPresenter();
        }

        public PresenterBinder() {
            super("presenter", null, ProductPresenter.class);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<PresenterField<? super ProductActivity>> getPresenterFields() {
        List<PresenterField<? super ProductActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
