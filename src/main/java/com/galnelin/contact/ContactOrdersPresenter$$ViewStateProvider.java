/*
 * Gives Moxy a fresh ContactOrdersView$$State to stand between the presenter and its view.
 */
package com.galnelin.contact;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class ContactOrdersPresenter$$ViewStateProvider extends moxy.ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactOrdersView$$State();
    }
}
