/*
 * Moxy view state for AddEmployerView. Each view method wraps its call in a command, lets the
 * command's strategy see it before and after, and forwards the call to every attached view. All
 * three commands use SkipStrategy, which keeps nothing in the queue. A call made while no view is
 * attached is therefore dropped, and a view that attaches later never receives it.
 */
package com.galnelin.settings.employer.add;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class AddEmployerView$$State extends MvpViewState<AddEmployerView> implements AddEmployerView {
  @Override
  public void addNewEmployerSuccess() {
    AddNewEmployerSuccessCommand addNewEmployerSuccessCommand = new AddNewEmployerSuccessCommand();
    // beforeApply runs even when no view is attached, so the strategy sees every call. With
    // SkipStrategy it stores nothing.
    viewCommands.beforeApply(addNewEmployerSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (AddEmployerView view : views) {
      view.addNewEmployerSuccess();
    }

    viewCommands.afterApply(addNewEmployerSuccessCommand);
  }

  @Override
  public void unlinkEmployeeSuccess() {
    UnlinkEmployeeSuccessCommand unlinkEmployeeSuccessCommand = new UnlinkEmployeeSuccessCommand();
    viewCommands.beforeApply(unlinkEmployeeSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (AddEmployerView view : views) {
      view.unlinkEmployeeSuccess();
    }

    viewCommands.afterApply(unlinkEmployeeSuccessCommand);
  }

  @Override
  public void showError(String error) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (AddEmployerView view : views) {
      view.showError(error);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  public class AddNewEmployerSuccessCommand extends ViewCommand<AddEmployerView> {
    AddNewEmployerSuccessCommand() {
      // The tag and strategy class identify this command to Moxy's command queue.
      super("addNewEmployerSuccess", SkipStrategy.class);
    }

    @Override
    public void apply(AddEmployerView mvpView) {
      mvpView.addNewEmployerSuccess();
    }
  }

  public class UnlinkEmployeeSuccessCommand extends ViewCommand<AddEmployerView> {
    UnlinkEmployeeSuccessCommand() {
      super("unlinkEmployeeSuccess", SkipStrategy.class);
    }

    @Override
    public void apply(AddEmployerView mvpView) {
      mvpView.unlinkEmployeeSuccess();
    }
  }

  public class ShowErrorCommand extends ViewCommand<AddEmployerView> {
    /**
     * The error text is kept so that apply delivers the same message the presenter passed in.
     */
    public final String text;

    ShowErrorCommand(String text) {
      super("showError", SkipStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(AddEmployerView mvpView) {
      mvpView.showError(text);
    }
  }
}
