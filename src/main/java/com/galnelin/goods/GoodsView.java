/*
 * Declares the goods screen's two display calls, both under Moxy's skip strategy.
 */
package com.galnelin.goods;

import com.galnelin.model.Goods;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
public interface GoodsView extends MvpView {
    void showError(String error);

    void showGoods(List<Goods> goods);
}
