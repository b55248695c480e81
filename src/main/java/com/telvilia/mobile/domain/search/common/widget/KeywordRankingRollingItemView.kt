/*
 * Shows ranked keyword links from a LinkGroupEntity in a vertical pager that rolls from one item
 * to the next. bindItem trims the links to a display count. On the first bind it picks an adapter:
 * the RDS adapter when rdsComponent is set, otherwise createAdapter. It then installs a slow
 * vertical layout manager and, when there are at least two items, a loop-reset scroll listener and
 * auto rolling. Later binds only pass the new list to an existing
 * KeywordRankingRollingItemAdapter. linkGroup, itemList, imagePager and eventSender are fields of
 * BaseRecyclerViewPager that these methods share.
 */
package com.telvilia.mobile.domain.search.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.search.common.R
import com.telvilia.mobile.domain.search.common.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.domain.search.common.widget.adapter.KeywordRankingRollingItemAdapter
import com.telvilia.mobile.domain.search.common.widget.adapter.RdsKeywordRankingRollingItemAdapter

class KeywordRankingRollingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseRecyclerViewPager(context, attrs, defStyleAttr) {

    override fun getItemViewId(): Int = R.id.rolling_item_view

    override fun getLayoutResId(): Int = R.layout.search_view_keyword_rolling

    /**
     * Used only when the group has no rdsComponent, and it receives the already trimmed itemList.
     */
    protected open fun createAdapter(): KeywordRankingRollingItemAdapter = KeywordRankingRollingItemAdapter(itemList)

    override fun onItemViewUpdated(view: View?) {
        // do nothing
    }

    /**
     * A style maxCount of 5 with 8 links gives 5, and no style with 15 links gives 10. Null or
     * empty links give 0, so bindItem takes an empty subList.
     */
    private fun getDisplayCount(item: LinkGroupEntity): Int {
        val styleVO = item.style
        val items = item.links
        if (items.isNullOrEmpty()) return 0

        // Without a positive max count in the style, at most 10 items are shown
        return if (styleVO != null && styleVO.maxCount > 0) Math.min(styleVO.maxCount, items.size) else Math.min(10, items.size)
    }

    fun bindItem(item: LinkGroupEntity, listener: KeywordRankingGridAdapter.OnItemClickListener?) {
        linkGroup = item
        itemList = item.links.subList(0, getDisplayCount(item))

        // Setup runs once per adapter, so a re-bind does not add a second scroll listener or
        // restart rolling. It only swaps items, and that happens only when the current adapter
        // casts to KeywordRankingRollingItemAdapter.
        if (imagePager.adapter == null) {
            setViewActivate(true)
            if (item.rdsComponent != null) {
                val adapter = RdsKeywordRankingRollingItemAdapter(itemList).apply {
                    setItemClickListener(listener)
                }
                imagePager.adapter = adapter
                imagePager.scrollToInitialPosition(adapter.getRealItemCount())
            } else {
                val adapter = createAdapter().apply {
                    setItemClickListener(listener)
                }
                imagePager.adapter = adapter
                imagePager.scrollToInitialPosition(adapter.getRealItemCount())
            }
            // The same manager instance goes to the scroll listener, so
            // findFirstVisibleItemPosition reads the manager the pager is actually using.
            val linearLayoutManager = KeywordRankingRollingItemView.SlowLinearLayoutManager(imagePager.context, LinearLayoutManager.VERTICAL, false)
            imagePager.setCustomLinearLayoutManager(linearLayoutManager)
            val items = itemList
            // With zero or one item there is nothing to roll, so neither the loop reset nor auto
            // rolling is set up.
            if (items != null && items.size > 1) {
                setScrollListenerForInfiniteLoop(linearLayoutManager)
                configureAutoRolling()
            }
        } else {
            (imagePager.adapter as? KeywordRankingRollingItemAdapter)?.setItems(itemList)
        }
    }

    private fun configureAutoRolling() {
        if (imagePager.adapter is InfiniteRecyclerViewPagerAdapter) {
            val adapter = imagePager.adapter as? InfiniteRecyclerViewPagerAdapter
            if (adapter != null && adapter.getRealItemCount() > 1) {
                // A null autoScrollEnable turns rolling on, and an explicit value is passed
                // through as given.
                linkGroup.autoScrollEnable?.let {
                    imagePager.setUseAutoRolling(it)
                } ?: run {
                    imagePager.setUseAutoRolling(true)
                }

                // With no interval, the pager keeps its existing rolling time.
                linkGroup.autoScrollInterval?.let {
                    imagePager.setAutoRollingTime(it)
                }

                imagePager.startAutoRolling()
            }
        }
    }

    private fun setScrollListenerForInfiniteLoop(layoutManager: SlowLinearLayoutManager) {
        imagePager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val datasize = itemList.size
                // Jump back to the start once a full cycle of items has been scrolled through
                if (firstPosition != 0 && firstPosition % (datasize) == 0) {
                    layoutManager.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * Starts or stops rolling directly, without the item-count check that configureAutoRolling
     * applies.
     */
    fun setAutoRolling(autoRolling: Boolean) {
        if (autoRolling) {
            imagePager.startAutoRolling()
        } else {
            imagePager.stopAutoRolling()
        }
    }

    /**
     * Only stores the sender in the inherited field; nothing in this class reads it.
     */
    fun setEventSender(viewEventSender: ViewEventSender?) {
        this.eventSender = viewEventSender
    }

    class SlowLinearLayoutManager constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // The result is milliseconds per pixel, so at 480 dpi it is 300/480 = 0.625 ms
                    // per pixel. That is twelve times slower than LinearSmoothScroller's default
                    // of 25 per densityDpi.
                    return 300f / displayMetrics.densityDpi
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        companion object
    }
}
