/*
 * Gives Moxy the view state object for ChatPresenter; each call builds a new ChatView$$State.
 */
package com.galnelin.messenger.chat;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChatPresenter$$ViewStateProvider extends ViewStateProvider {
	public ChatPresenter$$ViewStateProvider() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState(){
		return new ChatView$$State();
	}
}
