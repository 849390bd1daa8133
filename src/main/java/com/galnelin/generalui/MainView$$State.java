/*
 * Implements MainView as a Moxy view state that the presenter calls instead of a real view. Each
 * method wraps its arguments in a command object and passes it to beforeApply. It then forwards
 * the call to every attached view and passes the command to afterApply. When no view is attached,
 * the method returns right after beforeApply. All seven commands use SkipStrategy, so a call made
 * while detached is not replayed later. The inner command classes keep the arguments as final
 * fields and repeat the call through apply.
 */
package com.galnelin.generalui;

import com.galnelin.model.UserData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class MainView$$State extends MvpViewState<com.galnelin.generalui.MainView> implements com.galnelin.generalui.MainView {
  /**
   * beforeApply runs ahead of the hasNotView check so the strategy sees every call, even with no
   * view attached. afterApply runs only after the views have actually received it.
   */
  @Override
  public void showOrderFragment(UserData userData, boolean billingError) {
    ShowOrderFragmentCommand showOrderFragmentCommand = new ShowOrderFragmentCommand(userData, billingError);
    viewCommands.beforeApply(showOrderFragmentCommand);

    // With no attached view the call ends here. Under SkipStrategy nothing is queued, so a
    // showOrderFragment made while the view is detached is dropped.
    if (hasNotView()) {
      return;
    }

    // views may hold more than one attached view, and each receives the same userData and
    // billingError.
    for (com.galnelin.generalui.MainView view : views) {
      view.showOrderFragment(userData, billingError);
    }

    viewCommands.afterApply(showOrderFragmentCommand);
  }

  @Override
  public void checkGoogle() {
    CheckGoogleCommand checkGoogleCommand = new CheckGoogleCommand();
    viewCommands.beforeApply(checkGoogleCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.generalui.MainView view : views) {
      view.checkGoogle();
    }

    viewCommands.afterApply(checkGoogleCommand);
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.generalui.MainView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void updateSubscrition() {
    UpdateSubscritionCommand updateSubscritionCommand = new UpdateSubscritionCommand();
    viewCommands.beforeApply(updateSubscritionCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.generalui.MainView view : views) {
      view.updateSubscrition();
    }

    viewCommands.afterApply(updateSubscritionCommand);
  }

  /**
   * Same sequence as the other methods: the jwtToken string is handed unchanged to each attached
   * view.
   */
  @Override
  public void connectChat(String jwtToken) {
    ConnectChatCommand connectChatCommand = new ConnectChatCommand(jwtToken);
    viewCommands.beforeApply(connectChatCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.generalui.MainView view : views) {
      view.connectChat(jwtToken);
    }

    viewCommands.afterApply(connectChatCommand);
  }

  /**
   * The employees list is passed to views by reference and is not copied, so later changes the
   * caller makes to it are seen by any view that keeps it.
   */
  @Override
  public void showEmployerList(List<UserData> employees) {
    ShowEmployerListCommand showEmployerListCommand = new ShowEmployerListCommand(employees);
    viewCommands.beforeApply(showEmployerListCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.generalui.MainView view : views) {
      view.showEmployerList(employees);
    }

    viewCommands.afterApply(showEmployerListCommand);
  }

  @Override
  public void showEndSubscribtion(boolean endSubscribe) {
    ShowEndSubscribtionCommand showEndSubscribtionCommand = new ShowEndSubscribtionCommand(endSubscribe);
    viewCommands.beforeApply(showEndSubscribtionCommand);

    if (hasNotView()) {
      return;
    }

    for (com.galnelin.generalui.MainView view : views) {
      view.showEndSubscribtion(endSubscribe);
    }

    viewCommands.afterApply(showEndSubscribtionCommand);
  }

  /**
   * Captures both arguments so apply can repeat the exact call on a view. The first super argument
   * is the method name used as the command tag, and the strategy class decides how the queue
   * treats the command.
   */
  public class ShowOrderFragmentCommand extends ViewCommand<com.galnelin.generalui.MainView> {
    public final UserData userData;

    public final boolean billingError;

    ShowOrderFragmentCommand(UserData userData, boolean billingError) {
      super("showOrderFragment", SkipStrategy.class);
      this.userData = userData;
      this.billingError = billingError;
    }

    @Override
    public void apply(com.galnelin.generalui.MainView mvpView) {
      mvpView.showOrderFragment(userData, billingError);
    }
  }

  /**
   * Carries no data; apply calls checkGoogle on the given view.
   */
  public class CheckGoogleCommand extends ViewCommand<com.galnelin.generalui.MainView> {
    CheckGoogleCommand() {
      super("checkGoogle", SkipStrategy.class);
    }

    @Override
    public void apply(com.galnelin.generalui.MainView mvpView) {
      mvpView.checkGoogle();
    }
  }

  public class ShowErrorCommand extends ViewCommand<com.galnelin.generalui.MainView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(com.galnelin.generalui.MainView mvpView) {
      mvpView.showError(message);
    }
  }

  public class UpdateSubscritionCommand extends ViewCommand<com.galnelin.generalui.MainView> {
    UpdateSubscritionCommand() {
      super("updateSubscrition", SkipStrategy.class);
    }

    @Override
    public void apply(com.galnelin.generalui.MainView mvpView) {
      mvpView.updateSubscrition();
    }
  }

  public class ConnectChatCommand extends ViewCommand<com.galnelin.generalui.MainView> {
    public final String jwtToken;

    ConnectChatCommand(String jwtToken) {
      super("connectChat", SkipStrategy.class);
      this.jwtToken = jwtToken;
    }

    @Override
    public void apply(com.galnelin.generalui.MainView mvpView) {
      mvpView.connectChat(jwtToken);
    }
  }

  /**
   * Holds the same list reference the caller passed in, not a copy.
   */
  public class ShowEmployerListCommand extends ViewCommand<com.galnelin.generalui.MainView> {
    public final List<UserData> employees;

    ShowEmployerListCommand(List<UserData> employees) {
      super("showEmployerList", SkipStrategy.class);
      this.employees = employees;
    }

    @Override
    public void apply(com.galnelin.generalui.MainView mvpView) {
      mvpView.showEmployerList(employees);
    }
  }

  /**
   * The boolean is stored so apply passes the same endSubscribe value to the view.
   */
  public class ShowEndSubscribtionCommand extends ViewCommand<com.galnelin.generalui.MainView> {
    public final boolean endSubscribe;

    ShowEndSubscribtionCommand(boolean endSubscribe) {
      super("showEndSubscribtion", SkipStrategy.class);
      this.endSubscribe = endSubscribe;
    }

    @Override
    public void apply(com.galnelin.generalui.MainView mvpView) {
      mvpView.showEndSubscribtion(endSubscribe);
    }
  }
}
