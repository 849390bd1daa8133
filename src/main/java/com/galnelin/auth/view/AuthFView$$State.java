package com.galnelin.auth.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Passes AuthFView calls to the attached views. Nothing is kept for views that attach afterwards.
 */
public class AuthFView$$State extends MvpViewState<com.galnelin.auth.view.AuthFView> implements com.galnelin.auth.view.AuthFView {
  @Override
  public void acceptEnter() {
    AcceptEnterCommand acceptEnterCommand = new AcceptEnterCommand();
    viewCommands.beforeApply(acceptEnterCommand);

    // With no view attached, acceptEnter is lost, so the screen does not move on by itself.
    if (hasNotView()) {
      return;
    }

    for (com.galnelin.auth.view.AuthFView view : views) {
      view.acceptEnter();
    }

    viewCommands.afterApply(acceptEnterCommand);
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.auth.view.AuthFView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showError(int id) {
    // The int overload has its own command class because ShowErrorCommand already holds a String.
    ShowError1Command showError1Command = new ShowError1Command(id);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.auth.view.AuthFView view : views) {
      view.showError(id);
    }

    viewCommands.afterApply(showError1Command);
  }

  public class AcceptEnterCommand extends ViewCommand<com.galnelin.auth.view.AuthFView> {
    AcceptEnterCommand() {
      super("acceptEnter", SkipStrategy.class);
    }

    @Override
    public void apply(com.galnelin.auth.view.AuthFView mvpView) {
      mvpView.acceptEnter();
    }
  }

  public class ShowErrorCommand extends ViewCommand<com.galnelin.auth.view.AuthFView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(com.galnelin.auth.view.AuthFView mvpView) {
      mvpView.showError(message);
    }
  }

  public class ShowError1Command extends ViewCommand<com.galnelin.auth.view.AuthFView> {
    public final int id;

    ShowError1Command(int id) {
      // Shares the tag "showError" with the String overload, so any tag-based strategy treats both
      // overloads as one command.
      super("showError", SkipStrategy.class);
      this.id = id;
    }

    @Override
    public void apply(com.galnelin.auth.view.AuthFView mvpView) {
      mvpView.showError(id);
    }
  }
}
