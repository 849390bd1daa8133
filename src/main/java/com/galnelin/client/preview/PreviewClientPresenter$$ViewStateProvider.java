/*
 * Supplies Moxy with a new PreviewClientView$$State object each time the presenter's view state is
 * requested.
 */
package com.galnelin.client.preview;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PreviewClientPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
        return new PreviewClientView$$State();
	}
}
