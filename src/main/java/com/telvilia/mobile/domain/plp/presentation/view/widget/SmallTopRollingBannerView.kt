/*
 * Shows a horizontal, looping pager of banner links from a LinkGroupEntity, with a "current /
 * total" page label and automatic rolling when there is more than one page. bindEntity stores the
 * group and its links, adds the font scale to their logging data, then creates or reuses a
 * SmallTopRollingBannerPageAdapter and moves to the start page. After layout it records the page
 * that is fully on screen in lastHolderRef. Scroll-state and window-visibility callbacks use that
 * weak reference and the pager's currentItem to deselect, select, pause and resume holders through
 * the adapter.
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
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.SmallTopRollingBannerPageAdapter
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.lang.ref.WeakReference

class SmallTopRollingBannerView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseRecyclerViewPager(context, attrs, defStyle), HeaderViewScrollDelegateTargetView {

    /**
     * Set in bindViews and left null if no view is given; shown only when the group has more than
     * one link.
     */
    private var pageIndicator: TextView? = null

    /**
     * Does nothing while itemList is null. The pager loops, so currentItem can exceed the list
     * size and is reduced with a modulo: with 3 items and currentItem 7, 7 % 3 + 1 = 2, giving
     * "02" then " / 03".
     */
    private fun updatePageIndicator() {
        itemList?.run {
            val totalCount = size.asTwoDigit
            val currentCount = (imagePager.currentItem % size + 1).asTwoDigit
            // The current number and the total are two rich-text pieces with different colors,
            // drawn into one TextView.
            pageIndicator.renderRichTextWithFlag(
                listOf(
                    currentCount asPageIndicatorText "#FFFFFF",
                    " / $totalCount" asPageIndicatorText "#80FFFFFF"
                )
            )
        }

    }

    /**
     * Pads to at least two digits: 3 becomes "03", 12 stays "12", 123 stays "123".
     */
    private val Number.asTwoDigit: String
        get() = String.format("%02d", this)


    override fun getPagerId() = R.id.banner_pager

    override fun getLayoutResId() = R.layout.item_small_banner_pager_view


    /**
     * Returns early on a null view, leaving pageIndicator null and the default layout manager in
     * place.
     */
    override fun bindViews(view: View?) {
        view ?: return
        pageIndicator = view.findViewById(R.id.page_indicator)

        // A speed factor of 50 makes programmatic smooth scrolls, including auto-rolling page
        // turns, slower than the library default.
        imagePager.setCustomLinearLayoutManager(SlowLinearLayoutManager(context, RecyclerView.HORIZONTAL, false, 50f))
    }

    /**
     * Both dragging and settling count as non-idle, so one swipe can deselect the current holder
     * twice. Only on idle is the old holder paused and the newly fully visible one selected as
     * current.
     */
    override fun onScrollStateChange(newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            runOnCurrentItem()
        } else {
            detachCurrentHolder()
            updateCurrentHolder(true)
        }
    }

    override fun handlePageScrolled(position: Int) {
        super.handlePageScrolled(position)
        // Skipped while the label is gone, which is the case for single-link groups.
        pageIndicator?.takeIf { it.visibility == View.VISIBLE }?.run {
            updatePageIndicator()
        }
    }

    override fun logItemAt(position: Int) {
        // Clears the sent flag first, so the item's loggingVO has isLogSent false when the base
        // class logs it, even if it was logged before.
        itemList.getOrNull(position)?.loggingVO?.takeIf { it.isLogSent }?.run { isLogSent = false }
        super.logItemAt(position)
    }

    /**
     * Writes the current font scale as text, for example "1.15", into each link's mandatory
     * exposure map. Null or empty lists and any null step in the chain are skipped.
     */
    private fun addFontScaleToLogs() {
        itemList?.takeIf { it.isNotEmpty() }
            ?.flatMap {
                listOf(
                    it.loggingVO?.loggingBypass?.exposureSchema?.mandatory,
                )
            }
            ?.forEach {
                it?.put("deviceFontScale", context.resources.configuration.fontScale.toString())

            }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only GONE and VISIBLE act; INVISIBLE leaves the playing holder as it is.
        when (visibility) {
            View.GONE -> (imagePager.adapter as? SmallTopRollingBannerPageAdapter)?.apply {
                detachCurrentHolder()
            }

            View.VISIBLE -> (imagePager.adapter as? SmallTopRollingBannerPageAdapter)?.apply {
                attachCurrentHolder()
            }
        }
    }

    /**
     * Kept weak so a holder that RecyclerView drops can be collected. It is written by
     * updateCurrentHolder and read by the pause and resume helpers.
     */
    private var lastHolderRef: WeakReference<RecyclerView.ViewHolder>? = null

    private fun setAutoRolling(scrollPager: AutoScrollRecyclerViewPager) {
        // With one page, or an adapter of another type, the pager's rolling settings are left
        // untouched.
        val pageCount = (scrollPager.adapter as? SmallTopRollingBannerPageAdapter)?.realCount ?: 0
        if (pageCount > 1) {
            // A null autoScrollEnable counts as enabled.
            val useAutoRolling = linkGroup.autoScrollEnable ?: true
            scrollPager.useAutoRolling = useAutoRolling
            if (useAutoRolling) {
                // Each automatic page turn first deselects the holder at currentItem and passes
                // the scroll to deselectHolder as a callback. If no holder is bound at
                // currentItem, runOnCurrentItem returns before that and the page does not advance.
                scrollPager.setCustomSetCurrentItemAction(object : CustomSetCurrentItemAction {
                    override fun setCurrentItem(scrollPager: InfiniteRecyclerViewPager, smoothScroll: Boolean, wrappedPosition: Int) {
                        this@SmallTopRollingBannerView.runOnCurrentItem {
                            scrollPager.scrollToPage(smoothScroll, wrappedPosition)
                        }
                    }
                })
                // Without an interval the pager keeps its own rolling time.
                linkGroup.autoScrollInterval?.let { scrollPager.setAutoRollingTime(it) }
                scrollPager.startAutoRolling()
            }
        }
    }

    private fun setupAdapter(
        linkNavigator: Lazy<*>,
        trackingLogger: Lazy<*>,
        videoPerformanceLogger: Lazy<*>,
        initPosition: Int
    ) {
        // Height ratio, layout type and loggers are applied only when the adapter is first
        // created. Later binds reuse it and pass just the items and the refresh flag.
        itemList?.takeIf { it.isNotEmpty() }
            ?.apply {
                val innerAdapter = imagePager.adapter
                if (null == innerAdapter) {
                    val newAdapter = createPageAdapter()
                    newAdapter.setHeightRatio(linkGroup.mainImageHeightRatio)
                    newAdapter.setLayoutType(linkGroup.scrollAnimationType)
                    newAdapter.setLinkNavigator(linkNavigator)
                    newAdapter.setTrackingLogger(trackingLogger)
                    newAdapter.setVideoPerformanceLogger(videoPerformanceLogger)
                    imagePager.adapter = newAdapter
                    newAdapter.setItems(this)
                    // initPosition is turned into a position inside the looping range using
                    // realCount.
                    imagePager.scrollToWrappedPosition(initPosition, newAdapter.realCount)
                } else if (innerAdapter is SmallTopRollingBannerPageAdapter) {
                    innerAdapter.setItems(this, linkGroup.isEntityRefresh)
                    imagePager.scrollToWrappedPosition(initPosition, innerAdapter.realCount)
                }

                // Decided on the link count, not the adapter's realCount.
                if (1 < this.size) {
                    pageIndicator?.setVisible()
                    updatePageIndicator()
                    setAutoRolling(imagePager)
                } else {
                    pageIndicator?.setGone()
                    imagePager.useAutoRolling = false
                }
            }
    }

    private fun updateCurrentHolder(isCurrent: Boolean) {
        val holder = imagePager.run {
            // Uses the first fully visible page, not currentItem. If none is fully visible or no
            // holder is bound there, the method returns and lastHolderRef keeps its old value.
            findViewHolderForAdapterPosition((layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1)
        } ?: return
        (imagePager.adapter as? SmallTopRollingBannerPageAdapter)?.apply {
            selectHolder(holder, isCurrent)
        }
        lastHolderRef = WeakReference(holder)
    }

    private fun detachCurrentHolder() {
        val holder = lastHolderRef?.get() ?: return
        (imagePager.adapter as? SmallTopRollingBannerPageAdapter)?.apply {
            pauseHolder(holder)
        }
    }

    private fun attachCurrentHolder() {
        val holder = lastHolderRef?.get() ?: return
        (imagePager.adapter as? SmallTopRollingBannerPageAdapter)?.apply {
            resumeHolder(holder)
        }
    }

    private fun runOnCurrentItem(action: (() -> Unit)? = null) {
        val holder = imagePager.run {
            // Looks up the holder by currentItem, which can differ from the fully visible page
            // mid-scroll.
            findViewHolderForAdapterPosition(currentItem)
        } ?: return
        (imagePager.adapter as? SmallTopRollingBannerPageAdapter)?.apply {
            deselectHolder(holder, action)
        }
    }

    override fun getView() = this

    fun bindEntity(
        entity: CommonListEntity?,
        lazyLinkNavigator: Lazy<*>,
        lazyTrackingLogger: Lazy<*>,
        lazyVideoPerformanceLogger: Lazy<*>,
        position: Int
    ) {
        // The check uses entityList, but the pages come from links.
        if (entity !is LinkGroupEntity || entity.entityList.isNullOrEmpty()) {
            setGone()
            return
        }
        // linkGroup and itemList must be set before the font-scale and adapter steps, which read
        // them.
        linkGroup = entity
        itemList = linkGroup.links
        addFontScaleToLogs()
        trackingLogger = lazyTrackingLogger
        setupAdapter(lazyLinkNavigator, lazyTrackingLogger, lazyVideoPerformanceLogger, position)
        // Reset only after setupAdapter has read it, so later binds reuse the adapter's items
        // unless the flag is set again.
        linkGroup.isEntityRefresh = false
        // Posted so the lookup runs after layout has placed the pages; the page is recorded but
        // not marked current.
        post { updateCurrentHolder(false) }
    }

    protected fun createPageAdapter() = SmallTopRollingBannerPageAdapter()

    /**
     * Builds one size-14 regular text piece for the page label in the given color.
     */
    private infix fun String.asPageIndicatorText(colorString: String): RichTextItemVO = RdsTextRichTextItemVO(
        RichTextItemType.RDS_TEXT.typeString,
        TextVO(this, colorString, 14, "REGULAR", false, false, false, true)
    )

    inner class SlowLinearLayoutManager(
        context: Context,
        @RecyclerView.Orientation orientation: Int,
        reverseLayout: Boolean,
        private val speedFactor: Float
    ) :
        LinearLayoutManager(context, orientation, reverseLayout) {
        // Scrolls more slowly than the default, scaled by speedFactor per screen density.
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val linearSmoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    // The library default is 25 / densityDpi ms per pixel. With speedFactor 50 at
                    // 480 dpi, each pixel takes about 0.104 ms, twice the default.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return speedFactor / displayMetrics.densityDpi
                    }
                }
            // Only smooth scrolls are slowed; jumps without animation use the normal
            // LinearLayoutManager path.
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }

    }
}
