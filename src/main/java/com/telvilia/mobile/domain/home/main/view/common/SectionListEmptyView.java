/*
 * Wraps a ListEmptyView that shows loading, no-data or failure states for a section list, with the
 * theme's list background color when the theme sets one. setMode turns an EmptyMode into the
 * matching LoadStatus of the view, and the view's retry click goes to an optional
 * OnRequestClickListener.
 */
package com.telvilia.mobile.domain.home.main.view.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SectionListEmptyView {

	/**
	 * setMode does not handle NONE, so passing it leaves whatever state the view already shows.
	 */
	public enum EmptyMode {
		LOADING,
		EMPTY,
		NONE,
		FAIL
	}

	public interface OnRequestClickListener {
		void onRequestClick();
	}

	private ListEmptyView listEmptyView;
	private OnRequestClickListener requestClickListener;

	public SectionListEmptyView(@NonNull Context context) {
		setUp(context);
	}

	private void setUp(Context context) {
		listEmptyView = new ListEmptyView(context);
		ThemeInfoVO themeInfo = ModuleManager.get(CommonUiModule.WIDGET_DATA_STORE).getThemeInfo();
		// The background is tinted only when theme info exists and its color string is non-empty;
		// otherwise the view keeps its default.
		if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
			listEmptyView.setBackgroundColor(WidgetUtil.parseColor(themeInfo.getListBgColor()));
		}
		listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
			@Override
			public void onRetryClick(View emptyView) {
				// The listener is read at click time, so one set after construction still receives
				// the retry click; with none set, the click does nothing.
				if (requestClickListener != null) {
					requestClickListener.onRequestClick();
				}
			}
		});
	}

	public ListEmptyView getListEmptyView() {
		return listEmptyView;
	}

	public void setMode(final EmptyMode mode) {
		if (mode == EmptyMode.EMPTY) {
			listEmptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
		} else if (mode == EmptyMode.FAIL) {
			listEmptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
		} else if (mode == EmptyMode.LOADING) {
			listEmptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
		}
	}

	public void setOnRequestClickListener(OnRequestClickListener listener) {
		this.requestClickListener = listener;
	}

	public void setEmptyViewTopPadding(int topPadding) {
		listEmptyView.setEmptyViewTopPadding(topPadding);
	}
}
