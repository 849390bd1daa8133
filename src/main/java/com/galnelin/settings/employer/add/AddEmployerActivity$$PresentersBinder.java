/*
 * Tells Moxy that AddEmployerActivity holds one presenter, under the tag "presenter" and of type
 * AddEmployerPresenter. The instance comes from the activity's provideAddEmployerPresenter method
 * and is stored in the activity's presenter field.
 */
package com.galnelin.settings.employer.add;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddEmployerActivity$$PresentersBinder extends moxy.PresenterBinder<com.galnelin.settings.employer.add.AddEmployerActivity> {
  @Override
  public List<PresenterField<? super com.galnelin.settings.employer.add.AddEmployerActivity>> getPresenterFields() {
    List<PresenterField<? super com.galnelin.settings.employer.add.AddEmployerActivity>> list = new ArrayList<PresenterField<? super com.galnelin.settings.employer.add.AddEmployerActivity>>(1);
    // The list is sized 1 because the activity has exactly one presenter field.
    list.add(new PresenterBinder());
    return list;
  }

  public class PresenterBinder extends PresenterField<com.galnelin.settings.employer.add.AddEmployerActivity> {
    public PresenterBinder() {
      super("presenter", null, AddEmployerPresenter.class);
    }

    @Override
    public void bind(com.galnelin.settings.employer.add.AddEmployerActivity target,
        MvpPresenter presenter) {
      // The cast holds only if Moxy passes back the presenter made by providePresenter below,
      // which is always an AddEmployerPresenter.
      target.presenter = (com.galnelin.settings.employer.add.AddEmployerPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        com.galnelin.settings.employer.add.AddEmployerActivity delegated) {
      return delegated.provideAddEmployerPresenter();
    }
  }
}
