package com.galnelin.tutorial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Passes TutorialView calls to the attached views. Nothing is kept for views that attach afterwards.
 */
public class TutorialView$$State extends MvpViewState<com.galnelin.tutorial.TutorialView> implements com.galnelin.tutorial.TutorialView {
  @Override
  public void subscribed(boolean isIssubscribe) {
    SubscribedCommand subscribedCommand = new SubscribedCommand(isIssubscribe);
    viewCommands.beforeApply(subscribedCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.tutorial.TutorialView view : views) {
      view.subscribed(isIssubscribe);
    }

    viewCommands.afterApply(subscribedCommand);
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.tutorial.TutorialView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  public class SubscribedCommand extends ViewCommand<com.galnelin.tutorial.TutorialView> {
    public final boolean isIssubscribe;

    SubscribedCommand(boolean isIssubscribe) {
      super("subscribed", SkipStrategy.class);
      this.isIssubscribe = isIssubscribe;
    }

    @Override
    public void apply(com.galnelin.tutorial.TutorialView mvpView) {
      mvpView.subscribed(isIssubscribe);
    }
  }

  public class ShowErrorCommand extends ViewCommand<com.galnelin.tutorial.TutorialView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(com.galnelin.tutorial.TutorialView mvpView) {
      mvpView.showError(message);
    }
  }
}
