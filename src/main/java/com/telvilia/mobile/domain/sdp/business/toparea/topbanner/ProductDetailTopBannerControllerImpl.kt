/*
 * Controls the ad banner above the product detail scroller. It sets the scroller's top margin,
 * binds banner data into the first RecyclerView child when that child is a TopBannerView, and
 * otherwise hides the banner and hands layout to the title bar manager. processTopBannerData picks
 * between applying a banner and removing the placeholder, and onRemovePlaceholder acts only on its
 * first call per instance. setTopBannerExist updates the title bar manager and the shared view
 * model's expanded flag together. bannerViews collects bound banner views and is passed to the ad
 * and viewable-impression loggers.
 */
package com.telvilia.mobile.domain.sdp.business.toparea.topbanner

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.advertising.dto.AdsInfo
import com.telvilia.mobile.domain.advertising.dto.SdpProductBannerEntity
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.toparea.topbanner.presentation.view.widget.TopBannerView
import com.telvilia.mobile.domain.sdp.dto.HeaderType
import com.telvilia.mobile.domain.sdp.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.util.AtfScrollerLayoutManager
import com.telvilia.mobile.domain.sdp.util.ProductDetailTitleBarManager
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeOrDefault

class ProductDetailTopBannerControllerImpl(
    context: Context,
    private val sharedViewModel: ProductDetailSharedViewModel,
    private val atfScrollerLayoutManager: AtfScrollerLayoutManager,
    private val titleBarManager: ProductDetailTitleBarManager,
    private val viewableImpressionLogManager: ViewableImpressionLogManager?,
    private val adUELogger: AdUELogger?,
    private val topBannerExist: Boolean
): ProductDetailTopBannerController {
    /**
     * Set once by onRemovePlaceholder and never cleared, so later calls are ignored.
     */
    private var isPlaceholderRemoved = false
    /**
     * Grows on each successful applyTopBannerData and is never pruned here, so the same view can
     * be added more than once.
     */
    private val bannerViews = ArrayList<TopBannerView>()
    private val topBannerMargin = 44.dpToPixels(context)
    /**
     * Looked up once; if it is null, findTopBannerView always returns null and the banner methods
     * do nothing.
     */
    private val recyclerView = atfScrollerLayoutManager.getScrollView().findViewById<RecyclerView>(R.id.recycler_view)

    init {
        setTopBannerExist(topBannerExist)
        // With a banner the margin is the 44dp value in pixels plus the scroller dimension
        // resource; without one it is 0.
        atfScrollerLayoutManager.setScrollViewTopMargin(
            if (topBannerExist) {
                topBannerMargin + context.getDimensionPixelSizeOrDefault(R.dimen.product_detail_scroller_layout_top_margin)
            } else 0
        )
    }

    private fun findTopBannerView(): TopBannerView? {
        // Only child 0 is checked, so a banner at any other position is not found.
        return recyclerView?.getChildAt(0) as? TopBannerView
    }

    private fun bindNavigationTitleBar(navigationInfo: NavigationItemDTO?) {
        navigationInfo ?: return
        // Lucid title bar types keep their margin; the margin moves only when a banner was
        // expected.
        if (topBannerExist && navigationInfo.headerType != HeaderType.LUCID_TITLE_BAR &&
            navigationInfo.headerType != HeaderType.LUCID_TITLE_BAR_V2 &&
            navigationInfo.headerType != HeaderType.LUCID_TITLE_BAR_V2_FRESH) {
            titleBarManager.setScrollerLayoutTopMarginToTitleBarBottom()
        }
        // A null isStore still binds the title bar; only true skips it.
        if(navigationInfo.isStore != true) {
            titleBarManager.bindTitleBar(navigationInfo)
        }
    }

    override fun applyTopBannerData(bannerData: SdpProductBannerEntity) {
        findTopBannerView()?.let { topBannerView ->
            setTopBannerExist(true)
            bannerViews.add(topBannerView)
            topBannerView.setAdUELogger(adUELogger)
            topBannerView.setBannerEntity(bannerData)
        }
    }

    override fun emitTopBannerVisibleItem() {
        findTopBannerView()?.let {
            // With no viewable impression log, it falls back to a generic recycler view emit.
            if (it.viewableImpressionLog == null) {
                viewableImpressionLogManager?.emitRecyclerView(false,true)
            } else {
                viewableImpressionLogManager?.emitVisibleItem(atfScrollerLayoutManager.getScrollView(), it, bannerViews, it.viewableImpressionLog)
            }
        }
    }

    override fun hideTopBanner() {
        setTopBannerExist(false)
        findTopBannerView()?.let {
            // Collapses the view to zero height instead of removing it; requestLayout applies the
            // change.
            it.layoutParams.height = 0
            it.requestLayout()
        }
    }

    override fun onRemovePlaceholder(navigationInfo: NavigationItemDTO?) {
        val infoHash = navigationInfo?.hashCode()
        L.f("PPBanner","onRemovePlaceholder, navigationInfo:$infoHash, isPlaceHolderRemoved:$isPlaceholderRemoved, isStore: ${navigationInfo?.isStore}")
        if (!isPlaceholderRemoved){
            isPlaceholderRemoved = true
            // Store pages keep the banner visible but still pass through title bar binding.
            if(navigationInfo?.isStore != true) {
                hideTopBanner()
            }
            bindNavigationTitleBar(navigationInfo)
        }
    }

    override fun onTopBannerShown() {
        findTopBannerView()?.let { topBanner ->
            val bannerDcoContainer = topBanner.getBannerDcoContainer()
            // Without a DCO container no logging is registered, but the title bar manager is still
            // notified below.
            if (bannerDcoContainer != null) {
                adUELogger?.updateCoverView(bannerViews)
                viewableImpressionLogManager?.registerViewableItemSource(bannerDcoContainer, recyclerView, bannerViews)
                // Posts the emit to run 50 ms later on the container's message queue rather than
                // calling it inline.
                bannerDcoContainer.postDelayed(this::emitTopBannerVisibleItem, 50L)
            }
        }
        titleBarManager.onTopBannerShown()
    }

    override fun processTopBannerData(data: Pair<AdsInfo?, SdpProductBannerEntity?>?, navInfo: NavigationItemDTO?, allowShowPlaceHolder: Boolean) {
        val ads = data?.first
        // With no ads, the placeholder is removed only when allowed; otherwise nothing changes.
        if (ads == null) {
            if (allowShowPlaceHolder) onRemovePlaceholder(navInfo)
            return
        }
        // Fresh ads are treated like a missing banner: the placeholder is removed and no banner is
        // bound.
        if (ads.fresh || ads.sdpTopBanner == null) {
            onRemovePlaceholder(navInfo)
            // Unlike bindNavigationTitleBar, this check ignores topBannerExist; a null navInfo
            // matches none of the types, so the margin is still set.
            if (navInfo?.headerType != HeaderType.LUCID_TITLE_BAR &&
                navInfo?.headerType != HeaderType.LUCID_TITLE_BAR_V2 &&
                navInfo?.headerType != HeaderType.LUCID_TITLE_BAR_V2_FRESH) {
                titleBarManager.setScrollerLayoutTopMarginToTitleBarBottom()
            }
        } else {
            ads.sdpTopBanner?.let { applyTopBannerData(it) }
        }
    }

    override fun setTopBannerExist(exist: Boolean) {
        titleBarManager.setTopBannerExist(exist)
        sharedViewModel.setExpanded(exist)
    }
}
