/*
 * Acts as the ProductView that the presenter calls, and passes each call on to every attached
 * view. Each interface method wraps its arguments in a command object and hands it to the shared
 * viewCommands queue through beforeApply. It then calls the same method on each view in views and
 * reports the command through afterApply. All three commands use SkipStrategy. A call made while
 * no view is attached is therefore dropped, and it is not replayed to a view that attaches later.
 */
package com.galnelin.products;

import com.galnelin.model.ProductPayment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ProductView$$State extends MvpViewState<com.galnelin.products.ProductView> implements com.galnelin.products.ProductView {
    /**
     * Holds one updateProgressCount call so that the command queue can apply it later; apply calls
     * the same method on the given view with the stored count.
     */
    public class UpdateProgressCountCommand extends ViewCommand<com.galnelin.products.ProductView> {
        public final  int count;

        UpdateProgressCountCommand(int count)
        {
            // The first argument is the command's tag, and SkipStrategy tells the queue not to
            // keep this command; the other two commands follow the same pattern.
            super("updateProgressCount", SkipStrategy.class);
            this.count = count;
        }

        public void apply(com.galnelin.products.ProductView mvpView) {
            mvpView.updateProgressCount(count);
        }
    }

    public class ShowProductsCommand extends ViewCommand<com.galnelin.products.ProductView> {
        public final  List<ProductPayment> products;

        ShowProductsCommand(List<ProductPayment> products)
        {
            super("showProducts", SkipStrategy.class);
            this.products = products;
        }

        public void apply(com.galnelin.products.ProductView mvpView) {
            mvpView.showProducts(products);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.galnelin.products.ProductView> {
        public final  String message;

        ShowErrorCommand(String message)
        {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        public void apply(com.galnelin.products.ProductView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message)
    {

        // The command is built and passed to beforeApply before the view check, so the strategy
        // decides whether to keep it even when no view is attached.
        com.galnelin.products.ProductView$$State.ShowErrorCommand command = new com.galnelin.products.ProductView$$State.ShowErrorCommand(message);
        viewCommands.beforeApply(command);


        // With no attached view the method returns before afterApply, so nothing is shown and,
        // under SkipStrategy, nothing is kept.
        if(hasNotView()) {
            return;
        }

        // The same message goes to every attached view, in the iteration order of views.
        for (com.galnelin.products.ProductView mView : views)
        {
            mView.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProducts(List<ProductPayment> products)
    {

        com.galnelin.products.ProductView$$State.ShowProductsCommand command = new com.galnelin.products.ProductView$$State.ShowProductsCommand(products);
        viewCommands.beforeApply(command);


        if(hasNotView()) {
            return;
        }

        for (com.galnelin.products.ProductView mView : views)
        {
            mView.showProducts(products);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateProgressCount(int speedCount)
    {

        // The speedCount parameter is stored in the command's count field and passed unchanged to
        // each view.
        com.galnelin.products.ProductView$$State.UpdateProgressCountCommand command = new com.galnelin.products.ProductView$$State.UpdateProgressCountCommand(speedCount);
        viewCommands.beforeApply(command);


        if(hasNotView()) {
            return;
        }

        for (com.galnelin.products.ProductView mView : views)
        {
            mView.updateProgressCount(speedCount);
        }

        viewCommands.afterApply(command);
    }

}
