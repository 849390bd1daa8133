/*
 * Lets Moxy fill AddPaymentActivty's presenter field. The one PresenterField it returns creates an
 * AddPaymentActivtyPresenter when Moxy needs one and writes the instance into target.presenter.
 */
package com.galnelin.costprice.add;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddPaymentActivty$$PresentersBinder extends moxy.PresenterBinder<AddPaymentActivty>
{
  public class PresenterBinder extends PresenterField<AddPaymentActivty>
  {
    public PresenterBinder() {
        super("presenter", null, AddPaymentActivtyPresenter.class);
    }

    @Override
    public void bind(AddPaymentActivty target, MvpPresenter presenter) {
        // The cast assumes Moxy passes back the presenter type this field declares.
        target.presenter = (AddPaymentActivtyPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AddPaymentActivty delegated) {
        // A presenter is built with no arguments; the activity passed in is not used.
        return new AddPaymentActivtyPresenter();
    }
  }

  @Override
  public List<PresenterField<? super AddPaymentActivty>> getPresenterFields()
  {
    List<PresenterField<? super AddPaymentActivty>> presenters = new ArrayList<>(1);

    presenters.add(new PresenterBinder());

    return presenters;
  }
}
