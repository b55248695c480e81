/*
 * Lays out ranked keyword links as pages of fixed-size grids in a RecyclerView, one GridLayout per
 * page. Callers fill GridItem objects with links, pass them to setItems and choose the cell style
 * with setUseRdsView. onBindViewHolder maps each position onto a GridItem by modulo. It builds the
 * cells the first time a holder is bound and rebinds the existing children after that. Cell clicks
 * go to the OnItemClickListener, which the rolling adapters in this package also accept.
 */
package com.telvilia.mobile.domain.search.common.widget.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.common.widget.KeywordRankingItemView
import com.telvilia.mobile.domain.search.common.widget.bindListItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.units.search.SearchListItemView

class KeywordRankingGridAdapter(private val context: Context) : RecyclerView.Adapter<KeywordRankingGridAdapter.GridViewHolder>() {

    class GridViewHolder(val gridLayout: GridLayout) : RecyclerView.ViewHolder(gridLayout)

    interface OnItemClickListener {
        fun onItemClick(view: View?, link: LinkVO)
    }

    /**
     * One page of the grid holds rowCount times columnCount cells, filled in order from links.
     * Links past that product are never shown, and missing links leave empty cells.
     */
    class GridItem(val rowCount: Int, val columnCount: Int) {

        val links = ArrayList<LinkVO>()

        fun addLinks(linkList: List<LinkVO>) {
            links.addAll(linkList)
        }
    }

    private var itemClickListener: OnItemClickListener? = null
    private var items: List<GridItem> = ArrayList()
    private var useRdsView: Boolean = false

    fun setItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * No change notification is sent here, so the caller has to refresh the adapter after
     * replacing the list.
     */
    fun setItems(items: List<GridItem>) {
        this.items = items
    }

    /**
     * Read only when a holder's grid is first built, so grids that already have children keep
     * their cell type.
     */
    fun setUseRdsView(useRdsView: Boolean) {
        this.useRdsView = useRdsView
    }

    override fun getItemCount(): Int {
        // Each page appears twice, plus one extra position. With 3 items there are 7 positions,
        // and the modulo in binding makes position 6 show items[0].
        return if (items.isNullOrEmpty()) 0 else (items.size * 2 + 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return GridViewHolder(GridLayout(context).apply { this.layoutParams = layoutParams })
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val item = items[position % items.size]
        val size = item.rowCount * item.columnCount
        val gridLayout = holder.gridLayout
        // An empty GridLayout means a new holder. A recycled one keeps its cells and its row and
        // column counts, which are set only in buildGrid.
        if (gridLayout.childCount == 0) {
            buildGrid(gridLayout, item, size)
        } else {
            updateGrid(gridLayout, item, size)
        }
    }

    private fun buildGrid(gridLayout: GridLayout, item: GridItem, size: Int) {
        gridLayout.rowCount = item.rowCount
        gridLayout.columnCount = item.columnCount
        // Vertical orientation fills columns first. With 5 rows and 2 columns, links 0 to 4 go
        // down the left column and links 5 to 9 go down the right.
        gridLayout.orientation = GridLayout.VERTICAL
        for (i in 0 until size) {
            // Cells past the end of links are still created and left unbound, so the grid gets
            // rows times columns children.
            val link = if (i < item.links.size) item.links[i] else null
            gridLayout.addView(if (useRdsView) createRdsItemView(gridLayout, link, item.columnCount) else createKeywordItemView(gridLayout, link, item.columnCount))
        }
    }

    // Rebinds the existing child views; keyword cells without a link are hidden
    private fun updateGrid(gridLayout: GridLayout, item: GridItem, size: Int) {
        for (i in 0 until size) {
            val link = if (i < item.links.size) item.links[i] else null
            // Children are matched to links by index, so child i must be the cell that buildGrid
            // created for cell i.
            val childView = gridLayout.getChildAt(i)
            if (childView is KeywordRankingItemView) {
                if (link != null) {
                    childView.bind(link, itemClickListener)
                    childView.visibility = View.VISIBLE
                } else {
                    childView.visibility = View.INVISIBLE
                }
            } else if (childView is SearchListItemView) {
                childView.bindListItem(link, itemClickListener)
            }
        }
    }

    private fun createKeywordItemView(parent: ViewGroup, item: LinkVO?, columnCount: Int): View {
        return KeywordRankingItemView(parent.context).apply {
            layoutParams = GridLayout.LayoutParams().apply {
                // Cell width splits the stored device width evenly, for example 1080 / 2 = 540 px.
                // columnCount is a divisor here and must be above zero.
                width = DeviceInfoSharedPref.getDeviceWidth() / columnCount
                height = Dp.dpToPx(parent, 44)
            }
            if (item != null) {
                bind(item, itemClickListener)
            }
        }
    }

    private fun createRdsItemView(parent: ViewGroup, item: LinkVO?, columnCount: Int): SearchListItemView {
        return SearchListItemView.create(parent.context, SearchListItemView.Style.RANKING).apply {
            layoutParams = GridLayout.LayoutParams().apply {
                width = DeviceInfoSharedPref.getDeviceWidth() / columnCount
                height = Dp.dpToPx(parent, 44)
            }
            // The RDS cell also gets the keyword selector drawable as its background.
            WidgetUtil.setBackgroundDrawable(this@KeywordRankingGridAdapter.context, this, R.drawable.common_selector_search_keyword_rds_v2)
            if (item != null) {
                bindListItem(item, itemClickListener)
            }
        }
    }


}
