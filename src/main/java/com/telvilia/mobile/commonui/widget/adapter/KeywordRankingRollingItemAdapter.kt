/*
 * Shows ranked link items in a looping pager. Each item's number and title are built as spannable
 * text from the LinkVO attributes, an optional icon is loaded by URL, and taps go to a
 * KeywordRankingGridAdapter.OnItemClickListener. getItemCount doubles the list once it has two or
 * more entries, and onBindViewHolder maps every adapter position back onto the list with a modulo,
 * so the base pager sees repeated positions. setItemList swaps the data and rebinds every row.
 */
package com.telvilia.mobile.commonui.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class KeywordRankingRollingItemAdapter(
        private var itemList: List<LinkVO>
) : InfiniteRecyclerViewPagerAdapter<KeywordRankingRollingItemAdapter.ViewHolder>() {

    /**
     * Read when a click happens, not at bind time, so setting it later also applies to rows that
     * are already bound.
     */
    private var itemClickListener: KeywordRankingGridAdapter.OnItemClickListener? = null
    override fun getRealCount(): Int {
        return CollectionUtil.size(itemList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Maps a pager position to a list index: with five items, position 7 gives index 2.
        // realCount (getRealCount) is never zero here, because an empty list reports no positions.
        val btp: Int = position % realCount
        if (!CollectionUtil.hasIndex(itemList, btp)) return

        val linkVO = itemList[btp]

        // The left padding is set on every bind, so a recycled row always gets the same 16dp inset
        // and no other padding.
        holder.parentLayout.setPadding(Dp.viewToPixels(holder.parentLayout, 16), 0, 0, 0)

        ClickHookDispatcher.setOnClickListener(holder.parentLayout, View.OnClickListener { v ->
            v.tag = linkVO
            itemClickListener?.onClick(v, linkVO)
        })

        holder.numberView.text = SpannedUtil.buildSpannableList(holder.itemView.context, linkVO.getSubNameAttr())
        holder.titleView.text = SpannedUtil.buildSpannableList(holder.itemView.context, linkVO.getNameAttr())

        // Without an icon URL no load request is made, and the image view is left as it is.
        if (linkVO.getResource() != null && StringUtil.isNotEmpty(linkVO.getResource()?.iconUrl)) {
            ImageLoader.newRequester()
                    .load(linkVO.getResource()?.iconUrl, true)
                    .into(holder.iconView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val current: View = LayoutInflater.from(parent.context).inflate(R.layout.search_view_item_keyword_ranking, parent, false)
        return ViewHolder(current)
    }

    fun setItemClickListener(itemClickListener: KeywordRankingGridAdapter.OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        // A single item is shown once with no repeats. Two or more items give twice as many
        // positions: 3 items give 6 positions.
        return if (realCount < 2) realCount else realCount * 2
    }

    fun setItemList(data: List<LinkVO>) {
        itemList = data
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentLayout: View = itemView.findViewById(R.id.parent_layout)
        val numberView: TextView = itemView.findViewById(R.id.item_number)
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val iconView: ImageView = itemView.findViewById(R.id.item_icon)

    }
}
