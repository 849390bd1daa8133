/*
 * Supplies a new AuthView$$State when Moxy asks for AccountAuthPresenter's view state, so that
 * presenter's getViewState calls go through it.
 */
package com.galnelin.generalui.accounts;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AccountAuthPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new com.galnelin.generalui.accounts.AuthView$$State();
  }
}
