/*
 * Stands between a presenter and the attached OrderHistoryView instances. Each of the six calls
 * wraps its arguments in a command, passes that command to viewCommands before and after delivery,
 * and forwards the call to every view in views. All six commands use SkipStrategy, so none is kept
 * for a view that attaches later. A call made while no view is attached reaches beforeApply and
 * then returns, so afterApply runs only for calls that were delivered.
 */
package com.galnelin.orders;

import com.galnelin.model.Order;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * {@link OrderHistoryView} implementation, which hold all internal state for your view.
 */
public class OrderHistoryView$$State extends MvpViewState<OrderHistoryView> implements OrderHistoryView {
  @Override
  public void showOrders(List<Order> orders) {
    ShowOrdersCommand showOrdersCommand = new ShowOrdersCommand(orders);
    // beforeApply runs ahead of the attached-view check, so the strategy sees every call,
    // including one that no view receives.
    viewCommands.beforeApply(showOrdersCommand);

    if (hasNotView()) {
      return;
    }

    // Every attached view gets the same list reference. The command's apply is not used on this
    // path.
    for (OrderHistoryView view : views) {
      view.showOrders(orders);
    }

    viewCommands.afterApply(showOrdersCommand);
  }

  @Override
  public void showErrorMessage(String message) {
    ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
    viewCommands.beforeApply(showErrorMessageCommand);

    if (hasNotView()) {
      return;
    }

    for (OrderHistoryView view : views) {
      view.showErrorMessage(message);
    }

    viewCommands.afterApply(showErrorMessageCommand);
  }

  @Override
  public void showEndSubscribtion(boolean isEndSubscribe) {
    ShowEndSubscribtionCommand showEndSubscribtionCommand = new ShowEndSubscribtionCommand(isEndSubscribe);
    viewCommands.beforeApply(showEndSubscribtionCommand);

    if (hasNotView()) {
      return;
    }

    for (OrderHistoryView view : views) {
      view.showEndSubscribtion(isEndSubscribe);
    }

    viewCommands.afterApply(showEndSubscribtionCommand);
  }

  @Override
  public void showDate(String date) {
    ShowDateCommand showDateCommand = new ShowDateCommand(date);
    viewCommands.beforeApply(showDateCommand);

    if (hasNotView()) {
      return;
    }

    for (OrderHistoryView view : views) {
      view.showDate(date);
    }

    viewCommands.afterApply(showDateCommand);
  }

  @Override
  public void showOwnerSubsctiption() {
    ShowOwnerSubsctiptionCommand showOwnerSubsctiptionCommand = new ShowOwnerSubsctiptionCommand();
    viewCommands.beforeApply(showOwnerSubsctiptionCommand);

    if (hasNotView()) {
      return;
    }

    for (OrderHistoryView view : views) {
      view.showOwnerSubsctiption();
    }

    viewCommands.afterApply(showOwnerSubsctiptionCommand);
  }

  @Override
  public void showHistoryByDate() {
    ShowHistoryByDateCommand showHistoryByDateCommand = new ShowHistoryByDateCommand();
    viewCommands.beforeApply(showHistoryByDateCommand);

    if (hasNotView()) {
      return;
    }

    for (OrderHistoryView view : views) {
      view.showHistoryByDate();
    }

    viewCommands.afterApply(showHistoryByDateCommand);
  }

  /**
   * Keeps the list reference it was given, so later changes to that list show through orders. The
   * string passed to super is the command's tag, and SkipStrategy.class names the strategy that
   * decides whether the command is kept.
   */
  public class ShowOrdersCommand extends ViewCommand<OrderHistoryView> {
    public final List<Order> orders;

    ShowOrdersCommand(List<Order> orders) {
      super("showOrders", SkipStrategy.class);
      this.orders = orders;
    }

    @Override
    public void apply(OrderHistoryView mvpView) {
      mvpView.showOrders(orders);
    }
  }

  /**
   * Carries the message exactly as passed, null included.
   */
  public class ShowErrorMessageCommand extends ViewCommand<OrderHistoryView> {
    public final String message;

    ShowErrorMessageCommand(String message) {
      super("showErrorMessage", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(OrderHistoryView mvpView) {
      mvpView.showErrorMessage(message);
    }
  }

  /**
   * The boolean is stored and forwarded unchanged.
   */
  public class ShowEndSubscribtionCommand extends ViewCommand<OrderHistoryView> {
    public final boolean isEndSubscribe;

    ShowEndSubscribtionCommand(boolean isEndSubscribe) {
      super("showEndSubscribtion", SkipStrategy.class);
      this.isEndSubscribe = isEndSubscribe;
    }

    @Override
    public void apply(OrderHistoryView mvpView) {
      mvpView.showEndSubscribtion(isEndSubscribe);
    }
  }

  public class ShowDateCommand extends ViewCommand<OrderHistoryView> {
    public final String date;

    ShowDateCommand(String date) {
      super("showDate", SkipStrategy.class);
      this.date = date;
    }

    @Override
    public void apply(OrderHistoryView mvpView) {
      mvpView.showDate(date);
    }
  }

  /**
   * Carries no data. Only the call itself is forwarded.
   */
  public class ShowOwnerSubsctiptionCommand extends ViewCommand<OrderHistoryView> {
    ShowOwnerSubsctiptionCommand() {
      super("showOwnerSubsctiption", SkipStrategy.class);
    }

    @Override
    public void apply(OrderHistoryView mvpView) {
      mvpView.showOwnerSubsctiption();
    }
  }

  /**
   * Like ShowOwnerSubsctiptionCommand, this command has no arguments and only re-invokes the view
   * method.
   */
  public class ShowHistoryByDateCommand extends ViewCommand<OrderHistoryView> {
    ShowHistoryByDateCommand() {
      super("showHistoryByDate", SkipStrategy.class);
    }

    @Override
    public void apply(OrderHistoryView mvpView) {
      mvpView.showHistoryByDate();
    }
  }
}
