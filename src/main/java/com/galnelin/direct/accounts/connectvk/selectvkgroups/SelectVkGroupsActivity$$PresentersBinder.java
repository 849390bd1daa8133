/*
 * Tells Moxy how to fill SelectVkGroupsActivity's presenter field. getPresenterFields returns a
 * single field binder. That binder's providePresenter creates a new SelectVkGroupsPresenter, and
 * its bind stores the result in target.presenter.
 */
package com.galnelin.direct.accounts.connectvk.selectvkgroups;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class SelectVkGroupsActivity$$PresentersBinder extends moxy.PresenterBinder<SelectVkGroupsActivity> {

    public class PresenterBinder extends PresenterField<SelectVkGroupsActivity> {
        public PresenterBinder() {
            super("presenter", null, SelectVkGroupsPresenter.class);
        }

        @Override
        public void bind(SelectVkGroupsActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates exactly this type. Any other
            // presenter type would throw ClassCastException here.
            target.presenter = (SelectVkGroupsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SelectVkGroupsActivity delegated) {
            return new SelectVkGroupsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SelectVkGroupsActivity>> getPresenterFields() {
        // The initial capacity of 1 matches the single field binder added next.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinder());
        return arrayList;
    }
}
