/*
 * Shows a horizontally paging, auto-rolling strip of banner images, sized from the first banner's
 * image dimensions, with a dot or number indicator inflated from a ViewStub. setData binds a
 * BannerGroupEntity, and the first banner stored as the pager tag decides the path: a rebind of
 * the same group only touches auto-rolling or the random page, while new data sets the interval,
 * contents mode, indicator and adapter. Pager callbacks move the indicator, keep currentPosition
 * as an index into bannerList and log impressions only while viewActivated is true. A main-thread
 * handler re-enables random positioning one second after a same-data rebind, and detaching cancels
 * it.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AbsListView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.util.TTISnapshotCollector
import com.telvilia.mobile.commonui.util.ViewInfoDataSource
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.ScrollRecyclerViewPagerListener
import com.telvilia.mobile.design.presentation.view.pagination.Indicator
import com.telvilia.mobile.domain.advertising.logger.viewable.RecyclerViewProvider
import com.telvilia.mobile.domain.home.common.presentation.view.widget.rolling.ImageGroupPagerContentsMode
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.BannerGroupEntity
import com.telvilia.mobile.domain.livestream.widget.adapter.ImageBannerPagerAdapter
import com.telvilia.mobile.foundation.util.ListUtil
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.ObjectUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.applyLayoutParams

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.JvmOverloads

@AndroidEntryPoint
class ImageBannerPagerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_ImageBannerPagerView(context, attrs, defStyleAttr),
    IViewActivationObserver,
    IViewHolder<BannerGroupEntity>,
    ViewInfoDataSource,
    RecyclerViewProvider {

    /**
     * The four Lazy holders are handed to the adapter only when setViewData first creates it, so
     * setters called after the first successful setData do not reach the existing adapter; a null
     * tracking logger also turns impression logging off.
     */
    private var lazyBoundLogger: Lazy<BoundController>? = null

    private var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    private var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    private var lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>? = null

    @Inject
    @JvmField
    var referrerStore: ReferrerStore? = null

    @Inject
    @JvmField
    var crashlyticsWrapper: CrashlyticsWrapper? = null

    private val pager: AutoScrollRecyclerViewPager
    private val pagerContainer: ViewGroup
    /**
     * Replaced by a fresh stub in setCustomIndicator once the current one has been inflated, hence
     * var.
     */
    private var indicatorStub: ViewStub
    private var indicatorView: View? = null
    /**
     * Null until the first setCustomIndicator, so every indicator call made before data arrives is
     * skipped through safe calls.
     */
    private var frameIndicatorView: FrameIndicatorView? = null
    private var pagerAdapter: ImageBannerPagerAdapter? = null
    private var contentsMode: ImageGroupPagerContentsMode = ImageGroupPagerContentsMode.DEFAULT
    private var groupEntity: BannerGroupEntity? = null
    private var pagerHeight: Int = 0
    /**
     * False during the one-second window after a same-data rebind in random mode, blocking another
     * random jump; set back to true only by enableAutoScrollRunnable.
     */
    private var autoScrollEnabled: Boolean = true
    private var viewActivated: Boolean = false
    /**
     * Index into bannerList of the selected banner, already reduced modulo the list size; -1 when
     * a selection arrives with no banners, which makes viewInfo return an empty map.
     */
    private var currentPosition: Int = 0

    private val handler = Handler(Looper.getMainLooper())
    private val enableAutoScrollRunnable = Runnable { autoScrollEnabled = true }

    private val pageListener = object : ScrollRecyclerViewPagerListener {
        override fun onPageScrolled(position: Int) {
            onPageChanged(position)
        }

        // The pager reports loop positions, so the index is wrapped: with 3 banners, position 7
        // gives banner 1.
        override fun onSelected(position: Int) {
            val totalCount = groupEntity?.bannerList?.size ?: 0
            if (totalCount > 0) {
                currentPosition = position % totalCount
                logBannerImpression(currentPosition)
            } else {
                currentPosition = -1
            }
        }

        override fun onScrollStateChanged(newState: Int) = Unit
    }

    init {
        val root = inflate(context, R.layout.image_banner_pager, this)
        pagerContainer = root.findViewById(R.id.pager_container_view)
        indicatorStub = root.findViewById(R.id.indicator_custom_view)
        // The listener must be attached here, before any data, so the first page selection after
        // setData already updates currentPosition.
        pager = root.findViewById<AutoScrollRecyclerViewPager>(R.id.image_pager).apply {
            useAutoRolling = true
            setSwipeEventSender(true, null)
            setScrollRecyclerViewPagerListener(pageListener)
        }
    }

    override fun getRecyclerView(): RecyclerView? = pager

    /**
     * Without a style, height comes from scaling the first banner's image to the screen width;
     * with a style, the left and right spacing (converted from dp) is passed as a margin and, when
     * there is no divider, top and bottom spacing is added to the height. An empty or null list
     * leaves size and layout untouched.
     */
    override fun adjustStyle(data: BannerGroupEntity?) {
        val bannerList = data?.bannerList ?: return
        if (bannerList.isEmpty()) return

        val dataList = data
        val dividerVO = dataList.dividerVO
        val style = dataList.style
        val thumbnail = bannerList[0].image

        val imageWidth = thumbnail?.width ?: 0
        val imageHeight = thumbnail?.height ?: 0
        if (style == null) {
            pagerHeight = WidgetUtil.scaleToScreenWidth(context, imageWidth, imageHeight)
        } else {
            pager.orderType = style.orderType
            pagerHeight = WidgetUtil.scaleToScreenWidthWithMargin(
                context,
                imageWidth,
                imageHeight,
                Dp.convertToPixels(context, style.leftSpace + style.rightSpace)
            )
            if (dividerVO == null) {
                pagerHeight += Dp.convertToPixels(context, style.topSpace + style.bottomSpace)
            }
            // frameIndicatorView is set only by setData, so this padding applies only when the
            // indicator already exists at the time of styling.
            if (style.innerBottomSpace > 0) {
                val holder = frameIndicatorView
                if (holder?.indicator != null) {
                    holder?.indicator?.setPadding(
                        0,
                        0,
                        0,
                        Dp.convertToPixels(context, style.innerBottomSpace)
                    )
                }
            }
        }

        // AbsListView.LayoutParams replaces any existing params, so the parent is expected to
        // accept list-style layout params with the computed pixel height.
        layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            pagerHeight
        )
        WidgetUtil.applyDividerSpacing(this, style, dividerVO)
        // Acts only in NUMBER_INDICATOR mode with an inflated indicator, so it depends on setData
        // having run first.
        updateIndicatorMargin(pagerHeight)
    }

    override fun offView() {
        pager.stopAutoRolling()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        frameIndicatorView?.indicator?.reset()
    }

    /**
     * Cancelling the pending resume here means a detach inside the one-second window leaves
     * autoScrollEnabled false until a later rebind schedules it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        frameIndicatorView?.indicator?.clear()
        removeAutoScrollCallbacks()
    }

    /**
     * Logs the banner under the pager's current loop item, e.g. item 10 with 4 banners logs banner
     * 2; activation is set first so logBannerImpression does not bail out.
     */
    override fun onView() {
        val totalCount = groupEntity?.bannerList?.size ?: 0
        viewActivated = true
        if (totalCount > 0) {
            logBannerImpression(pager.currentItem % totalCount)
        }
    }

    fun setLazyBoundLogger(lazyBoundLogger: Lazy<BoundController>?) {
        this.lazyBoundLogger = lazyBoundLogger
    }

    fun setLazyImageLoadRequesterProxy(lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy>?) {
        this.lazyImageLoadRequesterProxy = lazyImageLoadRequesterProxy
    }

    fun setLazyListItemEntityNavigator(lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>?) {
        this.lazyListItemEntityNavigator = lazyListItemEntityNavigator
    }

    fun setLazyTrackingLogger(lazyTrackingLogger: Lazy<TrackingLogger>?) {
        this.lazyTrackingLogger = lazyTrackingLogger
    }

    /**
     * Only flips the flag; unlike onView it logs nothing.
     */
    override fun setViewActivate(activated: Boolean) {
        viewActivated = activated
    }

    /**
     * Looks up currentPosition with a null default, so an out-of-range or -1 position yields an
     * empty map instead of CRM parameters.
     */
    override fun viewInfo(): Map<String?, String?> {
        val bannerList = groupEntity?.bannerList ?: emptyList()
        val banner = ListUtil.getOrDefault(bannerList, currentPosition, null) as BannerEntity?
        return if (banner == null) {
            emptyMap()
        } else {
            TTISnapshotCollector.collectCrmParams(banner.loggingVO)
        }
    }

    override fun setData(data: BannerGroupEntity?) {
        val bannerList = data?.bannerList ?: emptyList()

        // An empty list returns before groupEntity is set, so the previous banners stay bound; the
        // crash report is sent only when data itself is non-null.
        if (bannerList.isEmpty()) {
            data?.let {
                crashlyticsWrapper?.logException(
                    Exception("ImageBannerPagerView has empty entity list and not be displayed.")
                )
            }
            return
        }

        groupEntity = data
        // Only the first banner is compared, so a new group whose first banner equals the tagged
        // one takes the rebind path: groupEntity is updated but the adapter and indicator keep the
        // old list.
        val sameEntity = ObjectUtils.isEqual(pager.tag, bannerList[0])
        if (sameEntity) {
            // In random mode a rebind picks a new random page only outside the one-second window,
            // opens a new window and keeps auto-rolling off; other modes just restart rolling.
            if (contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR) {
                if (autoScrollEnabled) {
                    setRandomCurrentItem(bannerList.size)
                }
                scheduleAutoScrollResume()
                pager.stopAutoRolling()
                pager.useAutoRolling = false
            } else {
                pager.startAutoRolling()
            }
            return
        }

        pager.tag = bannerList[0]
        // A missing, zero or negative interval falls back to 5000.
        val autoScrollInterval = data?.autoScrollInterval?.takeIf { it > 0 } ?: 5000
        pager.autoRollingTime = autoScrollInterval
        applyContentsMode(data?.style?.type)
        setViewData(data)
        // Runs after setViewData so the random page is not overwritten by the loop-position scroll
        // made there.
        setRandomCurrentItem(bannerList.size)
    }

    /**
     * A null type, or one getContentsMode does not resolve, keeps the current mode. The number
     * layout is used only for NUMBER_INDICATOR; every other mode gets the dot layout.
     */
    private fun applyContentsMode(type: String?) {
        val resolvedMode = if (type == null) {
            contentsMode
        } else {
            ImageGroupPagerContentsMode.getContentsMode(type)
        } ?: contentsMode

        frameIndicatorView?.indicator?.let {
            it.removeViewInLayout(it)
        }

        contentsMode = resolvedMode
        when (contentsMode) {
            ImageGroupPagerContentsMode.SIMPLE_DOT_INDICATOR,
            ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR -> {
                setCustomIndicator(R.layout.view_dot_indicator)
            }
            ImageGroupPagerContentsMode.NUMBER_INDICATOR -> {
                setCustomIndicator(R.layout.inc_number_indicator)
            }
            else -> {
                setCustomIndicator(R.layout.view_dot_indicator)
            }
        }
    }

    /**
     * The adapter is created once and reused; later calls only swap its itemList.
     */
    private fun setViewData(data: BannerGroupEntity?) {
        val imageList = data?.bannerList ?: emptyList()
        if (data == null || imageList.isEmpty()) {
            return
        }

        val adapter = pagerAdapter ?: ImageBannerPagerAdapter().also {
            it.boundController = lazyBoundLogger
            it.trackingLogger = lazyTrackingLogger
            it.imageLoadRequester = lazyImageLoadRequesterProxy
            it.listItemEntityNavigator = lazyListItemEntityNavigator
            pagerAdapter = it
            pager.adapter = it
        }

        adapter.itemList = imageList
        // Moves the pager to a loop position derived from the real banner count, so paging can go
        // both ways from the first banner.
        pager.scrollToLoopPosition(adapter.realCount)

        // Random mode never auto-rolls; useAutoRolling stays false until something sets it again.
        if (contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR) {
            pager.stopAutoRolling()
            pager.useAutoRolling = false
        }

        // With a single banner both the indicator container and the indicator are hidden; with
        // more, the page count is reset from the adapter and the indicator redrawn.
        setDotIndicatorVisibility(adapter.realCount)
        val indicator = frameIndicatorView?.indicator
        if (indicator != null) {
            if (imageList.size > 1) {
                indicator.pageCount = pagerAdapter?.realCount ?: 0
                indicator.refresh()
                indicator.visibility = VISIBLE
            } else {
                indicator.visibility = GONE
            }
        }
    }

    /**
     * Checks run in order: index within bannerList, view activated with a tracking logger set,
     * then a non-null loggingVO; any failure skips the impression silently.
     */
    private fun logBannerImpression(index: Int) {
        val bannerList = groupEntity?.bannerList ?: emptyList()
        if (index < 0 || index >= bannerList.size) {
            return
        }

        val banner = bannerList[index]
        if (!viewActivated || lazyTrackingLogger == null) {
            return
        }

        val loggingVO = banner.loggingVO ?: return
        val trackingLogger = lazyTrackingLogger?.value ?: return
        ViewEventLogHelper.logImpressionInstant(trackingLogger, this, loggingVO)
    }

    /**
     * Each call replaces the previous indicator view instead of stacking one more, and
     * frameIndicatorView is rebuilt from the newly inflated layout.
     */
    private fun setCustomIndicator(layoutResId: Int) {
        // An inflated stub is detached from its parent, so a fresh stub takes its place
        if (indicatorStub.parent == null) {
            pagerContainer.removeView(indicatorView)
            // The replacement stub is aligned to the container bottom with match-parent width, so
            // the indicator sits over the lower edge of the pager.
            indicatorStub = ViewStub(context).apply {
                pagerContainer.addView(
                    this,
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                )
            }
        }

        indicatorStub.layoutResource = layoutResId
        indicatorView = indicatorStub.inflate()
        frameIndicatorView = FrameIndicatorView(indicatorView!!)
    }

    /**
     * First, if the child's global offset is a full screen width or more to either side, it counts
     * as off-screen; then the parent's visible rect is tested for vertical overlap with the
     * screen, or just for non-zero height when its top is above the screen.
     */
    private fun isViewVisibleInWindow(child: View?, parent: View): Boolean {
        val parentWidth = DisplayMetricsProvider.getScreenWidth(context)
        val parentHeight = DisplayMetricsProvider.getScreenHeight(context)
        val viewRect = Rect(0, 0, parentWidth, parentHeight)

        if (child != null) {
            val offset = Point()
            child.getGlobalVisibleRect(viewRect, offset)
            if (offset.x <= -parentWidth || offset.x >= parentWidth) {
                return false
            }
        }

        val parentRect = Rect(0, 0, parentWidth, parentHeight)
        val visibleRect = Rect()
        parent.getGlobalVisibleRect(visibleRect)

        return if (visibleRect.top < 0) {
            visibleRect.height() > 0
        } else {
            parentRect.bottom > visibleRect.top && parentRect.top < visibleRect.bottom
        }
    }

    /**
     * Auto-rolling is stopped as soon as a scroll happens while the view is off-screen; the
     * indicator still follows the page.
     */
    private fun onPageChanged(index: Int) {
        if (!isViewVisibleInWindow(this, this)) {
            offView()
        }
        setDotIndicator(index)
    }

    /**
     * Converts a loop index to a page, e.g. index 5 with 3 banners shows page 2; negative indexes
     * and empty adapters are ignored.
     */
    private fun setDotIndicator(index: Int) {
        val realCount = pagerAdapter?.realCount ?: 0
        if (index < 0 || realCount < 1) {
            return
        }
        frameIndicatorView?.indicator?.currentPage = index % realCount
    }

    private fun setDotIndicatorVisibility(itemCount: Int) {
        frameIndicatorView?.indicatorLayout?.visibility = if (itemCount > 1) VISIBLE else GONE
    }

    /**
     * Only random mode moves the pager; the index is drawn with bounds 0 and itemCount - 1 and
     * stored in currentPosition before scrolling.
     */
    private fun setRandomCurrentItem(itemCount: Int) {
        if (contentsMode == ImageGroupPagerContentsMode.RANDOM_POSITION_DOT_INDICATOR && itemCount > 0) {
            val randomIndex = NumberUtil.randomInt(0, itemCount - 1)
            currentPosition = randomIndex
            pager.scrollToPage(false, randomIndex)
        }
    }

    private fun removeAutoScrollCallbacks() {
        handler.removeCallbacks(enableAutoScrollRunnable)
    }

    // Keeps a rebind within one second from picking another random page
    private fun scheduleAutoScrollResume() {
        autoScrollEnabled = false
        removeAutoScrollCallbacks()
        handler.postDelayed(enableAutoScrollRunnable, 1000L)
    }

    // Lifts the number indicator by 7% of the pager height
    private fun updateIndicatorMargin(pagerHeight: Int) {
        if (contentsMode == ImageGroupPagerContentsMode.NUMBER_INDICATOR) {
            frameIndicatorView?.indicator?.let { indicator ->
                applyLayoutParams(indicator, ViewGroup.MarginLayoutParams::class.java) { layoutParams ->
                    layoutParams.bottomMargin = (pagerHeight * 0.07).toInt()
                }
            }
        }
    }

    /**
     * Either view can be null if the inflated layout lacks that id, which is why callers reach
     * them through safe calls.
     */
    inner class FrameIndicatorView(view: View) {
        val indicatorLayout: ViewGroup? = view.findViewById(R.id.indicator_layout)
        val indicator: Indicator? = view.findViewById(R.id.pager_dot_indicator)
    }

    companion object
}
