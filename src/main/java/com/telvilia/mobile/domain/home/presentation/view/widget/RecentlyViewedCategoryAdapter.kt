/*
 * Adapts a list of LinkVO entries to RecyclerView rows. submitItems replaces the list and stores
 * the tracking logger, and every holder created afterwards receives that logger along with a
 * layout picked by a feature flag; binding just hands each LinkVO to the holder's bind.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.home.abtest.HomeFeatureFlag
import com.telvilia.mobile.domain.home.databinding.ItemRecentlyViewedCategoryBottomTitleBinding
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.RecentlyViewedCategoryBottomTitleViewHolder
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.RecentlyViewedCategoryBottomTitleViewHolderV2

class RecentlyViewedCategoryAdapter : RecyclerView.Adapter<RecentlyViewedCategoryViewHolder>() {
    private val items: MutableList<LinkVO> = mutableListOf()
    private var trackingLogger: Lazy<TrackingLogger>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentlyViewedCategoryViewHolder {
        // The flag is read each time a holder is created and viewType is ignored, so all rows
        // share one layout; the logger passed on is null if submitItems has not run yet.
        return if (HomeFeatureFlag.isGwStep2Enabled()) {
            RecentlyViewedCategoryBottomTitleViewHolderV2.create(parent.context, trackingLogger)
        } else {
            RecentlyViewedCategoryBottomTitleViewHolder(
                ItemRecentlyViewedCategoryBottomTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), trackingLogger
            )
        }
    }

    override fun onBindViewHolder(holder: RecentlyViewedCategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null data empties the list; either way the whole set is redrawn.
     */
    fun submitItems(data: List<LinkVO>?, lazyTrackingLogger: Lazy<TrackingLogger>) {
        this.items.clear()
        this.items.addAll(data ?: emptyList())
        this.trackingLogger = lazyTrackingLogger
        notifyDataSetChanged()
    }
}
