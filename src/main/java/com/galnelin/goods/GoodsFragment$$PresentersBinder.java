/*
 * Tells the Moxy framework how to fill GoodsFragment's presenter field. getPresenterFields returns
 * a single field descriptor. Its providePresenter builds a new GoodsActivityPresenter, and its
 * bind casts the presenter Moxy hands back and stores it in the fragment.
 */
package com.galnelin.goods;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class GoodsFragment$$PresentersBinder extends moxy.PresenterBinder<GoodsFragment> {
  @Override
  public List<PresenterField<? super GoodsFragment>> getPresenterFields() {
    List<PresenterField<? super GoodsFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<GoodsFragment> {
    public PresenterBinder() {
      super("presenter", null, GoodsActivityPresenter.class);
    }

    @Override
    public void bind(GoodsFragment target, MvpPresenter presenter) {
      // The cast holds because this field declares GoodsActivityPresenter as its presenter class.
      target.presenter = (GoodsActivityPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(GoodsFragment delegated) {
      return new GoodsActivityPresenter();
    }
  }
}
