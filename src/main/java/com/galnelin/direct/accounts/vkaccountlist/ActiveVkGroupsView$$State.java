/*
 * Stands between ActiveVkGroupsPresenter and its screens: each ActiveVkGroupsView call is wrapped
 * in a command, offered to the command queue, forwarded to every attached view, then reported back
 * to the queue. All three commands use SkipStrategy, so none is ever stored; a call made while no
 * screen is attached is dropped and is not replayed when one attaches.
 */
package com.galnelin.direct.accounts.vkaccountlist;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

// view state class
public class ActiveVkGroupsView$$State extends MvpViewState<ActiveVkGroupsView> implements ActiveVkGroupsView {
    @Override
    public void groupDeleted(int id, boolean deletedAll) {
        com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupsView$$State.GroupDeletedCommand command = new com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupsView$$State.GroupDeletedCommand(id, deletedAll);
        viewCommands.beforeApply(command);

        // With no attached view the command is lost, for example a delete result that arrives
        // while the activity is being recreated never reaches the new one.
        if (hasNotView()) { return; }

        // Several views can be attached to one presenter at once, and each receives the same call.
        for (ActiveVkGroupsView view : views) {
            view.groupDeleted(id, deletedAll);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Holds the call's arguments so the queue can replay it later through apply.
     */
    public class GroupDeletedCommand extends ViewCommand<ActiveVkGroupsView> {
        public final int id;
        public final boolean deletedAll;

        GroupDeletedCommand(int id, boolean deletedAll) {
            super("groupDeleted", SkipStrategy.class);
            this.id = id;
            this.deletedAll = deletedAll;
        }

        @Override
        public void apply(ActiveVkGroupsView mvpView) {
            mvpView.groupDeleted(id, deletedAll);
        }
    }

    @Override
    public void showError(String error) {
        com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupsView$$State.ShowErrorCommand command = new com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupsView$$State.ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) { return; }

        for (ActiveVkGroupsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }


    public class ShowErrorCommand extends ViewCommand<ActiveVkGroupsView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ActiveVkGroupsView mvpView) {
            mvpView.showError(error);
        }
    }

    @Override
    public void showError(int stringId) {
        com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupsView$$State.ShowError1Command command = new com.galnelin.direct.accounts.vkaccountlist.ActiveVkGroupsView$$State.ShowError1Command(stringId);
        viewCommands.beforeApply(command);

        if (hasNotView()) { return; }

        for (ActiveVkGroupsView view : views) {
            view.showError(stringId);
        }

        viewCommands.afterApply(command);
    }


    public class ShowError1Command extends ViewCommand<ActiveVkGroupsView> {
        public final int stringId;

        ShowError1Command(int stringId) {
            // Shares the tag showError with ShowErrorCommand, so both overloads count as one kind
            // of command for tag-based strategies.
            super("showError", SkipStrategy.class);
            this.stringId = stringId;
        }

        @Override
        public void apply(ActiveVkGroupsView mvpView) {
            mvpView.showError(stringId);
        }
    }
}
