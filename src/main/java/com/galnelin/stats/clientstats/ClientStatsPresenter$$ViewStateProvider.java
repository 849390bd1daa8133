package com.galnelin.stats.clientstats;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class ClientStatsPresenter$$ViewStateProvider extends ViewStateProvider {@Override
public MvpViewState<? extends MvpView> getViewState() {return new ClientStatsView$$State();}
}
