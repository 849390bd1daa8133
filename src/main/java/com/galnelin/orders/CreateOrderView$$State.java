/*
 * Stands between the presenter and any attached CreateOrderView. Each interface method wraps its
 * arguments in a command object, offers it to the command queue, then, if a view is attached,
 * calls the same method on every attached view. All five commands use SkipStrategy, so none is
 * kept for a view that attaches later, and a call made while no view is attached is lost. The
 * command classes hold the arguments so the queue can apply them to a view.
 */
package com.galnelin.orders;

import com.galnelin.model.Order;
import com.galnelin.model.client.Client;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * {@link CreateOrderView} implementation, which hold all internal state for your view.
 */
public class CreateOrderView$$State extends MvpViewState<CreateOrderView> implements CreateOrderView {
  /**
   * beforeApply runs before the view check so the queue sees the command even with no view
   * attached; under SkipStrategy it keeps nothing.
   */
  @Override
  public void success(String selectedDate, List<Order> orders) {
    SuccessCommand successCommand = new SuccessCommand(selectedDate, orders);
    viewCommands.beforeApply(successCommand);

    // With no view attached, the call ends here and no view ever receives it.
    if (hasNotView()) {
      return;
    }

    // Every attached view receives the call, not just the first one.
    for (CreateOrderView view : views) {
      view.success(selectedDate, orders);
    }

    // afterApply follows delivery so the strategy can act once the views have received the
    // command.
    viewCommands.afterApply(successCommand);
  }

  @Override
  public void addImages(int orderId, String selectedDate) {
    AddImagesCommand addImagesCommand = new AddImagesCommand(orderId, selectedDate);
    viewCommands.beforeApply(addImagesCommand);

    if (hasNotView()) {
      return;
    }

    for (CreateOrderView view : views) {
      view.addImages(orderId, selectedDate);
    }

    viewCommands.afterApply(addImagesCommand);
  }

  @Override
  public void initViews(Order order) {
    InitViewsCommand initViewsCommand = new InitViewsCommand(order);
    viewCommands.beforeApply(initViewsCommand);

    if (hasNotView()) {
      return;
    }

    for (CreateOrderView view : views) {
      view.initViews(order);
    }

    viewCommands.afterApply(initViewsCommand);
  }

  @Override
  public void showError(String error) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (CreateOrderView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void goToClientCard(Client client) {
    GoToClientCardCommand goToClientCardCommand = new GoToClientCardCommand(client);
    viewCommands.beforeApply(goToClientCardCommand);

    if (hasNotView()) {
      return;
    }

    for (CreateOrderView view : views) {
      view.goToClientCard(client);
    }

    viewCommands.afterApply(goToClientCardCommand);
  }

  /**
   * The string passed to super is the command's tag, and SkipStrategy.class sets how the queue
   * treats the command.
   */
  public class SuccessCommand extends ViewCommand<CreateOrderView> {
    public final String selectedDate;

    /**
     * The list reference is stored as given, so apply hands views the same object the presenter
     * passed.
     */
    public final List<Order> orders;

    SuccessCommand(String selectedDate, List<Order> orders) {
      super("success", SkipStrategy.class);
      this.selectedDate = selectedDate;
      this.orders = orders;
    }

    /**
     * Replays the stored arguments on one view.
     */
    @Override
    public void apply(CreateOrderView mvpView) {
      mvpView.success(selectedDate, orders);
    }
  }

  public class AddImagesCommand extends ViewCommand<CreateOrderView> {
    public final int orderId;

    public final String selectedDate;

    AddImagesCommand(int orderId, String selectedDate) {
      super("addImages", SkipStrategy.class);
      this.orderId = orderId;
      this.selectedDate = selectedDate;
    }

    @Override
    public void apply(CreateOrderView mvpView) {
      mvpView.addImages(orderId, selectedDate);
    }
  }

  public class InitViewsCommand extends ViewCommand<CreateOrderView> {
    public final Order order;

    InitViewsCommand(Order order) {
      super("initViews", SkipStrategy.class);
      this.order = order;
    }

    @Override
    public void apply(CreateOrderView mvpView) {
      mvpView.initViews(order);
    }
  }

  public class ShowErrorCommand extends ViewCommand<CreateOrderView> {
    public final String error;

    ShowErrorCommand(String error) {
      super("showError", SkipStrategy.class);
      this.error = error;
    }

    @Override
    public void apply(CreateOrderView mvpView) {
      mvpView.showError(error);
    }
  }

  public class GoToClientCardCommand extends ViewCommand<CreateOrderView> {
    public final Client client;

    GoToClientCardCommand(Client client) {
      super("goToClientCard", SkipStrategy.class);
      this.client = client;
    }

    @Override
    public void apply(CreateOrderView mvpView) {
      mvpView.goToClientCard(client);
    }
  }
}
