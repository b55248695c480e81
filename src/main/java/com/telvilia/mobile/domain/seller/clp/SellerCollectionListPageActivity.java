/*
 * Shows a seller's collection categories as tabs over a pager of list pages. A presenter built
 * from intent extras and stored categories loads the categories, and the activity turns them into
 * tabs in setItems. setupViewPager then binds a pager whose pages are created per tab position,
 * and tab selection is forwarded to the presenter. selectPage, called through the view interface,
 * moves the pager and hands the current app bar offset to that page's scroll listener. An app bar
 * offset listener slides the bottom tab menu in proportion to the collapse and keeps scrollOffset,
 * which is shared with the selected page.
 */
package com.telvilia.mobile.domain.seller.clp;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.SellerSharedPref;
import com.telvilia.mobile.domain.seller.interactor.clp.SellerCollectionListMainPageInteractorImpl;
import com.telvilia.mobile.domain.seller.sellerdomain.clp.SellerCollectionListPageMainPresenter;
import com.telvilia.mobile.domain.seller.sellerdomain.clp.SellerCollectionListPageMainView;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public final class SellerCollectionListPageActivity extends ContributionActivity
		implements CartCountMvpView, SellerCollectionListPageMainView {

	/**
	 * Bundle keys written in onSaveInstanceState and read back in onRestoreInstanceState; both
	 * values are stored in the presenter.
	 */
	public static final String KEY_SELECTED_CATEGORY_ID = "KEY_SELECTED_CATEGORY_ID";
	public static final String KEY_SELECTED_POSITION = "KEY_SELECTED_POSITION";

	@BindView(R.id.coordinator_layout)
	CoordinatorLayout coordinatorLayout;

	@BindView(R.id.app_bar_layout)
	AppBarLayout appBarLayout;

	@BindView(R.id.toolbar_layout)
	CollapsingToolbarLayout toolbarLayout;

	@BindView(R.id.category_tab_layout)
	TabLayout categoryTabLayout;

	@BindView(R.id.content_layout)
	View contentLayout;

	@BindView(R.id.view_pager)
	MultiTouchViewPager viewPager;

	@BindView(R.id.tab_menu)
	TabMenu tabMenu;

	@BindView(R.id.list_empty_view)
	SellerListEmptyView listEmptyView;

	// 상단 탭 클릭시 페이지 전환되는 pager adapter
	private FragmentPagerAdapter pagerAdapter;
	//  gnb에 나타나는 타이틀바
	private BaseTitleBar titleBar;
	// 상단에 나타나는 스크롤 표시되는 tab의 스크롤 값이 변경될때 마다 tab의 스크롤을 콜백해주기 위해 등록하는 내부 프래그먼트의 listener
	private SellerCollectionListPageFragment.OnTitleBarScrollListener scrollListener;
	// 앱바 오프셋 변경에 따라 계산되어 선택된 페이지의 listener에 전달되는 스크롤 값
	private int scrollOffset;

	@Override
	public MvpPresenter createPresenter() {
		return buildPresenter();
	}

	/**
	 * Title and category id come from the "title" and "categoryId" extras; they stay "" only when
	 * there is no intent, and an absent extra yields null from getStringExtra. The latency logger
	 * checks image downloads only for list type 0.
	 */
	public SellerCollectionListPageMainPresenter buildPresenter() {
		String title = "";
		String categoryId = "";
		if (getIntent() != null) {
			title = getIntent().getStringExtra("title");
			categoryId = getIntent().getStringExtra("categoryId");
		}
		return new SellerCollectionListPageMainPresenter(
				SellerCollectionListMainPageInteractorImpl.create(), title, categoryId, SellerSharedPref.getCollectionCategories(),
				new SimpleLatencyLoggerImpl("SELLER_CLP", false, new SimpleLatencyLogger.CheckImageDownload() {
					@Override
					public boolean shouldCheck(int listType) {
						return listType == 0;
					}
				}));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init runs first, then the views are wired, then categories are loaded, so the retry
		// listener and title bar already exist by the time the presenter can call back into
		// setTitle or setLoadStatus.
		super.onCreate(savedInstanceState);
		((SellerCollectionListPageMainPresenter) presenter).init();
		ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
		// A null bundle means a first launch, and this flag is captured by the empty view's retry
		// listener as well as passed to loadCategories.
		setupEmptyView(savedInstanceState == null);
		((SellerCollectionListPageMainPresenter) presenter).loadCategories(savedInstanceState == null);
		// After a restore, the tab layout and its children are marked selected again.
		if (savedInstanceState != null) {
			categoryTabLayout.setSelected(true);
			categoryTabLayout.dispatchSetSelected(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		((SellerCollectionListPageMainPresenter) presenter).syncSelectedPosition(categoryTabLayout.getSelectedTabPosition());
	}

	@Override
	protected void initView() {
		super.initView();
		// Fills every @BindView field; any view access before this line would see null fields.
		ButterKnife.bind(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		((SellerCollectionListPageMainPresenter) presenter).setSelectedPosition(savedInstanceState.getInt(KEY_SELECTED_POSITION, 0));
		((SellerCollectionListPageMainPresenter) presenter).setSelectedCategoryId(savedInstanceState.getString(KEY_SELECTED_CATEGORY_ID, ""));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The values put here are what onRestoreInstanceState hands back to the presenter.
		if (outState != null) {
			outState.putInt(KEY_SELECTED_POSITION, ((SellerCollectionListPageMainPresenter) presenter).getSelectedPosition());
			outState.putString(KEY_SELECTED_CATEGORY_ID, ((SellerCollectionListPageMainPresenter) presenter).getSelectedCategoryId());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is applied after finishing so that it replaces the default
		// transition.
		ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_seller_collection_list_page;
	}

	@Override
	protected void registerObservers() {
		addObserver(new KillReceiverObserver(this));
		addObserver(new CartCountObserver(this));
	}

	@Override
	public void onBackPressed() {
		((SellerCollectionListPageMainPresenter) presenter).onBackPressed(categoryTabLayout.getSelectedTabPosition());
	}

	@Override
	public void showCartCount(long count) {
		CartCountViewUtil.updateCartBadges(this, count);
	}

	@Override
	public void setTitle(String title) {
		titleBar.setTitle(title);
	}

	@Override
	public void setContentVisible(boolean visible) {
		// INVISIBLE keeps the tab strip's space in the layout, while the pager and the empty view
		// are toggled opposite each other.
		categoryTabLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		WidgetUtil.setVisible(viewPager, visible);
		WidgetUtil.setVisible(listEmptyView, !visible);
	}

	@Override
	public void setLoadStatus(final SellerListEmptyView.LoadStatus status) {
		listEmptyView.setEmptyView(status);
	}

	@Override
	public void setItems(List<LinkVO> items) {
		// A null or empty category list closes the screen instead of showing an empty pager.
		if (CollectionUtil.isEmpty(items)) {
			finishPage();
			return;
		}

		final int itemSize = items.size();
		LinkVO item;
		for (int i = 0; i < itemSize; i++) {
			item = items.get(i);
			// Each category becomes one tab in list order, and a tab is selected as it is added
			// when its item is marked selected.
			categoryTabLayout.addTab(categoryTabLayout.newTab().setText(item.getName()), item.isSelected());
		}
		applyTabPadding();
	}

	private void applyTabPadding() {
		// The tab views sit inside the TabLayout's first child, so each one is reached by index
		// there and given horizontal padding of 12 on both sides.
		for (int i = 0; i < categoryTabLayout.getTabCount(); i++) {
			if (categoryTabLayout.getChildAt(0) instanceof ViewGroup) {
				View tabView = ((ViewGroup) categoryTabLayout.getChildAt(0)).getChildAt(i);
				WidgetUtil.setPadding(tabView, 12, 0, 12, 0);
				tabView.requestLayout();
			}
		}
	}

	@Override
	public void setupViewPager(boolean savedFragment) {
		// The page count equals the tab count, and the offscreen limit covers every tab so no page
		// is torn down. Swiping is off, so pages change only through tab selection, and the page
		// listener keeps the tab indicator following the pager.
		pagerAdapter = new SellerCollectionListPagePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(categoryTabLayout));
		viewPager.setAllowSwiping(false);
		viewPager.setOffscreenPageLimit(categoryTabLayout.getTabCount());

		// On restore, the tab layout's own selection is used; otherwise the presenter's stored
		// position is used.
		if (savedFragment) {
			viewPager.setCurrentItem(categoryTabLayout.getSelectedTabPosition());
		} else {
			viewPager.setCurrentItem(((SellerCollectionListPageMainPresenter) presenter).getSelectedPosition());
		}

		categoryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Forwards only when a presenter exists and the position is inside the current tab
				// range.
				if (presenter != null && categoryTabLayout.getTabCount() > tab.getPosition()) {
					((SellerCollectionListPageMainPresenter) presenter).onTabSelected(tab.getPosition());
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	@Override
	public void selectPage(final int pageIndex) {
		// The bound is the pager's attached child views, not the adapter count; with 3 attached
		// pages, index 3 is ignored.
		if (viewPager.getChildCount() <= pageIndex) {
			return;
		}
		viewPager.setCurrentItem(pageIndex);

		// The newly shown page receives the last computed offset right away so it lines up with
		// the app bar, and the toolbar's collapse behavior follows whether that page can refresh.
		final Fragment fragment = pagerAdapter.getItem(pageIndex);
		if (fragment instanceof SellerCollectionListPageFragment) {
			final SellerCollectionListPageFragment pageFragment = (SellerCollectionListPageFragment) fragment;
			// 새로 선택된 페이지에 현재 offset 전달
			scrollListener = pageFragment.getTitleBarScrollListener();
			scrollListener.onTitleBarScroll(scrollOffset);
			setToolbarScrollFlags(pageFragment.isRefreshable());
		}
	}

	@Override
	public void finishPage() {
		ActivityCompat.finishAfterTransition(this);
	}

	private void setupEmptyView(final boolean initialLoad) {
		// The retry request reuses the first-launch flag captured in onCreate.
		listEmptyView.setOnListEmptyViewRequestListener(new SellerListEmptyView.OnListEmptyViewRequestListener() {
			@Override
			public void onRequest(View view) {
				((SellerCollectionListPageMainPresenter) presenter).onEmptyViewRequest(initialLoad);
			}
		});
		setupAppBarListener();
		setupTitleBar();
		// setupTitleBar has already set the tab menu up with CATEGORY2, and this call then runs
		// setup again with null.
		TabHelper.setupTabMenu(tabMenu, null);
	}

	private void setupAppBarListener() {
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			// The status bar height is read once, when the listener is created.
			private int bottomInset = WidgetUtil.getStatusBarHeight(getApplicationContext());

			private void updateTabOffset(int outsetTop) {
				int titleBarHeight = titleBar.getHeight();

				updateTabScroll(titleBarHeight, outsetTop);
			}

			private void updateTabScroll(int titleBarHeight, int offset) {
				int tabMenuHeight = tabMenu.getHeight();

				// Heights are 0 before layout, and skipping then also avoids dividing by a zero
				// title bar height.
				if (tabMenuHeight == 0 || titleBarHeight == 0) {
					return;
				}
				// Offset is 0 when the app bar is expanded and negative as it collapses. With
				// title bar 150, tab menu 120 and offset -75: -7500/150 = -50, abs 50, 50*120/100
				// = 60, so the menu content is scrolled by -60. Integer division truncates at each
				// step.
				int scroll = (Math.abs(offset * 100 / titleBarHeight)) * tabMenuHeight / 100;
				tabMenu.scrollTo(0, -scroll);

				if (scrollListener != null) {
					// Continuing the example with bottomInset 60: 60 + 75 - 60 - 150 - 120 = -195
					// is stored and sent to the page.
					scrollOffset = scroll - offset - bottomInset - titleBarHeight - tabMenuHeight;
					scrollListener.onTitleBarScroll(scrollOffset);
				} else if (pagerAdapter != null) {
					final Fragment fragment = pagerAdapter.getItem(categoryTabLayout.getSelectedTabPosition());

					if (fragment instanceof SellerCollectionListPageFragment) {
						scrollListener = ((SellerCollectionListPageFragment) fragment).getTitleBarScrollListener();
					}
				}
			}

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				updateTabOffset(i);
			}
		});
	}

	private void setupTitleBar() {
		titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
		NewGnbUtils.apply(this);
		TabHelper.setupTabMenu(tabMenu, TabType.CATEGORY2);
	}

	@Override
	public void onLoadFinished() {
	}

	/**
	 * 진행 중인 NestedScroll을 중단한 후 앱바를 펼침
	 */
	public void expandAppBar() {
		// The ongoing nested scroll is stopped first so it does not fight the animated expand.
		coordinatorLayout.onStopNestedScroll(appBarLayout, ViewCompat.TYPE_TOUCH);
		appBarLayout.setExpanded(true, true);
	}

	public void setToolbarScrollFlags(boolean refreshable) {
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
		// Refreshable pages let the toolbar scroll away and come back on any downward scroll;
		// flags 0 keep it fixed.
		params.setScrollFlags(refreshable
				? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
				: 0);
	}

	/**
	 * getItem reuses the fragment manager's fragment at the same index when one exists and is
	 * non-null. Otherwise it creates a page from the presenter's category id and name for that
	 * position.
	 */
	private class SellerCollectionListPagePagerAdapter extends FragmentPagerAdapter {

		SellerCollectionListPagePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			if(getSupportFragmentManager() == null || CollectionUtil.isOutOfRange(getSupportFragmentManager().getFragments(), position)){
				return SellerCollectionListPageFragment.newInstance(((SellerCollectionListPageMainPresenter) presenter).getCategoryId(position),
						((SellerCollectionListPageMainPresenter) presenter).getCategoryName(position), position);
			}

			final Fragment fragment = getSupportFragmentManager().getFragments().get(position);

			return fragment == null ? SellerCollectionListPageFragment.newInstance(((SellerCollectionListPageMainPresenter) presenter).getCategoryId(position),
					((SellerCollectionListPageMainPresenter) presenter).getCategoryName(position), position) : fragment;
		}

		@Override
		public int getCount() {
			return categoryTabLayout.getTabCount();
		}
	}

	/**
	 * Returns null when no presenter has been created.
	 */
	public SimpleLatencyLogger getLatencyLogger() {

		if (presenter == null) {
			return null;
		}

		return ((SellerCollectionListPageMainPresenter) presenter).getLatencyLogger();
	}
}
