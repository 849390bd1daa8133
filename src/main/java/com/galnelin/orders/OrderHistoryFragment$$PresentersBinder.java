/*
 * Supplies the fragment's one presenter to Moxy. getPresenterFields returns a single field
 * descriptor: providePresenter asks the fragment's provideDetailsPresenter for an instance, and
 * bind stores the instance in the fragment's presenter field.
 */
package com.galnelin.orders;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

//<editor-fold desc="Generated code">
public class OrderHistoryFragment$$PresentersBinder extends moxy.PresenterBinder<OrderHistoryFragment> {

    @Override
    public List<PresenterField<? super OrderHistoryFragment>> getPresenterFields() {
        List<PresenterField<? super OrderHistoryFragment>> fields = new ArrayList<>(1);

    fields.add(new PresenterBinder());
        return fields;
    }



    public class PresenterBinder extends PresenterField<OrderHistoryFragment> {

        public PresenterBinder() {
            super(
                    "presenter",
                    null,
                    OrderHistoryFragmentPresenter.class
            );
        }

        @Override
        public void bind(OrderHistoryFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns an
            // OrderHistoryFragmentPresenter.
            target.presenter = (OrderHistoryFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OrderHistoryFragment delegated) {
            return delegated.provideDetailsPresenter();
        }
    }
}
//</editor-fold>
