/*
 * Screen that hosts RecentlyViewedListFragment below a themed title bar and a tab menu. onCreate
 * inflates the layout and adds the list fragment on a fresh start. It then builds the title bar
 * and tab menu from intent extras and registers this activity with the cart count observer.
 * onResume subscribes to cart updates, which come back through updateCartCount. updateTitleCount
 * appends an item count to the title, and a feature flag chooses the V2 or V1 text.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.foundation.util.performance.FrameMetricsCollector;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class RecentlyViewedActivity extends Hilt_RecentlyViewedActivity implements CartCountMvpView {
	/**
	 * The MembersInjector sets these fields directly, so none of the injected fields is private.
	 */
	public CartCountObserver cartCountObserver;
	public TitleBarBuilder titleBarBuilder;
	TabMenuHelper tabMenuHelper;
	ApplicationThemeProvider applicationThemeProvider;
	private FrameMetricsCollector frameMetricsCollector;
	private BaseTitleBar titleBar;
	private TabMenu tabMenu;

	private void setupTitleBar() {
		// The RLUX theme gets a centered title and the default status bar; any other theme gets
		// the white bar.
		if (applicationThemeProvider.getTheme() == Theme.RLUX) {
			titleBar = titleBarBuilder.build(activity, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE);
			NewGnbUtils.setDefaultStatusBar(this);
		} else {
			titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_WITH_EXTENDED_TOUCH_AREA);
			NewGnbUtils.setWhiteStatusBar(this);
		}
		// The same extra picks the parent screen here and decides whether setupTabMenu shows the
		// tab menu. In V2 mode the search id from the intent is also set on the title bar.
		boolean enableUiImprovedV2 = getIntent().getBooleanExtra("enableUiImproveV2", false);
		if (enableUiImprovedV2) {
			titleBar.setParentScreen("srp_recently");
			String searchId = getIntent().getStringExtra("searchId");
			titleBar.setSearchId(searchId);
		} else {
			titleBar.setParentScreen("mycoupang_recently");
		}
		// The feature flag chooses setTitleV2 or setTitleV1 for the title shown before any count
		// is known.
		FeatureControl.runFeatureOrFallback(
				"ECFS-73546",
				this::setTitleV2,
				this::setTitleV1
		);
	}

	private void setTitleV2() {
		titleBar.setTitleResources(com.telvilia.mobile.commonui.R.string.title_text_19_v2, 0);
	}

	private void setTitleV1() {
		titleBar.setTitleResources(com.telvilia.mobile.commonui.R.string.title_text_19, 0);
	}

	/**
	 * Does nothing until setupTitleBar has built the bar.
	 */
	private void setTitleWithCountV2(String count) {
		if (titleBar != null) {
			String title = getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_19_v2);
			titleBar.setTitle(title + count);
		}
	}

	private void setTitleWithCountV1(String count) {
		if (titleBar != null) {
			String title = getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_19);
			titleBar.setTitle(title + count);
		}
	}

	/**
	 * Passes seven intent extras to the fragment's factory method. A missing string extra arrives
	 * as null and a missing boolean as false.
	 */
	private void addListFragment() {
		String sourceType = getIntent().getStringExtra("sourceType");
		boolean quickHistoryMove = getIntent().getBooleanExtra("enableQuickMoveToRecentlyViewed", false);
		String navigateIfEmpty = getIntent().getStringExtra("navigateIfEmpty");
		boolean enableUiImprovedV2 = getIntent().getBooleanExtra("enableUiImproveV2", false);
		String searchId = getIntent().getStringExtra("searchId");
		String feedContToken = getIntent().getStringExtra("feedContinuationToken");
		String query = getIntent().getStringExtra("query");
		RecentlyViewedListFragment fragment = RecentlyViewedListFragment.newInstance(sourceType, quickHistoryMove, navigateIfEmpty, enableUiImprovedV2, searchId, feedContToken, query);
		fragment.setGaTimeLoggingCategory("mycoupang_recently");
		getSupportFragmentManager().beginTransaction()
								   .replace(R.id.content_fragment, fragment)
								   .commit();
	}

	/**
	 * For example, count 5 appends "(5)" to the title text, while zero or a negative count adds
	 * nothing, so the bare title is shown.
	 */
	public void updateTitleCount(int count) {
		String countString = count > 0 ? "(" + count + ")" : "";
		FeatureControl.runFeatureOrFallback(
				"ECFS-73546",
				() -> this.setTitleWithCountV2(countString),
				() -> this.setTitleWithCountV1(countString)
		);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Finishes the activity explicitly after the default back handling.
		RecentlyViewedActivity.this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myrecent_view_list);
		this.tabMenu = findViewById(R.id.tab_menu);
		// Skipped on recreation, because the fragment manager restores the existing fragment and a
		// replace would swap in a new one.
		if (savedInstanceState == null) {
			addListFragment();
		}
		setupTitleBar();
		setupTabMenu();
		// Registers this activity as the view that the observer updates; onResume then starts the
		// subscription.
		cartCountObserver.setCartCountMvpView(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Stops and reports collection before the pause, but only when a collector is set.
		if (frameMetricsCollector != null) {
			frameMetricsCollector.stopAndReport();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (frameMetricsCollector != null) {
			frameMetricsCollector.startCollecting();
		}
		((ReferrerStore) referrerStore.get()).recordTracking("mycoupang_recently");
        // The subscription is renewed on every resume.
        if (cartCountObserver != null) {
			cartCountObserver.subscribeToCartCount();
        }
	}

	@Override
	public void updateCartCount(long count) {
		// Passes the count, together with this activity, back to the observer.
		cartCountObserver.updateCartCount(this, count);
	}

	protected void setupTabMenu() {
		boolean enableUiImprovedV2 = getIntent().getBooleanExtra("enableUiImproveV2", false);
		// V2 mode hides the tab menu completely. Otherwise the menu is shown, tagged with the
		// recently viewed parent screen and bound with null data.
		if (enableUiImprovedV2) {
			tabMenu.setVisibility(View.GONE);
		} else {
			tabMenu.setVisibility(View.VISIBLE);
			tabMenu.setParentScreen("mycoupang_recently");
			tabMenuHelper.bindData(tabMenu, null);
		}
	}

}
