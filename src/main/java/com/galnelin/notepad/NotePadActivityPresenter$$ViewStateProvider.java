/*
 * Gives Moxy a new NotePadActivityView$$State for this presenter, through which the presenter's
 * view calls reach the attached views.
 */
package com.galnelin.notepad;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NotePadActivityPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NotePadActivityView$$State();
    }
}
