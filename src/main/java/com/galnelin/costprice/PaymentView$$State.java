/*
 * Moxy view state for PaymentView: each method wraps its argument in a command, registers it with
 * the command queue and then forwards the call to every attached view. All three commands use
 * SkipStrategy, so none is kept for replay; a view that attaches later never receives earlier
 * errors, payment lists or progress updates.
 */
package com.galnelin.costprice;

import com.galnelin.model.PaymentApi;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentView$$State extends MvpViewState<PaymentView> implements PaymentView
{
  /**
   * Holds the message so the queue could apply it to a view; under SkipStrategy it is not stored.
   */
  public class ShowErrorCommand extends ViewCommand<PaymentView>
  {
    public final String message;

    ShowErrorCommand(String msg)
    {
      super("showError", SkipStrategy.class);
      message = msg;
    }

    @Override
    public void apply(PaymentView mvpView)
    {
      mvpView.showError(message);
    }
  }

  @Override
  public void showError(String msg)
  {
    ShowErrorCommand command = new ShowErrorCommand(msg);
    // Registering with the queue comes first so the strategy sees the command even when no view is
    // attached.
    viewCommands.beforeApply(command);

    // With no attached view the call is simply dropped, because nothing is queued for replay.
    if (hasNotView()) return;

    for (PaymentView view : views)
    {
      view.showError(msg);
    }

    viewCommands.afterApply(command);
  }

  public class ShowPaymentsCommand extends ViewCommand<PaymentView>
  {
    public final List<PaymentApi> payments;

    ShowPaymentsCommand(List<PaymentApi> param)
    {
      super("showPayments", SkipStrategy.class);
      payments = param;
    }

    @Override
    public void apply(PaymentView mvpView)
    {
      mvpView.showPayments(payments);
    }
  }

  @Override
  public void showPayments(List<PaymentApi> payments)
  {
    // The list reference is passed as is, so views and the command share the caller's list.
    ShowPaymentsCommand command = new ShowPaymentsCommand(payments);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentView view : views)
    {
      view.showPayments(payments);
    }

    viewCommands.afterApply(command);
  }

  public class UpdateProgressCountCommand extends ViewCommand<PaymentView>
  {
    public final int count;

    UpdateProgressCountCommand(int count)
    {
      super("updateProgressCount", SkipStrategy.class);
      this.count = count;
    }

    @Override
    public void apply(PaymentView mvpView)
    {
      mvpView.updateProgressCount(count);
    }
  }

  @Override
  public void updateProgressCount(int count)
  {
    // The same pattern applies here; an update sent while no view is attached is lost.
    UpdateProgressCountCommand command = new UpdateProgressCountCommand(count);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (PaymentView view : views)
    {
      view.updateProgressCount(count);
    }

    viewCommands.afterApply(command);
  }
}
