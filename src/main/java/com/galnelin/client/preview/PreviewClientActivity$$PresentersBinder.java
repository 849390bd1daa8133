/*
 * Lists one presenter field for the Moxy delegate of PreviewClientActivity. When the activity is
 * created, the delegate takes this list and asks providePresenter only when it holds no presenter
 * for the field. It then hands the result to bind.
 */
package com.galnelin.client.preview;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Makes Moxy fill the field "presenter" of PreviewClientActivity with a PreviewClientPresenter.
 */
public class PreviewClientActivity$$PresentersBinder extends moxy.PresenterBinder<PreviewClientActivity> {

    @Override
    public List<PresenterField<? super PreviewClientActivity>> getPresenterFields() {
        List<PresenterField<? super PreviewClientActivity>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<PreviewClientActivity> {
        public PresenterBinder() {
            // The tag "presenter" matches the field that bind writes.
            super(
                "presenter",
                null,
                PreviewClientPresenter.class);
        }

        @Override
        public void bind(PreviewClientActivity target, MvpPresenter presenter) {
            target.presenter = (PreviewClientPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreviewClientActivity delegated) {
            // Built with the no-argument constructor. Moxy reuses a presenter it kept, such as one
            // kept across a configuration change, instead of calling this.
            return new PreviewClientPresenter();
        }
    }

}
