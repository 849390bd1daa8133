/*
 * Tells Moxy how to create and attach the presenter of ChatActivity. getPresenterFields returns a
 * single field descriptor. Its providePresenter builds a new ChatPresenter, and its bind stores
 * that instance in the activity's presenter field.
 */
package com.galnelin.messenger.chat;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChatActivity$$PresentersBinder extends moxy.PresenterBinder<ChatActivity> {

    public class PresenterBinder extends PresenterField<ChatActivity> {
        public PresenterBinder() {
            super("presenter", null, ChatPresenter.class);
        }

        @Override
        public void bind(ChatActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter, the only source shown, makes nothing but
            // ChatPresenter.
            target.presenter = (ChatPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatActivity delegated) {
            return new ChatPresenter();

        }
    }

    @Override
    public List<PresenterField<? super ChatActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super ChatActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }
}
