/*
 * Tells the Moxy library which fragment field receives the presenter and how to build one.
 * getPresenterFields returns a single entry. Its bind casts the supplied presenter and stores it
 * in the fragment's presenter field. providePresenter returns a new ClientStatsPresenter whenever
 * the library asks for one.
 */
package com.galnelin.stats.clientstats;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class ClientStatsFragment$$PresentersBinder extends moxy.PresenterBinder<ClientStatsFragment> {
    @Override
    public List<PresenterField<? super ClientStatsFragment>> getPresenterFields() {
        List<PresenterField<? super ClientStatsFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    /**
     * Presenter binder for presenter {@link ClientStatsPresenter}
     * in {@link ClientStatsFragment}
     */
    public class PresenterBinder extends PresenterField<ClientStatsFragment> {
        public PresenterBinder() {
            super(
                "presenter",
                    null,
                    ClientStatsPresenter.class);
        }

        @Override
        public void bind(ClientStatsFragment target, MvpPresenter presenter) {target.presenter = (ClientStatsPresenter) presenter;}

        /**
         * No constructor arguments, so the presenter starts with no calculation running.
         */
        @Override
        public MvpPresenter<?> providePresenter(ClientStatsFragment delegated) {return new ClientStatsPresenter();}
    }
}
