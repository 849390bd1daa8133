/*
 * Each RegView call first wraps its arguments in a command and passes it to the command queue,
 * then calls every attached view directly. Both commands carry SkipStrategy, which keeps none of
 * them in the queue, so beforeApply and afterApply leave the queue unchanged.
 */
package com.galnelin.auth.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Passes RegView calls to the attached views. Nothing is kept for views that attach afterwards.
 */
public class RegView$$State extends MvpViewState<com.galnelin.auth.view.RegView> implements com.galnelin.auth.view.RegView {
  @Override
  public void showToast(String message) {
    ShowToastCommand showToastCommand = new ShowToastCommand(message);
    viewCommands.beforeApply(showToastCommand);

    // With no view attached, the call ends here and the message or success is dropped.
    if (hasNotView()) {
      return;
    }

    // views may hold more than one view, and each one receives the call.
    for (com.galnelin.auth.view.RegView view : views) {
      view.showToast(message);
    }

    viewCommands.afterApply(showToastCommand);
  }

  @Override
  public void successRegistration() {
    SuccessRegistrationCommand successRegistrationCommand = new SuccessRegistrationCommand();
    viewCommands.beforeApply(successRegistrationCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.auth.view.RegView view : views) {
      view.successRegistration();
    }

    viewCommands.afterApply(successRegistrationCommand);
  }

  public class ShowToastCommand extends ViewCommand<com.galnelin.auth.view.RegView> {
    /**
     * Holds the text so apply can repeat the same call.
     */
    public final String message;

    ShowToastCommand(String message) {
      super("showToast", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(com.galnelin.auth.view.RegView mvpView) {
      mvpView.showToast(message);
    }
  }

  public class SuccessRegistrationCommand extends ViewCommand<com.galnelin.auth.view.RegView> {
    SuccessRegistrationCommand() {
      super("successRegistration", SkipStrategy.class);
    }

    @Override
    public void apply(com.galnelin.auth.view.RegView mvpView) {
      mvpView.successRegistration();
    }
  }
}
