/*
 * Supplies Moxy with a new AddEmployerView$$State on each request; that state forwards the
 * presenter's calls to the employer screen.
 */
package com.galnelin.settings.employer.add;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddEmployerPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new com.galnelin.settings.employer.add.AddEmployerView$$State();
  }
}
