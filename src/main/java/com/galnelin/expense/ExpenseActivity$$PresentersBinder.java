/*
 * Tells Moxy how to attach a presenter to ExpenseActivity. getPresenterFields returns a single
 * field descriptor for the field named "presenter". That descriptor creates a fresh
 * ExpensePresenter in providePresenter, and bind writes it back into the activity's presenter
 * field, cast to ExpensePresenter.
 */
package com.galnelin.expense;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ExpenseActivity$$PresentersBinder extends moxy.PresenterBinder<ExpenseActivity> {

    @Override
    public List<PresenterField<? super ExpenseActivity>> getPresenterFields() {
        List<PresenterField<? super ExpenseActivity>> list = new ArrayList<>(1);

        list.add(new PresenterBinder());

        return list;
    }

    public class PresenterBinder extends PresenterField<ExpenseActivity> {
        public PresenterBinder() {
            super("presenter", null, ExpensePresenter.class);
        }

        @Override
        public void bind(ExpenseActivity target, MvpPresenter presenter) {
            target.presenter = (ExpensePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExpenseActivity delegated) {
            return new ExpensePresenter();
        }
    }
}
