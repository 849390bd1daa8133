/*
 * Connects the activity's presenter field to the MVP library: the single entry returned by
 * getPresenterFields registers the field under the key presenter, builds an
 * ActiveVkGroupsPresenter when one is needed, and writes that instance back into the activity so
 * it can call it.
 */
package com.galnelin.direct.accounts.vkaccountlist;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

// presenter binding
public class ActiveVkGroupListActivity$$PresentersBinder extends moxy.PresenterBinder<ActiveVkGroupListActivity> {
    @Override
    public List<PresenterField<? super ActiveVkGroupListActivity>> getPresenterFields() {
        List<PresenterField<? super ActiveVkGroupListActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }


    public class PresenterBinder extends PresenterField<ActiveVkGroupListActivity> {
        public PresenterBinder() {
            super(
            "presenter",
            null,
            ActiveVkGroupsPresenter.class            );
        }

        @Override
        public void bind(ActiveVkGroupListActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever builds this presenter type.
            target.presenter = (ActiveVkGroupsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ActiveVkGroupListActivity delegated) {
            return new ActiveVkGroupsPresenter();
        }
    }
}
