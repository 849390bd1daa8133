/*
 * Tells Moxy about the presenter field in ConnectInstaActivity: getPresenterFields returns a list
 * with a single PresenterBinder, which creates an InstaConnectPresenter and assigns it to the
 * activity's presenter field.
 */
package com.galnelin.direct.accounts.connect;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ConnectInstaActivity$$PresentersBinder extends moxy.PresenterBinder<ConnectInstaActivity> {
    @NonNull
    @Override
    public List<PresenterField<? super ConnectInstaActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super ConnectInstaActivity>> arrayList =
                new ArrayList<PresenterField<? super ConnectInstaActivity>>(1);

        arrayList.add(new PresenterBinder());

        return arrayList;
    }


    public class PresenterBinder extends PresenterField<ConnectInstaActivity> {
        public PresenterBinder() {
            // The tag "presenter" matches the name of the activity field that bind fills.
            super("presenter",
                    null,
                    InstaConnectPresenter.class);
        }


        @Override
        public void bind(@NonNull ConnectInstaActivity target,
                         @NonNull MvpPresenter presenter) {

            // The cast holds because providePresenter returns an InstaConnectPresenter. The field
            // must stay non-private so this class in the same package can assign it directly.
            target.presenter = (InstaConnectPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ConnectInstaActivity delegated) {
            return new InstaConnectPresenter();
        }
    }


}
