/*
 * Stands between the presenter and its views. Each view call becomes a command, which is passed to
 * viewCommands and then forwarded to every attached view. With no view attached, the call returns
 * right after beforeApply. Both commands use SkipStrategy, which keeps no command for replay, so a
 * call made while no view is attached never reaches a view.
 */
package com.galnelin.notepad;

import com.galnelin.model.local.Notepad;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class NotePadActivityView$$State extends MvpViewState<NotePadActivityView> implements NotePadActivityView {

    @Override
    public void showNotes(ArrayList<Notepad> notes) {
        ShowNotesCommand showNotesCommand = new ShowNotesCommand(notes);
        // beforeApply runs before the view check, so the strategy sees the command even when no
        // view receives it.
        this.viewCommands.beforeApply(showNotesCommand);


        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same list reference.
        for (NotePadActivityView view : this.views) {
            view.showNotes(notes);
        }

        this.viewCommands.afterApply(showNotesCommand);
    }

    public class ShowNotesCommand extends ViewCommand<NotePadActivityView> {
        public final ArrayList<Notepad> notes;

        ShowNotesCommand(ArrayList<Notepad> notes) {
            super("showNotes", SkipStrategy.class);
            this.notes = notes;
        }

        @Override
        public void apply(NotePadActivityView mvpView) {
            mvpView.showNotes(notes);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);


        // With no view attached, the error is not shown and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        for (NotePadActivityView view : this.views) {
            view.showError(error);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<NotePadActivityView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(NotePadActivityView mvpView) {
            mvpView.showError(error);
        }
    }
}
