/*
 * Base for horizontal sections that scroll a RecyclerView of items between optional header and
 * footer views, with a page indicator. Subclasses supply the recycler, containers, indicator and
 * adapter. setItems installs a horizontal LinearLayoutManager and attaches the adapter only when
 * they are missing, and for an infinite pager it starts at a loop position. Snap callbacks arrive
 * through the ScrollRecyclerViewPagerListener methods, where onSelected maps a loop position back
 * to a page for the indicator. updateEmptyState shows or hides the whole section.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.ScrollRecyclerViewPagerListener
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator
import com.telvilia.mobile.domain.livestream.dto.BpvaViewType
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.BoundsAwareConstraintLayout
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.foundation.util.view.setVisible

abstract class AutoplayHorizontalSectionView<T : CommonListEntity> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BoundsAwareConstraintLayout(context, attrs, defStyleAttr), ScrollRecyclerViewPagerListener {

    init {
        // Switches off both the visible and the bounds calculations of the parent layout class for
        // every section.
        setEnableCalculateVisible(false)
        setEnableCalculateBounds(false)
    }

    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    protected abstract val headerContainer: ViewGroup?
    protected abstract val footerContainer: ViewGroup?
    abstract val recycler: RecyclerView
    protected abstract val pageIndicator: PageIndicator?
    protected abstract val adapter: RecyclerView.Adapter<*>

    /**
     * With reset, existing children are removed first; otherwise the view is appended. A view
     * without layout params gets full width and wrapped height.
     */
    private fun addChildView(container: ViewGroup, view: View?, reset: Boolean) {
        if (reset && container.childCount > 0) {
            container.removeAllViews()
        }

        if (view != null) {
            container.addView(view, view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Does nothing when the subclass has no footer container, and the same holds for the header
     * setter.
     */
    fun setFooterView(view: View?, reset: Boolean) {
        footerContainer?.run {
            addChildView(this, view, reset)
        }
    }

    fun setHeaderView(view: View?, reset: Boolean) {
        headerContainer?.run {
            addChildView(this, view, reset)
        }
    }

    /**
     * Safe to call repeatedly: the layout manager is created only once, and the adapter is
     * attached only when it differs from the current one.
     */
    open fun setItems(items: List<*>) {
        if (recycler.layoutManager == null) {
            val layoutManagerIgnoringLayoutReq = LinearLayoutManager(context)
            layoutManagerIgnoringLayoutReq.orientation = LinearLayoutManager.HORIZONTAL
            recycler.layoutManager = layoutManagerIgnoringLayoutReq
        }

        val actualAdapter = adapter as? CommonListAdapter
        actualAdapter?.setAndNotify(items)

        // The initial scroll happens only when the adapter is attached, so later calls with new
        // items keep the current position.
        if (recycler.adapter != adapter) {
            recycler.adapter = adapter

            if (recycler is InfiniteRecyclerViewPager) {
                (recycler as InfiniteRecyclerViewPager).run {
                    val realSize = this@AutoplayHorizontalSectionView.realListItemCount
                    // With 4 items, the pager starts at loop position 4, which toDisplayPosition
                    // maps to page 0. With 0 or 1 items it starts at 0.
                    val defaultPos = if (realSize < 2) 0 else realSize
                    scrollToLoopPosition(defaultPos)
                }
            }
        }

        (items.firstOrNull() as? BpvaWidgetEntity)?.run {
            // Only a list whose first item is a BpvaWidgetEntity of one of these two view types
            // triggers the layout notification. Empty or other lists skip it.
            if (viewType == BpvaViewType.GW_C3_VIDEO_ADS ||
                    viewType == BpvaViewType.GW_C3_MULTI_BRAND_VIDEO_ADS) {
                ScrollerOwnerDetectorFactory.notifyOnLayout(recycler)
            }
        }
    }

    override fun onSelected(position: Int) {
        // For example, with 3 items a selected loop position of 7 shows page 1.
        val displayPosition = toDisplayPosition(position)
        pageIndicator?.currentPage = displayPosition
    }

    override fun onPageScrolled(position: Int) {}

    override fun onScrollStateChanged(position: Int) {}

    /**
     * 스크롤 값과 실제 노출되어야 할 값의 차이 계산
     */
    protected fun toDisplayPosition(position: Int): Int {
        // The modulo applies only when the count is at least 1 and no greater than position. With
        // 3 items, position 7 gives 1 and position 2 stays 2. A count of 0 returns the position
        // unchanged.
        val realItemCount = realListItemCount

        return if (realItemCount in 1..position) {
            position % realItemCount
        } else {
            position
        }
    }

    /**
     * Returns -1 when there is no LinearLayoutManager or no item is fully visible.
     */
    val currentPosition: Int
        get() = (recycler.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1

    /**
     * Counts whatever adapter is attached to the recycler, and returns 0 before setItems has
     * attached one.
     */
    open val realListItemCount: Int
        get() = recycler.adapter?.itemCount ?: 0

    open fun isAdsViewType(item: CommonListEntity): Boolean = item.commonViewType in arrayOf(
            CommonViewType.SSVA_BRAND_VIDEO_ADS, CommonViewType.SSVA_SCALE_BRAND_VIDEO_ADS, CommonViewType.SSVA_PRODUCT_VIDEO_ADS)

    /**
     * Does nothing when not scrolling.
     */
    open fun refreshScrollerOwner(isScrolling: Boolean) {
        if (isScrolling) {
            ScrollerOwnerDetectorFactory.findDetector(recycler)
                ?.notifyDataSetChanged()
        }
    }

    /**
     * The section stays visible if it has any adapter items or any header or footer child. The
     * same result is returned to the caller.
     */
    fun updateEmptyState(): Boolean {
        val visibility = adapter.itemCount > 0 || ((headerContainer?.childCount ?: 0) > 0) ||
                ((footerContainer?.childCount ?: 0) > 0)

        setVisible(visibility)

        return visibility
    }
}
