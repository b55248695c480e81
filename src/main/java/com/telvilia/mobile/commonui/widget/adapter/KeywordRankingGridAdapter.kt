/*
 * Lays out ranking keywords as pages, with one GridLayout per page. Each cell holds a `LinkVO` and
 * is drawn either as a keyword cell or, when search-list style is on, as a search list item. The
 * reported count is `items.size * 2 + 1`, and positions wrap modulo `items.size`, so pages repeat.
 * A holder's grid gets its cells on first bind. Later binds reuse them, and the style chosen at
 * creation stays with those cells. Items, style and listener can be set at any time, but none of
 * these setters notifies the adapter.
 */
package com.telvilia.mobile.commonui.widget.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.KeywordRankingItemView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.util.bindLinkItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.units.search.SearchListItemView

class KeywordRankingGridAdapter(private val context: Context) : RecyclerView.Adapter<KeywordRankingGridAdapter.GridViewHolder>() {
    private var items: MutableList<GridItem> = mutableListOf()
    private var clickListener: OnItemClickListener? = null
    private var useSearchListStyle = false

    /**
     * Example: 3 items give 7 positions, mapping to items 0,1,2,0,1,2,0. An empty list gives 0, so
     * the modulo in `onBindViewHolder` never divides by zero.
     */
    override fun getItemCount(): Int = when {
        items.isEmpty() -> 0
        else -> items.size * 2 + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each holder is a bare GridLayout; its cells are added at bind time.
        val gridLayout = GridLayout(context).apply { layoutParams = params }
        return GridViewHolder(gridLayout)
    }

    override fun onBindViewHolder(gridVH: GridViewHolder, position: Int) {
        // Wraps the position onto the item list; position 5 with 3 items binds item 2.
        val item = items[position % items.size]
        val childCount = item.rowCount * item.columnCount

        // A grid with no children has never been bound, so it needs its cells built.
        if (gridVH.gridLayout.childCount == 0) { // 새로운 GridLayout 생성
            fillGrid(gridVH.gridLayout, item, childCount)
        } else { // 생성된 GridLayout View 재사용
            // Existing cells are rebound by index; the row and column counts keep the values that
            // `fillGrid` set.
            updateGrid(gridVH.gridLayout, item, childCount)
        }
    }

    private fun fillGrid(gridLayout: GridLayout, item: GridItem, childCount: Int) {
        gridLayout.rowCount = item.rowCount
        gridLayout.columnCount = item.columnCount
        // Vertical orientation fills down each column first. With 5 rows and 2 columns, indices
        // 0–4 form the first column and 5–9 the second.
        gridLayout.orientation = GridLayout.VERTICAL

        for (index in 0 until childCount) {
            // Every slot gets a cell even without a link, so the grid keeps its shape. For
            // example, 10 slots and 7 links leave indices 7–9 with null.
            val link = if (index < item.links.size) item.links[index] else null
            if (useSearchListStyle) {
                gridLayout.addView(createSearchListItemView(gridLayout, link, item.columnCount))
            } else {
                gridLayout.addView(createKeywordItemView(gridLayout, link, item.columnCount))
            }
        }
    }

    private fun updateGrid(gridLayout: GridLayout, item: GridItem, childCount: Int) {
        for (index in 0 until childCount) {
            val link = if (index < item.links.size) item.links[index] else null

            val childView = gridLayout.getChildAt(index) // 존재하는 View 재사용
            // Keyword cells without a link turn INVISIBLE but keep their space. Search list cells
            // receive the link even when it is null. Other child types, or a missing child, are
            // left untouched.
            when (childView) {
                is KeywordRankingItemView -> if (link != null) {
                    childView.bindItem(link, clickListener)
                    childView.visibility = View.VISIBLE
                } else {
                    childView.visibility = View.INVISIBLE
                }

                is SearchListItemView -> {
                    childView.bindLinkItem(link, clickListener)
                }
            }
        }
    }

    private fun createKeywordItemView(parent: ViewGroup, link: LinkVO?, columnCount: Int): View {
        val view = KeywordRankingItemView(parent.context).apply {
            layoutParams = GridLayout.LayoutParams().apply {
                // Integer division gives equal column widths, for example 1080 / 2 = 540 px; the
                // height is fixed at 44dp.
                width = (DisplayMetricsProvider.getScreenWidth(this@KeywordRankingGridAdapter.context) / columnCount)
                height = Dp.viewToPixels(parent, 44)
            }
        }
        // A cell created without a link is left unbound.
        link?.let { view.bindItem(it, clickListener) }
        return view
    }

    private fun createSearchListItemView(parent: ViewGroup, link: LinkVO?, columnCount: Int): SearchListItemView {
        val view = SearchListItemView.create(parent.context, SearchListItemView.Style.RANKING).apply {
            layoutParams = GridLayout.LayoutParams().apply {
                width = (DisplayMetricsProvider.getScreenWidth(this@KeywordRankingGridAdapter.context) / columnCount)
                height = Dp.viewToPixels(parent, 44)
            }
            // Unlike keyword cells, search list cells get a selector background applied here.
            WidgetUtil.setBackgroundResource(
                this@KeywordRankingGridAdapter.context,
                this,
                R.drawable.common_selector_search_keyword_rds_v2
            )
        }
        link?.let { view.bindLinkItem(it, clickListener) }
        return view
    }

    fun setItems(items: MutableList<GridItem>) {
        // Keeps the caller's list itself, not a copy, and sends no notify; the count and binds
        // change only after the adapter is refreshed.
        this.items = items
    }

    fun setUseSearchListStyle(use: Boolean) {
        // Only affects grids built after this call, because `updateGrid` binds cells by the type
        // they already have.
        useSearchListStyle = use
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Existing cells pick up the new listener only when they are rebound.
        clickListener = listener
    }

    class GridViewHolder(val gridLayout: GridLayout) : RecyclerView.ViewHolder(gridLayout)

    /**
     * Describes one page: rowCount × columnCount slots, filled in order from `links`.
     */
    class GridItem constructor(
        val rowCount: Int,
        val columnCount: Int
    ) {
        val links = mutableListOf<LinkVO>()

        fun addLinks(linkList: List<LinkVO>) {
            links.addAll(linkList)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onClick(view: View?, item: LinkVO)
    }
}
