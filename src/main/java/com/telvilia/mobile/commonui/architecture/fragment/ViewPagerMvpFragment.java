/*
 * MVP fragment base for ViewPagerMvpView screens: subclasses must implement instantiate, while the
 * show-state, TTI logging value, GNB move flag and GA logging category setters do nothing by
 * default.
 */
package com.telvilia.mobile.commonui.architecture.fragment;

import com.telvilia.mobile.commonui.widget.viewpager.ViewPagerMvpView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

public abstract class ViewPagerMvpFragment<VIEW extends ViewPagerMvpView, PRESENTER extends MvpPresenter<VIEW>> extends BaseMvpFragment<VIEW, PRESENTER> implements ViewPagerMvpView {

	@Override
	public abstract void instantiate();

	@Override
	public void setIsShow(boolean isShow) { }

	@Override
	public void setTtiLoggingValue(String value) { }

	@Override
	public void setGNBMoveFlag(boolean flag) { }

	@Override
	public void setGaTimeLoggingCategory(String category) { }

	/**
	 * Callback pair reporting when a pager fragment's data has loaded and when its view has
	 * loaded.
	 */
	public interface FragmentStatusListener {
		void onDataLoaded(ViewPagerMvpFragment fragment);
		void onViewLoaded(ViewPagerMvpFragment fragment);
	}
}
