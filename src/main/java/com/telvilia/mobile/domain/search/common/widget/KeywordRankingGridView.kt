/*
 * Shows a LinkGroupEntity's keyword links as horizontally paged grids, one page per RecyclerView
 * item, snapped page by page with PagerSnapHelper. setData splits the links into pages of rowCount
 * × columnCount and hands them to KeywordRankingGridAdapter. It also sizes the view's height and
 * picks either the wrap-around scroll listener or a drag-blocking touch listener. gridItems,
 * currentPage and linkGroup are shared by setData, the scroll listener and logImpression: each
 * scroll recomputes the snapped page, and a change from currentPage sends an impression log.
 * setData must run before any pages exist or anything is logged.
 */
package com.telvilia.mobile.domain.search.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.search.common.R
import com.telvilia.mobile.domain.search.common.util.KeywordRankingViewSource
import com.telvilia.mobile.domain.search.common.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.domain.search.common.widget.adapter.KeywordRankingGridAdapter.GridItem
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * KeywordRanking View, paged horizontally with snapping
 *
 */
class KeywordRankingGridView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attr, defStyle), KeywordRankingViewSource {

    companion object {
        /**
         * Height of one grid row in dp; updateHeight converts it to pixels and multiplies it by
         * the number of rows shown.
         */
        const val GRID_ITEM_HEIGHT = 44
    }

    private val recyclerView: RecyclerView
    private val layoutManager: LinearLayoutManager
    private val snapHelper: SnapHelper

    /**
     * Page index last logged as an impression; -1 until setData sets it, and the scroll listener
     * logs whenever the snapped page differs from this value.
     */
    private var currentPage: Int = -1
    /**
     * Pages built by buildGridItems; its size is the page count used in the modulo arithmetic of
     * the scroll listener and getSnappedPosition.
     */
    private var gridItems: List<GridItem>? = null

    /**
     * Data from the latest setData call, read by logImpression; while null, nothing is logged.
     */
    private var linkGroup: LinkGroupEntity? = null

    /**
     * Passed through to ViewEventLogHelper when impressions are sent.
     */
    var eventSender: ViewEventSender? = null

    init {
        val view = View.inflate(context, R.layout.search_view_keyword_grid, this)
        recyclerView = view.findViewById(R.id.grid_item_view)

        layoutManager = LinearLayoutManager(view.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.layoutManager = layoutManager

        // Snaps to one page per fling, so findSnapView identifies the page currently shown.
        snapHelper = PagerSnapHelper().apply {
            attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Used when all links fit on one page: returning true while dragging makes this listener
     * intercept the gesture, and SimpleOnItemTouchListener's empty onTouchEvent then drops it, so
     * the list cannot be dragged.
     */
    private fun disableScroll() {
        recyclerView.addOnItemTouchListener(object: RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
            }
        })
    }

    private fun extractCateId(data: LinkGroupEntity): String {
        // Reads cateID from the mandatory map of the header more-link's first click schema; any
        // missing step yields an empty string.
        return data.header?.moreLink?.loggingVO?.clickSchemas?.get(0)?.mandatory?.get("cateID") as String? ?: ""
    }

    private fun extractCategoryType(data: LinkGroupEntity): String {
        // Unlike the header-based lookups, reads categoryType from the first link's exposure
        // schema; a missing value gives an empty string.
        return data.links[0]?.logging?.exposureSchema?.mandatory?.get("categoryType") as String? ?: ""
    }

    private fun extractDomain(data: LinkGroupEntity): String {
        // Same lookup as extractCateId, for the domain key.
        return data.header?.moreLink?.loggingVO?.clickSchemas?.get(0)?.mandatory?.get("domain") as String? ?: ""
    }

    /**
     * Joins the text of every nameAttr part of the link at position; returns an empty string when
     * CollectionUtil.getValidIndex reports the position as invalid or nameAttr is null.
     */
    private fun getLinkName(links: List<LinkVO>, position: Int): String {
        var name = ""
        if (CollectionUtil.getValidIndex(links, position) >= 0) {
            links[position].nameAttr?.let { nameAttr ->
                name = StringBuilder().apply {
                    nameAttr.forEach {
                        append(it.text)
                    }
                }.toString()
            }
        }

        return name
    }

    /**
     * Lists the names of one page's cells: with 2 rows and 5 columns, gridSize is 10 and page 1
     * reads link indices 10 to 19, with out-of-range cells adding empty names. A null style or
     * empty links gives an empty string, even though setData falls back to 5 × 2 for a null style.
     */
    private fun getKeywordListString(data: LinkGroupEntity, page: Int): String {
        val style = data.style
        val gridSize = if(style == null) 0 else (style.rowCount * style.columnCount)
        if (gridSize == 0 || data.links.isNullOrEmpty()) return ""
        val keywordList = arrayListOf<String>()
        if (gridSize > 0) {
            for (i in 0 until gridSize) {
                keywordList.add(getLinkName(data.links, i+(page* gridSize)))
            }
        }

        // Uses joinToString's default comma-and-space separator.
        return keywordList.joinToString { it }
    }

    /**
     * Splits links into pages of row × column cells: 23 links with 5 rows and 2 columns give
     * ceil(23 / 10) = 3 pages holding indices 0–9, 10–19 and 20–22, the last page only partly
     * filled.
     */
    private fun buildGridItems(links: List<LinkVO>, row: Int, column: Int): List<GridItem> {
        val gridItemCount = (row * column)
        val totalCount = links.size
        val pageSize = Math.ceil((totalCount.toFloat() / gridItemCount).toDouble()).toInt()

        val items = arrayListOf<GridItem>()
        if (pageSize > 0) {
            for (i in 0 until pageSize) {
                val item = GridItem(row, column)
                val itemFromIndex = i * gridItemCount
                // Clamped to totalCount so the last subList does not run past the end of the list.
                val itemToIndex = Math.min(itemFromIndex + gridItemCount, totalCount)

                item.addLinks(links.subList(itemFromIndex, itemToIndex))
                items += item
            }
        }

        return items
    }

    private fun extractPageName(data: LinkGroupEntity): String {
        // Same lookup as extractCateId, for the pageName key.
        return data.header?.moreLink?.loggingVO?.clickSchemas?.get(0)?.mandatory?.get("pageName") as String? ?: ""
    }

    /**
     * Installed only when the links exceed one page.
     */
    private fun attachInfiniteScroll() {
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                gridItems?.run {
                    val size = size
                    // 무한스크롤을 위한 양끝의 추가 페이지로 이동시킨다
                    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Jumps back to position 1 whenever the first visible position is another one
                    // congruent to 1 modulo the page count; with 3 pages, reaching position 4
                    // scrolls to 1.
                    if (firstItemPosition != 1 && (firstItemPosition % size) == 1) {
                        layoutManager.scrollToPosition(1)
                    }

                    // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible; -1 %
                    // size is -1 in Kotlin, so no jump happens then.
                    val lastItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // A completely visible position that is a multiple of the page count, such as
                    // 0 with 3 pages, jumps to position size, here 3.
                    if ((lastItemPosition % size) == 0) {
                        layoutManager.scrollToPosition(size)
                    }

                    // Logs only on a page change, so repeated scroll callbacks within one page
                    // send a single impression.
                    getSnappedPosition().let { position ->
                        if (currentPage != position) {
                            logImpression(position)
                            currentPage = position
                        }
                    }
                }
            }
        })
    }

    /**
     * The view is one 44 dp row tall per row actually filled: 3 links with 5 rows give 3 rows.
     * layoutParams must already exist, for example from a parent, before setData runs.
     */
    private fun updateHeight(rowCount: Int, linkSize: Int) {
        layoutParams = layoutParams.apply {
            height = Dp.toPx(this@KeywordRankingGridView, GRID_ITEM_HEIGHT) * Math.min(rowCount, linkSize)
        }
    }

    /**
     * Lets callers watch the inner RecyclerView; null is ignored.
     */
    fun addOnScrollListener(scrollListener: RecyclerView.OnScrollListener?) {
        scrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    /**
     * Number of built pages; 0 before setData builds any.
     */
    val pageCount: Int
        get() = gridItems?.size ?: 0

    /**
     * keywordList comes from the page passed in, while position is recomputed from the current
     * snap, so the two can differ if this is called with another page.
     */
    fun logImpression(position: Int) {
        linkGroup?.let { data ->
            val optionalLogData = linkedMapOf<String, String>().apply {
                put("keywordList", getKeywordListString(data, position))
                put("pageName", extractPageName(data))
                put("domain", extractDomain(data))
                put("position", getSnappedPosition().toString())
                put("categoryType", extractCategoryType(data))
                put("cateID", extractCateId(data))
            }
            ViewEventLogHelper.sendEventLog(eventSender, this, null, optionalLogData, CommonUIWidgetLogKey.KEYWORD_RANKING_WHOLE_IMPRESSION)
        }
    }

    /**
     * Maps the snapped view's adapter position back to a page index modulo the page count:
     * position 4 with 3 pages gives page 1. Yields 0 when no pages exist or no view is snapped.
     */
    fun getSnappedPosition(): Int = gridItems?.run {
        (snapHelper.findSnapView(layoutManager)?.let {
            layoutManager.getPosition(it)
        } ?: 0) % size
    } ?: 0

    fun setData(data: LinkGroupEntity, listener: KeywordRankingGridAdapter.OnItemClickListener?) {
        linkGroup = data
        val style = data.style
        // A missing style falls back to 5 rows by 2 columns for layout.
        val rowCount = if(style == null) 5 else style.rowCount
        val columnCount = if(style == null) 2 else style.columnCount

        // On the first call, builds the adapter and chooses the scroll mode once; later calls take
        // the else branch and only refresh the items.
        if (recyclerView.adapter == null) {
            if (!data.links.isNullOrEmpty()) {
                val adapter = KeywordRankingGridAdapter(context).apply {
                    setUseRdsView(data.rdsComponent != null)
                    // Pages built earlier are kept here rather than rebuilt.
                    if (gridItems.isNullOrEmpty()) {
                        gridItems = buildGridItems(data.links, rowCount, columnCount)
                    }

                    gridItems?.let { setItems(it) }
                    setItemClickListener(listener)
                }
                recyclerView.adapter = adapter
                updateHeight(rowCount, data.links.size)
                if (data.links.size > rowCount * columnCount) {
                    attachInfiniteScroll()
                } else {
                    disableScroll()
                }

                // Records the starting page so the first scroll callback does not log it again;
                // this is 0 if no view is snapped yet.
                currentPage = getSnappedPosition()
            }
        } else {
            (recyclerView.adapter as? KeywordRankingGridAdapter)?.run {
                setUseRdsView(data.rdsComponent != null)
                if (!data.links.isNullOrEmpty()) {
                    gridItems = buildGridItems(data.links, rowCount, columnCount)
                    gridItems?.let { setItems(it) }
                    notifyDataSetChanged()
                }
                // Reapplies currentPage, a page index, as an adapter position; height and scroll
                // mode are not recomputed on this path.
                layoutManager.scrollToPosition(currentPage)
            }
        }
    }
}
