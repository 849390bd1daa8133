/*
 * Moxy view state that sits between AddClientPresenter and its attached views. Each method wraps
 * its arguments in a command and lets the command's strategy record or drop it through
 * beforeApply. It then forwards the call to every attached view and calls afterApply. Every
 * command here uses SkipStrategy, so nothing is kept for replay: a call made while no view is
 * attached, for example while the activity is being recreated, is lost rather than delivered
 * later.
 */
package com.galnelin.client.add;

import com.galnelin.model.client.Client;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AddClientView$$State extends MvpViewState<AddClientView> implements AddClientView {
    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        // With no view attached, the method returns before any view is called and afterApply is
        // not reached.
        if (hasNotView()) {
            return;
        }

        for (AddClientView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Holds the error text so apply can repeat the call on a view. "showError" is the command's
     * tag.
     */
    public class ShowErrorCommand extends ViewCommand<AddClientView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddClientView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void clientSaved(Client cl) {
        ClientSavedCommand clientSavedCommand = new ClientSavedCommand(cl);
        viewCommands.beforeApply(clientSavedCommand);

        if (hasNotView()) {
            return;
        }

        for (AddClientView view : views) {
            view.clientSaved(cl);
        }

        viewCommands.afterApply(clientSavedCommand);
    }

    public class ClientSavedCommand extends ViewCommand<AddClientView> {
        public final Client client;

        ClientSavedCommand(Client client) {
            super("clientSaved", SkipStrategy.class);
            this.client = client;
        }

        @Override
        public void apply(AddClientView mvpView) {
            mvpView.clientSaved(client);
        }
    }

    @Override
    public void clientDeleted() {
        ClientDeletedCommand clientDeletedCommand = new ClientDeletedCommand();
        viewCommands.beforeApply(clientDeletedCommand);

        if (hasNotView()) {
            return;
        }

        for (AddClientView view : views) {
            view.clientDeleted();
        }

        viewCommands.afterApply(clientDeletedCommand);
    }

    public class ClientDeletedCommand extends ViewCommand<AddClientView> {

        ClientDeletedCommand() {
            super("clientDeleted", SkipStrategy.class);
        }

        @Override
        public void apply(AddClientView mvpView) {
            mvpView.clientDeleted();
        }
    }
}
