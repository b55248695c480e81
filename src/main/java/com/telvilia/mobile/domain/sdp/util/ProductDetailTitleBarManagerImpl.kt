/*
 * Implements ProductDetailTitleBarManager by controlling three things: the title bar's opacity and
 * style, a delimiter line under it, and the scroller's top margin. The above-the-fold scroller's
 * top margin is set to the title bar's bottom edge by onTopBannerShown,
 * setScrollerLayoutTopMarginToTitleBarBottom and showStoreTitleBar. bindTitleBar applies the
 * shared view model's expanded state and the navigation info together. The banner and store
 * methods switch the bar's look and hide the delimiter with an alpha of 0.
 */
package com.telvilia.mobile.domain.sdp.util

import android.widget.ImageView
import com.telvilia.mobile.domain.sdp.dto.HeaderType
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar.ProductDetailTitleBar
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductDetailTitleBarManagerImpl(
    private val sharedViewModel: ProductDetailSharedViewModel,
    private val titleBar: ProductDetailTitleBar,
    private val atfScrollerLayoutManager: AtfScrollerLayoutManager,
    private val delimiterLine: ImageView,
    private val recentlyViewedProductForGnbRecorder: RecentlyViewedProductForGnbRecorder,
) : ProductDetailTitleBarManager {

    /**
     * Header types for which the delimiter line is hidden. A null type or any other type shows it.
     */
    private val headerTypes: List<HeaderType> =
        listOf(
            HeaderType.TITLE_BAR_WITH_THEME_COLOR,
            HeaderType.OPAQUE_TITLE_BAR_GREEN,
            HeaderType.OPAQUE_TITLE_BAR_WITH_COLOR
        )

    override fun bindTitleBar(navigationInfo: NavigationItemDTO) {
        // Opacity comes from the shared view model's isExpanded together with whether the
        // navigation is a store.
        titleBar.setTitleBarOpaque(sharedViewModel.isExpanded, navigationInfo.isStore)
        updateDelimiterView(navigationInfo.headerType)
        titleBar.bindNavigationItem(navigationInfo, atfScrollerLayoutManager, recentlyViewedProductForGnbRecorder)
    }

    override fun onTopBannerShown() {
        // Reads titleBar.bottom right away instead of posting, so the margin uses whatever layout
        // the bar already has.
        titleBar.showOpaqueTitleBar()
        atfScrollerLayoutManager.scrollViewTopMargin = titleBar.bottom
        delimiterLine.alpha = 0f
    }

    override fun setScrollerLayoutTopMarginToTitleBarBottom() {
        // post runs the block later on the UI thread, after work already queued such as a pending
        // layout, so bottom is read from the laid-out bar.
        titleBar.post {
            atfScrollerLayoutManager.scrollViewTopMargin = titleBar.bottom
        }
    }

    override fun setTopBannerExist(exist: Boolean) {
        titleBar.setTitleBarOpaque(exist)
    }

    override fun showStoreTitleBar() {
        titleBar.showWhiteTitleBar()
        titleBar.updateStatusBarStyle(0)
        // The margin and the delimiter alpha are applied together after the white bar has been
        // queued.
        titleBar.post {
            atfScrollerLayoutManager.scrollViewTopMargin = titleBar.bottom
            delimiterLine.alpha = 0f
        }
    }

    override fun updateDelimiterView(type: HeaderType?) {
        if (headerTypes.contains(type)) delimiterLine.setGone()
        else delimiterLine.setVisible()
    }
}
