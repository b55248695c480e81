/*
 * Shows a LinkGroupEntity's links as a rolling banner with a rich-text "current / total" indicator
 * and slower smooth scrolling. setEntity adds the font scale to each link's exposure log, then
 * calls bindAdapter. bindAdapter creates or updates the adapter, snaps the pager to the given
 * position and turns on the indicator and rolling when there is more than one link. The view
 * holder at the first completely visible position is kept in a weak reference. That holder is
 * tracked through the adapter when scrolling goes idle, released and restored as window visibility
 * changes, and its release is requested before scrolling goes idle. The view implements
 * HeaderViewScrollDelegateTargetView by returning itself.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.CustomSetCurrentItemAction
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPager
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.HeaderViewScrollDelegateTargetView
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.WideTopRollingBannerPageAdapter
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.lang.ref.WeakReference

class WideTopRollingBannerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseRecyclerViewPager(context, attrs, defStyle), HeaderViewScrollDelegateTargetView {
    private var pageIndicator: TextView? = null
    /**
     * Weak so it does not keep a recycled holder alive. It is written by trackCurrentHolder and
     * read by releaseCurrentHolder and restoreCurrentHolder, which do nothing once the holder has
     * been collected.
     */
    private var holderRef: WeakReference<RecyclerView.ViewHolder>? = null

    /**
     * Pads to at least two digits, so 3 becomes "03" and 12 stays "12".
     */
    private fun formatTwoDigits(number: Number) = String.format("%02d", number)

    private fun updatePageIndicator() {
        // A null link list leaves the indicator unchanged. With currentItem 10 and 4 links, the
        // indicator reads "03" in opaque white followed by " / 04" in semi-transparent white.
        val totalCount = links?.size ?: return
        val currentIndex = (scrollPager.currentItem % totalCount) + 1

        val currentText = formatTwoDigits(currentIndex)
        val pageCountText = formatTwoDigits(totalCount)

        pageIndicator.renderRichTextWithFlag(
            listOf(
                createRichTextItem(currentText, "#FFFFFF"),
                createRichTextItem(" / $pageCountText", "#80FFFFFF")
            )
        )
    }

    /**
     * Every indicator piece uses size 14 and the "REGULAR" weight; only the text and colour
     * differ.
     */
    private fun createRichTextItem(text: String, color: String): RichTextItemVO = RdsTextRichTextItemVO(
        RichTextItemType.RDS_TEXT.getTypeString(),
        TextVO(text, color, 14, "REGULAR", false, false, false, true)
    )

    // Adds the device font scale to each link's exposure log
    private fun addFontScaleToLogs() {
        // Links with no mandatory exposure map along the chain are skipped, and an existing
        // "deviceFontScale" entry is overwritten. The entity's own logging data is changed in
        // place.
        if (!links.isNullOrEmpty()) {
            for (link in links) {
                link.loggingVO?.loggingBypass?.exposureSchema?.mandatory?.put(
                    "deviceFontScale",
                    context.resources.configuration.fontScale.toString()
                )
            }
        }
    }

    private fun setAutoRolling(autoScroll: AutoScrollRecyclerViewPager) {
        if (autoScroll.adapter is WideTopRollingBannerPageAdapter &&
            (autoScroll.adapter as WideTopRollingBannerPageAdapter).getRealCount() > 1
        ) {
            // A null autoScrollEnable means rolling is on. When rolling is off, no item action is
            // installed and rolling is not started.
            val useAutoRolling = linkGroup.autoScrollEnable ?: true
            autoScroll.useAutoRolling = useAutoRolling
            if (useAutoRolling) {
                autoScroll.customSetCurrentItemAction = object : CustomSetCurrentItemAction {
                    override fun setCurrentItem(
                        pager: InfiniteRecyclerViewPager,
                        smoothScroll: Boolean,
                        position: Int
                    ) {
                        // Each page change is run through the adapter's runOnHolder with the
                        // holder at currentItem. If no holder is found for that position, the
                        // scroll is skipped for that tick.
                        runOnCurrentHolder { pager.scrollToPage(smoothScroll, position) }
                    }
                }
                if (linkGroup.autoScrollInterval != null) {
                    autoScroll.autoRollingTime = linkGroup.autoScrollInterval.toInt()
                }
                autoScroll.startAutoRolling()
            }
        }
    }

    private fun bindAdapter(
        linkNavigatorLazy: Lazy<LinkNavigator>?,
        trackingLoggerLazy: Lazy<EventTracker>?,
        videoPerformanceLoggerLazy: Lazy<VideoPerformanceLogger>?,
        autoScrollSnapPosition: Int
    ) {
        if (!links.isNullOrEmpty()) {
            // On first binding, the adapter is configured before it is attached and filled after,
            // then the pager snaps to autoScrollSnapPosition, wrapped by the real item count.
            // Later bindings pass isEntityRefresh so the adapter can tell a refresh from a plain
            // rebind.
            if (scrollPager.adapter == null) {
                val viewPageAdapter = createAdapter()
                viewPageAdapter.setMainImageHeightRatio(linkGroup.mainImageHeightRatio)
                viewPageAdapter.setScrollAnimationType(linkGroup.scrollAnimationType)
                viewPageAdapter.setNavigatorLazy(linkNavigatorLazy)
                viewPageAdapter.setLoggerLazy(trackingLoggerLazy)
                viewPageAdapter.setVideoPerformanceLazy(videoPerformanceLoggerLazy)
                scrollPager.adapter = viewPageAdapter
                viewPageAdapter.updateItems(links)
                scrollPager.scrollToWrappedPosition(autoScrollSnapPosition, viewPageAdapter.getRealCount())
            } else if (scrollPager.adapter is WideTopRollingBannerPageAdapter) {
                val viewPageAdapter = scrollPager.adapter as? WideTopRollingBannerPageAdapter
                viewPageAdapter?.updateItems(links, linkGroup.isEntityRefresh)
                scrollPager.scrollToWrappedPosition(autoScrollSnapPosition, viewPageAdapter?.getRealCount() ?: 0)
            }

            if (links.size > 1) {
                pageIndicator?.setVisible()
                updatePageIndicator()
                setAutoRolling(scrollPager)
            } else {
                pageIndicator?.setGone()
                // Rolling is turned off explicitly, because an earlier binding with several links
                // may have switched it on.
                scrollPager.useAutoRolling = false
            }
        }
    }

    override fun getPagerId(): Int {
        return R.id.banner_pager
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_wide_banner_pager_view_v3
    }

    override fun bindViews(view: View?) {
        if (view == null) return
        pageIndicator = view.findViewById(R.id.page_indicator)
        // The pager's layout manager is replaced so that smooth scrolls use the slower speed
        // below.
        scrollPager.customLinearLayoutManager = SlowLinearLayoutManager(
            context = context,
            orientation = LinearLayoutManager.HORIZONTAL,
            scrollSpeed = 50f
        )
    }

    override fun onScrollStateChange(state: Int) {
        when (state) {
            // On settling, the previously tracked holder is released before the newly settled one
            // is tracked, with force set. Any other scroll state calls runOnHolder with no
            // callback for the holder at currentItem.
            RecyclerView.SCROLL_STATE_IDLE -> {
                releaseCurrentHolder()
                trackCurrentHolder(force = true)
            }
            else -> runOnCurrentHolder()
        }
    }

    override fun handlePageScrolled(realPosition: Int) {
        super.handlePageScrolled(realPosition)
        // The indicator is visible only when there is more than one link, so a single-link banner
        // skips the update.
        if (pageIndicator?.visibility == View.VISIBLE) {
            updatePageIndicator()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE and GONE are handled; INVISIBLE leaves the tracked holder as it is.
        when (visibility) {
            View.VISIBLE -> {
                if (scrollPager.adapter is WideTopRollingBannerPageAdapter) {
                    restoreCurrentHolder()
                }
            }

            View.GONE -> {
                if (scrollPager.adapter is WideTopRollingBannerPageAdapter) {
                    releaseCurrentHolder()
                }
            }
        }
    }

    protected open fun createAdapter(): WideTopRollingBannerPageAdapter {
        return WideTopRollingBannerPageAdapter()
    }

    fun setEntity(
        entity: CommonListEntity?,
        lazyLinkNavigator: Lazy<LinkNavigator>,
        lazyTrackingLogger: Lazy<EventTracker>,
        lazyVideoPerformanceLogger: Lazy<VideoPerformanceLogger>,
        autoScrollSnapPosition: Int
    ) {
        // The font scale is added before binding so the adapter gets links that already carry it.
        // isEntityRefresh is cleared only after bindAdapter has read it. Tracking is posted so
        // that it runs after the current pass, once the new items may have been laid out.
        if (entity is LinkGroupEntity && !entity.entityList.isNullOrEmpty()) {
            linkGroup = entity
            links = entity.links
            addFontScaleToLogs()
            trackingLogger = lazyTrackingLogger
            bindAdapter(
                lazyLinkNavigator,
                lazyTrackingLogger,
                lazyVideoPerformanceLogger,
                autoScrollSnapPosition
            )

            entity.isEntityRefresh = false
            post { trackCurrentHolder() }
        } else {
            this.setGone()
        }
    }

    override fun logItemAt(index: Int) {
        // An out-of-range index is ignored by getOrNull. A sent flag is cleared so the base
        // logItemAt sees the item as unsent.
        links.getOrNull(index)?.let {
            if (it.loggingVO?.isLogSent == true) {
                it.loggingVO?.isLogSent = false
            }
        }
        super.logItemAt(index)
    }

    // Smooth scroll speed per pixel is scrollSpeed divided by the screen density
    inner class SlowLinearLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean = false,
        private val scrollSpeed: Float
    ) : LinearLayoutManager(context, orientation, reverseLayout) {

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // LinearSmoothScroller treats this value as milliseconds per pixel, so larger
                    // values scroll more slowly. With scrollSpeed 50 and a densityDpi of 440, each
                    // pixel takes about 0.114 ms, twice the library's default of 25 divided by the
                    // density.
                    return scrollSpeed / displayMetrics.densityDpi
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    private fun trackCurrentHolder(force: Boolean = false) {
        // The first completely visible item is used here, while runOnCurrentHolder uses
        // currentItem. When no item is fully visible, or its holder is not bound, the method
        // returns and holderRef keeps the previous holder.
        val firstVisibleItem = (scrollPager.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION

        val holder = scrollPager.findViewHolderForAdapterPosition(firstVisibleItem) ?: return
        (scrollPager.adapter as? WideTopRollingBannerPageAdapter)?.trackHolder(holder, force)
        holderRef = WeakReference(holder)
    }

    private fun runOnCurrentHolder(callback: (() -> Unit)? = null) {
        // The callback may be null, in which case the adapter only receives the holder.
        val holder =
            scrollPager.findViewHolderForAdapterPosition(scrollPager.currentItem) ?: return
        (scrollPager.adapter as? WideTopRollingBannerPageAdapter)?.runOnHolder(
            holder,
            callback
        )
    }

    private fun releaseCurrentHolder() {
        holderRef?.get()?.let {
            (scrollPager.adapter as? WideTopRollingBannerPageAdapter)?.releaseHolder(it)
        }
    }

    private fun restoreCurrentHolder() {
        holderRef?.get()?.let {
            (scrollPager.adapter as? WideTopRollingBannerPageAdapter)?.restoreHolder(it)
        }
    }

    override fun getView(): View {
        // The banner itself is the view that header scroll handling acts on.
        return this
    }
}
