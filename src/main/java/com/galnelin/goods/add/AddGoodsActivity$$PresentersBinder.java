/*
 * Supplies Moxy with the one presenter field of AddGoodsActivity, tagged "presenter". It creates
 * an AddGoodstActivityPresenter when Moxy asks for one, and it stores whatever presenter Moxy
 * hands back into the activity's presenter field.
 */
package com.galnelin.goods.add;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddGoodsActivity$$PresentersBinder extends moxy.PresenterBinder<AddGoodsActivity> {

    public class PresenterBinder extends PresenterField<AddGoodsActivity> {
        public PresenterBinder() {
            super("presenter", null, AddGoodstActivityPresenter.class);
        }

        @Override
        public void bind(AddGoodsActivity target, MvpPresenter presenter) {
            // The cast matches the class given to the constructor and the type that
            // providePresenter builds.
            target.presenter = (AddGoodstActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddGoodsActivity delegated) {
            return new AddGoodstActivityPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AddGoodsActivity>> getPresenterFields() {
        // There is exactly one presenter field, so the list is sized for one entry.
        List<PresenterField<? super AddGoodsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
