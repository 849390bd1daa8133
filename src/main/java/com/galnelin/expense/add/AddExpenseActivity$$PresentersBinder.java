/*
 * Tells Moxy how to fill the activity's presenter field: getPresenterFields returns one
 * PresenterField, which creates an AddExpensePresenter and assigns it to the activity.
 */
package com.galnelin.expense.add;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddExpenseActivity$$PresentersBinder extends moxy.PresenterBinder<AddExpenseActivity> {

    public class PresenterBinder extends PresenterField<AddExpenseActivity> {
        public PresenterBinder() {
            super("presenter", null, AddExpensePresenter.class);
        }

        @Override
        public void bind(AddExpenseActivity target, MvpPresenter presenter) {
            // The cast assumes Moxy passes in the instance built by providePresenter.
            target.presenter = (AddExpensePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddExpenseActivity delegated) {
            // Builds the presenter with no arguments; the activity passed in is not used.
            return new AddExpensePresenter();
        }
    }

    @Override
    public List<PresenterField<? super AddExpenseActivity>> getPresenterFields() {
        List<PresenterField<? super AddExpenseActivity>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
