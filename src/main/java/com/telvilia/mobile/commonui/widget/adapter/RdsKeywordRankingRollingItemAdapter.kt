/*
 * Binds ranked link items into SearchListItemView rows for a looping pager. Each row's content and
 * click handling are delegated to bindLinkItem together with the current click listener. Positions
 * beyond the list size are mapped back with a modulo, so lists of two or more items appear twice
 * over.
 */
package com.telvilia.mobile.commonui.widget.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.util.bindLinkItem
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.rds.units.search.SearchListItemView

class RdsKeywordRankingRollingItemAdapter(
    private var itemList: List<LinkVO>
) : InfiniteRecyclerViewPagerAdapter<RdsKeywordRankingRollingItemAdapter.ViewHolder>() {

    private var itemClickListener: KeywordRankingGridAdapter.OnItemClickListener? = null

    override fun getRealCount(): Int {
        return CollectionUtil.size(itemList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With four items, position 6 binds index 2. An empty list reports no positions, so the
        // modulo never divides by zero.
        val btp: Int = position % realCount
        if (!CollectionUtil.hasIndex(itemList, btp)) return

        val linkVO = itemList[btp]
        bindLinkItem(holder.searchListItemView, linkVO, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Built in code rather than inflated. It fills the parent's width and wraps its content's
        // height.
        val itemView = SearchListItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        return ViewHolder(itemView)
    }

    fun setItemClickListener(itemClickListener: KeywordRankingGridAdapter.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return if (realCount < 2) realCount else realCount * 2
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder always builds a SearchListItemView.
         */
        val searchListItemView = itemView as SearchListItemView
    }
}
