/*
 * Stands between a presenter and its AddProductView instances: each view method wraps its call in
 * a command, lets the command queue see it, forwards the call to every attached view, then marks
 * it applied. Both commands use SkipStrategy, so a call made while no view is attached is dropped
 * instead of being replayed later.
 */
package com.galnelin.products.add;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AddProductView$$State extends MvpViewState<AddProductView> implements AddProductView {
    @Override
    public void addedProduct() {
        AddProductView$$State.AddedProductCommand addedProductCommand
                = new AddProductView$$State.AddedProductCommand();
        viewCommands.beforeApply(addedProductCommand);

        // Returning here skips afterApply, so with no attached view the command is neither
        // delivered nor kept.
        if (hasNotView()) return;

        for (AddProductView view : views) {
            view.addedProduct();
        }

        viewCommands.afterApply(addedProductCommand);
    }

    @Override
    public void showError(String text) {
        AddProductView$$State.ShowErrorCommand showErrorCommand
                = new AddProductView$$State.ShowErrorCommand(text);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (AddProductView view : views) {
            view.showError(text);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class AddedProductCommand extends ViewCommand<AddProductView> {
        AddedProductCommand() {
            super("addedProduct", SkipStrategy.class);
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.addedProduct();
        }
    }

    public class ShowErrorCommand extends ViewCommand<AddProductView> {
        /**
         * Holds the message so that apply passes the same text to a view.
         */
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AddProductView mvpView) {
            mvpView.showError(text);
        }
    }
}
