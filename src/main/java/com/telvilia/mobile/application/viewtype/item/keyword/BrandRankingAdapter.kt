/*
 * Feeds brand-ranking rows to a RecyclerView. setLinks replaces the held list and redraws every
 * row. Each bind fills the rank and title text from the link's attribute data, then asks the
 * holder to load the icon. Every holder this adapter creates gets the same click listener.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

internal class BrandRankingAdapter(private val clickListener: BrandClickListener) : RecyclerView.Adapter<BrandRankingItemViewHolder>() {
    private val links = mutableListOf<KeywordLinkVO>()

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * don't show until setLinks runs again.
     */
    fun setLinks(list: List<KeywordLinkVO>) {
        links.clear()
        links += list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return links.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandRankingItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_item_brand_ranking, parent, false)
        return BrandRankingItemViewHolder(view, clickListener)
    }

    override fun onBindViewHolder(holderItem: BrandRankingItemViewHolder, position: Int) {
        val link = links[position]
        holderItem.getRankView().text = SpannedUtil.buildSpanned(link.rankAttr)
        holderItem.getTitleView().text = SpannedUtil.buildStyledSpanned(link.nameAttr)
        holderItem.bind(link)
    }
}
