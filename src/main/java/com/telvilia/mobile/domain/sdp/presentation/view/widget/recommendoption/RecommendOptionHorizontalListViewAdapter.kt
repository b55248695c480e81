/*
 * Supplies RecommendOptionListItemView rows for the horizontal option list. setItems replaces the
 * list and refreshes every row. Each bind fills the row through VH and then calls the optional
 * bound listener with the row view and its item.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.itemview.RecommendOptionItem
import com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.itemview.RecommendOptionListItemView

class RecommendOptionHorizontalListViewAdapter : RecyclerView.Adapter<RecommendOptionHorizontalListViewAdapter.VH>() {
    private var items: List<OptionItemInfo>? = null
    private var itemBoundListener: ((View, OptionItemInfo) -> Unit)? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A position outside the list skips both the row binding and the listener.
        val data = items?.getOrNull(position) ?: return
        holder.bind(data, position, itemCount)
        itemBoundListener?.invoke(holder.itemView, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = RecommendOptionListItemView(parent.context)
        return VH(view)
    }

    fun setItemBoundListener(listener: (View, OptionItemInfo) -> Unit) {
        itemBoundListener = listener
    }

    fun setItems(items: List<OptionItemInfo>?) {
        this.items = items
        // Full refresh with no diffing, since the list is swapped wholesale.
        notifyDataSetChanged()
    }

    /**
     * Binding works only when the view implements RecommendOptionItem; any other view is left
     * untouched. It calls bindItem then bindExtraData, both with the position and the total count.
     */
    class VH(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: OptionItemInfo?, position: Int, totalItemsCount: Int) {
            if (data == null) return

            val itemView = view as? RecommendOptionItem ?: return
            itemView.bindItem(view.context, data, position, totalItemsCount)
            itemView.bindExtraData( data, position, totalItemsCount)
        }
    }
}
