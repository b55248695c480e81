/*
 * Feeds ranked keyword links to an infinite-scrolling pager, with one inflated row per link
 * showing its number, title and optional icon. Positions are folded back onto the list by modulo,
 * so getItemCount only controls how many positions the pager sees. setItems replaces the list and
 * refreshes the view, and clicks go to the grid adapter's listener type.
 */
package com.telvilia.mobile.domain.search.common.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.search.common.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class KeywordRankingRollingItemAdapter constructor(itemList: List<LinkVO>) : InfiniteRecyclerViewPagerAdapter<KeywordRankingRollingItemAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentLayout = itemView.findViewById<View>(R.id.parent_layout)
        val itemNumberView = itemView.findViewById<TextView>(R.id.item_number)
        val titleView = itemView.findViewById<TextView>(R.id.item_title)
        val iconView = itemView.findViewById<ImageView>(R.id.item_icon)
    }

    private var itemClickListener: KeywordRankingGridAdapter.OnItemClickListener? = null
    private var items: List<LinkVO> = itemList

    fun setItemClickListener(listener: KeywordRankingGridAdapter.OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setItems(items: List<LinkVO>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero or one link is returned as is, while two or more are doubled. So 5 links give 10
        // positions, and position 7 binds items[2].
        return if (getRealItemCount() < 2) getRealItemCount() else getRealItemCount() * 2
    }

    override fun getRealItemCount(): Int {
        return CollectionUtil.size(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_view_item_keyword_ranking, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val i = position % getRealItemCount()

        // Skips binding when the folded index is outside the current list.
        if (!CollectionUtil.isValidIndex(items, i)) return

        val linkVO = items[i]

        holder.parentLayout.run {
            setPadding(Dp.dpToPx(this, 16), 0, 0, 0)
            setOnClickListener { view ->
                view.tag = linkVO
                itemClickListener?.onItemClick(view, linkVO)
            }
        }

        holder.itemNumberView.text = SpannedUtil.toSpanned(linkVO.subNameAttr)
        holder.titleView.text = SpannedUtil.toSpanned(linkVO.nameAttr)

        // The icon is loaded only when the link has a resource with a non-empty icon URL.
        if (linkVO.resource != null && StringUtil.isNotEmpty(linkVO.resource?.iconUrl)) {
            ImageLoader.start().fromUrlQuality(linkVO.resource?.iconUrl ?: null, true).into(holder.iconView)
        }
    }
}
