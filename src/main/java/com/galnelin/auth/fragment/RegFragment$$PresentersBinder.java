/*
 * Gives Moxy's delegate the single presenter field of RegFragment. The delegate reads this list
 * when the fragment is created and asks providePresenter for a new RegPresenter only when none is
 * stored for the field. Either way, bind then assigns the presenter to RegFragment.presenter.
 */
package com.galnelin.auth.fragment;

import com.galnelin.auth.presenter.RegPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class RegFragment$$PresentersBinder extends moxy.PresenterBinder<RegFragment> {

    public class PresenterBinder extends PresenterField<RegFragment> {
        public PresenterBinder() {
            super("presenter", null, RegPresenter.class);
        }

        @Override
        public void bind(RegFragment target, MvpPresenter presenter) {
            target.presenter = (RegPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegFragment delegated) {
            return new RegPresenter();
        }
    }

    @Override
    public List<PresenterField<? super RegFragment>> getPresenterFields() {
        List<PresenterField<? super RegFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
