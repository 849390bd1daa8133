/*
 * Stands between the presenter and the attached views, turning each view call into a Moxy command.
 * Every method builds its command and passes it to viewCommands.beforeApply. It returns early when
 * no view is attached; otherwise it calls the same method on each view and then afterApply. All
 * three commands use SkipStrategy, so a call made with no view attached is dropped and not
 * replayed later.
 */
package com.galnelin.direct.accounts.connectvk.selectvkgroups;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class SelectVkGroupsView$$State extends MvpViewState<SelectVkGroupsView> implements SelectVkGroupsView {

    public class OnCodeSendedCommand extends ViewCommand<SelectVkGroupsView> {
        OnCodeSendedCommand() {
            super("onCodeSended", SkipStrategy.class);
        }

        @Override
        public void apply(SelectVkGroupsView mvpView) {
            mvpView.onCodeSended();
        }
    }

    public class ShowErrorCommand extends ViewCommand<SelectVkGroupsView> {
        public final int id;

        ShowErrorCommand(int id) {
            super("showError", SkipStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SelectVkGroupsView mvpView) {
            mvpView.showError(this.id);
        }
    }

    /**
     * A separate command class exists for the String overload because both overloads share the
     * showError tag.
     */
    public class ShowError1Command extends ViewCommand<SelectVkGroupsView> {
        public final String error;

        ShowError1Command(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SelectVkGroupsView mvpView) {
            mvpView.showError(this.error);
        }
    }

    @Override
    public void onCodeSended() {
        OnCodeSendedCommand command = new OnCodeSendedCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, not just the first one.
        for (SelectVkGroupsView view : this.views) {
            view.onCodeSended();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(int id) {
        ShowErrorCommand command = new ShowErrorCommand(id);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelectVkGroupsView view : this.views) {
            view.showError(id);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowError1Command command = new ShowError1Command(error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SelectVkGroupsView view : this.views) {
            view.showError(error);
        }
        this.viewCommands.afterApply(command);
    }
}
