/*
 * Shows a vertical, rolling list of ranked keyword links inside a pager provided by
 * BaseRecyclerViewPager. bindItem keeps the link group and its trimmed link list. On the first
 * bind it picks an adapter, installs a slow layout manager and, for more than one link, adds a
 * looping scroll listener and starts auto-rolling. Later binds only pass the new list to an
 * existing KeywordRankingRollingItemAdapter. The scroll listener also writes exposure counts into
 * the group's logging data, and getVisibleLinkCount sets how many links are used throughout.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.commonui.widget.adapter.KeywordRankingRollingItemAdapter
import com.telvilia.mobile.commonui.widget.adapter.RdsKeywordRankingRollingItemAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter

class KeywordRankingRollingItemView : BaseRecyclerViewPager<LinkVO, KeywordRankingRollingItemAdapter> {

    /**
     * Smooth scrolls take 300 / densityDpi milliseconds per pixel, twelve times the 25 /
     * densityDpi that LinearSmoothScroller uses by default; at 480 dpi that is 0.625 ms per pixel,
     * so a 100 px step takes about 62 ms.
     */
    class SlowLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 300f / displayMetrics.densityDpi.toFloat()
            }
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }

        companion object
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun getPagerId(): Int = R.id.rolling_item_view

    override fun getLayoutResId(): Int = R.layout.search_view_keyword_rolling

    override fun bindViews(rootView: View?) { }

    override fun createAdapter(): KeywordRankingRollingItemAdapter {
        return KeywordRankingRollingItemAdapter(itemList)
    }

    fun setAutoRolling(autoRolling: Boolean) {
        if (autoRolling) {
            scrollPager.startAutoRolling()
        } else {
            scrollPager.stopAutoRolling()
        }
    }

    /**
     * The logger is only resolved when bindItem logs the impression, so it must be set before
     * bindItem to be used.
     */
    fun setLazyTrackingLogger(lazyTrackingLogger: Lazy<TrackingLogger>?) {
        this.lazyTrackingLogger = lazyTrackingLogger
    }

    fun bindItem(item: LinkGroupEntity,
                 onItemClickListener: KeywordRankingGridAdapter.OnItemClickListener?) {
        linkGroup = item
        // getVisibleLinkCount never returns more than the list size, so the subList range always
        // fits.
        itemList = item.links.subList(0, getVisibleLinkCount(item))

        // A missing adapter marks the first bind; the layout manager, listener and auto-rolling
        // are only set up here, once per view.
        if (scrollPager.adapter == null) {
            setViewActivate(true)
            // A group with an rdsComponent gets the RDS adapter instead of the one from
            // createAdapter.
            if (item.rdsComponent != null) {
                val adapter = RdsKeywordRankingRollingItemAdapter(itemList)
                adapter.setItemClickListener(onItemClickListener)
                scrollPager.adapter = adapter
                scrollPager.logItemAt(adapter.realCount)
            } else {
                val adapter = createAdapter()
                adapter.setItemClickListener(onItemClickListener)
                scrollPager.adapter = adapter
                scrollPager.logItemAt(adapter.realCount)
            }

            val layoutManager = SlowLinearLayoutManager(scrollPager.context, LinearLayoutManager.VERTICAL, false)
            scrollPager.setCustomLinearLayoutManager(layoutManager)

            // With zero or one link there is no looping listener and no auto-rolling, so
            // applyExposureLimit is never called.
            if (null != itemList && itemList.size > 1) {
                setScrollListenerForInfiniteLoop(layoutManager)
                applyAutoRolling()
            }

        } else {
            // Only a KeywordRankingRollingItemAdapter receives the new list here; for any other
            // adapter type the safe cast yields null and nothing is updated.
            val keywordRollingItemAdapter = scrollPager.adapter as? KeywordRankingRollingItemAdapter
            keywordRollingItemAdapter?.setItemList(itemList)
        }

        ViewEventLogHelper.logImpressionMarking(lazyTrackingLogger?.value, this, item)
    }

    /**
     * 롤링UI내의 세부 아이템 스크롤 리스너
     * @param layoutManager
     */
    private fun setScrollListenerForInfiniteLoop(layoutManager: SlowLinearLayoutManager) {

        /** 스크롤 전 초기 노출 정보 반영 */
        applyExposureLimit(linkGroup, 0)

        // The listener is added only on the first bind, so it keeps using the layout manager
        // created there.
        scrollPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // On each idle state the last visible position is passed in as the furthest
                    // position reached.
                    applyExposureLimit(linkGroup, layoutManager.findLastVisibleItemPosition())
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                /** 첫번째아이템이 아니고 첫번째아이템 position이 바인딩된 아이템 개수의 배수일 경우 (end of items에 도달)
                첫번째 아이템으로 되돌아가기 (무한 로딩 시작)*/
                if (0 != firstItemPosition && firstItemPosition % itemList.size == 0) {
                    // Loops the roll: with 5 items, a first visible position of 5 or 10 jumps back
                    // to 0, while position 0 itself never triggers the jump.
                    layoutManager.scrollToPosition(0)
                }
            }
        })
    }

    private fun applyAutoRolling() {
        // Auto-rolling needs an infinite adapter that holds more than one real item.
        if (scrollPager.getAdapter() != null &&
                scrollPager.getAdapter() is InfiniteRecyclerViewPagerAdapter<*> &&
                (scrollPager.adapter as? InfiniteRecyclerViewPagerAdapter<*>)?.getRealCount() ?: 0 > 1) {
            // AutoScroll 여부 셋팅
            val isAutoScroll = linkGroup.getAutoScrollEnable()
            // A null auto-scroll setting from the group is treated as enabled.
            if (isAutoScroll != null) {
                scrollPager.setUseAutoRolling(isAutoScroll)
            } else {
                scrollPager.setUseAutoRolling(true)
            }

            // AutoScroll 시간 셋팅
            linkGroup.getAutoScrollInterval()?.let { rollingTime ->
                scrollPager.setAutoRollingTime(rollingTime)
            }
            scrollPager.startAutoRolling()
        }
    }
    /**
     * Updates the group's visible-item count and its numMaxViewedKeywords exposure value from the
     * furthest position reached.
     */
    private fun applyExposureLimit(linkGroup: LinkGroupEntity?, lastPosition: Int) {
        if (linkGroup == null) return

        val visualSize = getVisibleLinkCount(linkGroup)
        val numVisibleItems = linkGroup.getNumVisibleItems()

        // numVisibleItems가 설정되지 않았을 경우,
        // 현재 보여지는 데이터 수를 설정
        if(numVisibleItems <= 0 && visualSize > 0) {
            // On the first call lastPosition is 0, so an unset count becomes 1.
            linkGroup.numVisibleItems = lastPosition + 1
        }

        /*
        * numMaxViewedKeywords: 최대 노출가능한 키워드 수
        * */
        linkGroup.loggingVO?.loggingBypass?.exposureSchema?.mandatory?.let { exposureSchemaMandatory ->
            exposureSchemaMandatory.put("numMaxViewedKeywords",
                    Math.min(Math.max((exposureSchemaMandatory["numMaxViewedKeywords"] as? Int) ?: 0, lastPosition), visualSize))
        }
    }

    private fun getVisibleLinkCount(linkGroup: LinkGroupEntity): Int {
        val style = linkGroup.getStyle()
        val links = linkGroup.getLinks()
        if (links == null || links.isEmpty()) return 0
        // A style maxCount above 0 sets the cap, otherwise the cap is 10. For example, 15 links
        // with no style give 10, and 3 links with maxCount 4 give 3.
        return Math.min(if(style != null && style.getMaxCount() > 0) {style.getMaxCount()} else {10}, links.size)
    }
}
