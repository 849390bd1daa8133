/*
 * Stands between the presenter and the attached GoodsView instances. Each call wraps its arguments
 * in a command, passes the command to viewCommands before and after the views receive it, and
 * forwards the call to every attached view. Under SkipStrategy the command is not kept for replay,
 * so a view attached later never receives it.
 */
package com.galnelin.goods;

import com.galnelin.model.Goods;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class GoodsView$$State extends MvpViewState<GoodsView> implements GoodsView {
  @Override
  public void showError(String error) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
    viewCommands.beforeApply(showErrorCommand);

    // With no view attached, the call stops after beforeApply and afterApply is not reached.
    if (hasNotView()) return;

    for (GoodsView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showGoods(List<Goods> goods) {
    ShowGoodsCommand showGoodsCommand = new ShowGoodsCommand(goods);
    viewCommands.beforeApply(showGoodsCommand);

    if (hasNotView()) return;

    for (GoodsView view : views) {
      view.showGoods(goods);
    }

    viewCommands.afterApply(showGoodsCommand);
  }

  public class ShowErrorCommand extends ViewCommand<GoodsView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(GoodsView mvpView) {
      mvpView.showError(message);
    }
  }

  public class ShowGoodsCommand extends ViewCommand<GoodsView> {
    public final List<Goods> goods;

    ShowGoodsCommand(List<Goods> goods) {
      super("showGoods", SkipStrategy.class);
      this.goods = goods;
    }

    @Override
    public void apply(GoodsView mvpView) {
      mvpView.showGoods(goods);
    }
  }
}
