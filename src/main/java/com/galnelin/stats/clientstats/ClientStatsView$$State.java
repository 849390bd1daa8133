/*
 * Forwards showStats to every attached view. Under the skip strategy the command is not queued. A
 * result sent while no view is attached is therefore lost, and a view that attaches later does not
 * receive it.
 */
package com.galnelin.stats.clientstats;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

// Generated code from Moxy. Do not modify!
public class ClientStatsView$$State extends MvpViewState<ClientStatsView> implements ClientStatsView {
  @Override
  public void showStats(List<ClientStatModel> statsList) {
    ClientStatsView$$State.ShowStatsCommand showStatsCommand = new ClientStatsView$$State.ShowStatsCommand(statsList);
    viewCommands.beforeApply(showStatsCommand);

    // Returns before any view is called, so afterApply is not reached in that case.
    if (hasNotView()) {
      return;
    }

    for (ClientStatsView view : views) {
      view.showStats(statsList);
    }

    viewCommands.afterApply(showStatsCommand);
  }

  /**
   * @see ClientStatsView#showStats(List)
   */
  public class ShowStatsCommand extends ViewCommand<ClientStatsView> {
    public final List<ClientStatModel> list;

    ShowStatsCommand(List<ClientStatModel> statsList) {
      super("showStats", SkipStrategy.class);
      this.list = statsList;
    }

    @Override
    public void apply(ClientStatsView mvpView) {
      mvpView.showStats(list);
    }
  }
}
