/*
 * Feeds ranked keyword links to an infinite pager in the same way as the plain rolling adapter.
 * Here each page is a full-width SearchListItemView bound through the shared bindListItem helper.
 * The list is fixed at construction because there is no setter, and clicks go to the grid
 * adapter's listener type.
 */
package com.telvilia.mobile.domain.search.common.widget.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.search.common.widget.bindListItem
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.rds.units.search.SearchListItemView

class RdsKeywordRankingRollingItemAdapter constructor(itemList: List<LinkVO>) : InfiniteRecyclerViewPagerAdapter<RdsKeywordRankingRollingItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder creates only SearchListItemView instances.
         */
        val searchListItemView = itemView as SearchListItemView
    }

    private var itemClickListener: KeywordRankingGridAdapter.OnItemClickListener? = null
    private var items: List<LinkVO> = itemList

    fun setItemClickListener(listener: KeywordRankingGridAdapter.OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        // Fewer than two links are shown once, and longer lists are doubled, so 4 links give 8
        // positions.
        return if (getRealItemCount() < 2) getRealItemCount() else getRealItemCount() * 2
    }

    override fun getRealItemCount(): Int {
        return CollectionUtil.size(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val searchListItemView = SearchListItemView(context)
        searchListItemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return ViewHolder(searchListItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Folds the pager position onto the real list. With 4 links, position 6 binds items[2].
        val i = position % getRealItemCount()

        if (!CollectionUtil.isValidIndex(items, i)) return

        val linkVO = items[i]
        holder.searchListItemView.bindListItem(linkVO, itemClickListener)
    }
}
