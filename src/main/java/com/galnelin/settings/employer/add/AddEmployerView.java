/*
 * Screen callbacks for employer changes; @Skip means none is replayed to a reattached view.
 */
package com.galnelin.settings.employer.add;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface AddEmployerView extends MvpView {
    void addNewEmployerSuccess();

    void unlinkEmployeeSuccess();

    void showError(String error);
}
