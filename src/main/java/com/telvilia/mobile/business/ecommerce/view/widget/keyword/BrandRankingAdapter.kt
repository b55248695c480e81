/*
 * Feeds a list of KeywordLinkVO items into brand ranking rows: the adapter inflates each row,
 * writes its styled title and rank text, then hands the item to the view holder, which loads the
 * icon and reports title clicks to the shared BrandClickListener.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.itemContext

internal class BrandRankingAdapter(private val clickListener: BrandClickListener) : RecyclerView.Adapter<BrandRankingItemViewHolder>() {
    /**
     * Owned by the adapter and filled only through replaceItems.
     */
    private val items: MutableList<KeywordLinkVO> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandRankingItemViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_item_brand_ranking, parent, false)
        return BrandRankingItemViewHolder(v, clickListener)
    }

    override fun onBindViewHolder(holder: BrandRankingItemViewHolder, position: Int) {
        val vo = items[position]
        holder.titleView.text = SpannedUtil.buildSpannableList(holder.titleView.context, vo.nameAttr)
        holder.rankView.text = SpannedUtil.toSpannableFromAttribute(holder.itemContext, vo.getRankAttr())
        holder.bind(vo)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to newItems do not reach
     * the rows until this is called again; an empty list clears every row.
     */
    fun replaceItems(newItems: List<KeywordLinkVO>) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
