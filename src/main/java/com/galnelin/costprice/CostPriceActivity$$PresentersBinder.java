/*
 * Wires CostPriceActivity's presenter field into Moxy. getPresenterFields returns one
 * PresenterField, registered under the tag "presenter". Its providePresenter creates a new
 * PaymentPresenter, and its bind casts whatever presenter Moxy hands back and stores it in
 * target.presenter.
 */
package com.galnelin.costprice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class CostPriceActivity$$PresentersBinder extends moxy.PresenterBinder<CostPriceActivity> {

	public class PresenterBinder extends PresenterField<CostPriceActivity> {
        @Override
        public void bind(CostPriceActivity target, MvpPresenter presenter) {
                // The cast holds because providePresenter only ever creates PaymentPresenter
                // instances for this field.
                target.presenter = (PaymentPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CostPriceActivity delegated) {
                return new PaymentPresenter();
        }

        public PresenterBinder() {
            super("presenter", null, PaymentPresenter.class);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<PresenterField<? super CostPriceActivity>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the activity declares.
        List<PresenterField<? super CostPriceActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
