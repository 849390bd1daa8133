/*
 * Declares the one callback that delivers per-client totals; @Skip keeps it out of the queue.
 */
package com.galnelin.stats.clientstats;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface ClientStatsView extends MvpView {
    void showStats(List<ClientStatModel> statsList);
}
