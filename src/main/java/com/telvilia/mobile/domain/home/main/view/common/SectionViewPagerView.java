package com.telvilia.mobile.domain.home.main.view.common;

import android.widget.ListView;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.widget.viewpager.ViewPagerMvpView;

/**
 * A view pager page that shows one section.
 */
public interface SectionViewPagerView extends ViewPagerMvpView {
	/**
	 * Implementations that are not list based may return null.
	 */
	ListView getListView();

	/**
	 * 해당 fragment 가 선택된 상태에서 refresh 하여야 하는 것이 있었다면 refresh.
	 */
	void refreshIfSelected();

	SectionVO getSectionInfo();
}
