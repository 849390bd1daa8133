/*
 * Tells Moxy how to fill ChatListFragment's presenter field. It returns a single field entry,
 * tagged "presenter", which creates a ChatListPresenter when Moxy needs one and assigns it to the
 * fragment.
 */
package com.galnelin.messenger.list;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChatListFragment$$PresentersBinder extends moxy.PresenterBinder<ChatListFragment> {

    public class PresenterBinder extends PresenterField<ChatListFragment> {
        public PresenterBinder() {
            super("presenter", null, ChatListPresenter.class);
        }

        @Override
        public void bind(ChatListFragment target, MvpPresenter presenter) {
            // This is a direct field write, so the fragment's presenter field must stay visible to
            // this package.
            target.presenter = (ChatListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChatListFragment delegated) {
            // Each call builds a fresh instance with no arguments.
            return new ChatListPresenter();
        }
    }

    @NonNull
    @Override
    public List<PresenterField<? super ChatListFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super ChatListFragment>> result = new ArrayList<>(1);
        result.add(new PresenterBinder());

        return result;
    }

}
