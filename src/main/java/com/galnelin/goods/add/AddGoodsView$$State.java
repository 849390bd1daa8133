/*
 * Stands between the presenter and any attached activities. Each view call is wrapped in a
 * command, passed to the command queue, and then forwarded to every attached view. Both commands
 * use SkipStrategy, so the queue does not keep them, and a view attached later never receives
 * them.
 */
package com.galnelin.goods.add;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AddGoodsView$$State extends MvpViewState<AddGoodsView> implements AddGoodsView {

    @Override
    public void addedProduct() {
        AddedProductCommand addedProductCommand = new AddedProductCommand();
        viewCommands.beforeApply(addedProductCommand);

        // With no view attached, the call is dropped after beforeApply; because of the skip
        // strategy, nothing replays it later.
        if (hasNotView()) return;

        for (AddGoodsView v : views) {
            v.addedProduct();
        }
        viewCommands.afterApply(addedProductCommand);
    }

    @Override
    public void showError(String err) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(err);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (AddGoodsView v : views) {
            v.showError(err);
        }
        viewCommands.afterApply(showErrorCommand);
    }

    public class AddedProductCommand extends ViewCommand<AddGoodsView> {
        AddedProductCommand() {
            super("addedProduct", SkipStrategy.class);
        }

        @Override
        public void apply(AddGoodsView mvpView) {
            mvpView.addedProduct();
        }
    }

    public class ShowErrorCommand extends ViewCommand<AddGoodsView> {
        /**
         * The message is kept so that apply can pass the same text to a view.
         */
        public final String err;

        ShowErrorCommand(String err) {
            super("showError", SkipStrategy.class);
            this.err = err;
        }

        @Override
        public void apply(AddGoodsView mvpView) {
            mvpView.showError(err);
        }
    }
}
