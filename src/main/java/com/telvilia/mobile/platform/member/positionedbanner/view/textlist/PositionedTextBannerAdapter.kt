/*
 * Feeds a fixed list of PositionedTextBannerVO into a RecyclerView, one
 * PositionedTextBannerItemView per row, all of a single view type.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view.textlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.platform.member.dto.ui.PositionedTextBannerVO

class PositionedTextBannerAdapter(private val items: List<PositionedTextBannerVO>) : RecyclerView.Adapter<PositionedTextBannerAdapter.VH>() {
    /**
     * Holds one row view and forwards that row's data to its bindData.
     */
    class VH(private val view: PositionedTextBannerItemView) : RecyclerView.ViewHolder(view) {
        fun bind(data: PositionedTextBannerVO) {
            view.bindData(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(PositionedTextBannerItemView(parent.context))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Out-of-range positions are skipped by getOrNull, and the reused row then keeps whatever
        // it showed before.
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
