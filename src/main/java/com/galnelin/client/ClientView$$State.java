/*
 * Stands in for every attached ClientView. Each call wraps its arguments in a command and offers
 * it to the shared viewCommands queue. It then forwards the call to each view in views, if any are
 * attached, and reports the command as applied. All three commands carry SkipStrategy, so the
 * queue does not keep them. A view that attaches later receives none of these calls.
 */
package com.galnelin.client;

import com.galnelin.model.client.Client;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class ClientView$$State extends MvpViewState<com.galnelin.client.ClientView> implements com.galnelin.client.ClientView {
    public void showError(String message) {
        com.galnelin.client.ClientView$$State.ShowErrorCommand command = new com.galnelin.client.ClientView$$State.ShowErrorCommand(message);
        this.viewCommands.beforeApply(command);
        // Without an attached view the call is dropped after beforeApply, and afterApply is never
        // reached.
        if(this.hasNotView()) {
            return;
        }

        for (com.galnelin.client.ClientView view : views) {
            view.showError(message);
        }

        // Runs only after every attached view has received the call.
        this.viewCommands.afterApply(command);
    }

    public void showClients(List<Client> list) {
        com.galnelin.client.ClientView$$State.ShowClientsCommand command = new com.galnelin.client.ClientView$$State.ShowClientsCommand(list);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (com.galnelin.client.ClientView view : views) {
            view.showClients(list);
        }

        this.viewCommands.afterApply(command);
    }

    public void showError(int resourseID) {
        com.galnelin.client.ClientView$$State.ShowError1Command command = new com.galnelin.client.ClientView$$State.ShowError1Command(resourseID);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (com.galnelin.client.ClientView view : views) {
            view.showError(resourseID);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Command for the resource-id overload. It shares the "showError" tag with ShowErrorCommand,
     * so the two overloads differ only by class.
     */
    public class ShowError1Command extends ViewCommand<com.galnelin.client.ClientView> {
        public final int id;

        ShowError1Command(int id) {
            super("showError", SkipStrategy.class);
            this.id = id;
        }

        public void apply(com.galnelin.client.ClientView mvpView) {
            mvpView.showError(this.id);
        }
    }

    public class ShowClientsCommand extends ViewCommand<com.galnelin.client.ClientView> {
        public final List<Client> clients;

        ShowClientsCommand(List<Client> clients) {
            super("showClients", SkipStrategy.class);
            this.clients = clients;
        }

        public void apply(com.galnelin.client.ClientView mvpView) {
            mvpView.showClients(this.clients);
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.galnelin.client.ClientView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", SkipStrategy.class);
            this.message = message;
        }

        public void apply(com.galnelin.client.ClientView mvpView) {
            mvpView.showError(this.message);
        }
    }
}
