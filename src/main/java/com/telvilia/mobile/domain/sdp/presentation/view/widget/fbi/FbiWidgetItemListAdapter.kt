/*
 * Adapter that feeds FbiWidgetItemView rows from a list replaced as a whole through setItems.
 * setItems also stores a callback that each bind calls with the row view and its position. The
 * callback runs before the item is bound.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.fbi

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetItemVO

class FbiWidgetItemListAdapter() : RecyclerView.Adapter<FbiWidgetItemListAdapter.FbiWidgetItemListViewHolder>() {

    /**
     * Can be replaced only through setItems.
     */
    var itemList: List<FbiWidgetItemVO> = listOf()
        private set
    private var onItemBound: ((View, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FbiWidgetItemListViewHolder {
        return FbiWidgetItemListViewHolder(FbiWidgetItemView(parent.context))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: FbiWidgetItemListViewHolder, position: Int) {
        // The callback sees the row view before the new item is bound to it.
        onItemBound?.invoke(holder.itemView, position)
        // getOrNull hands null to bindItem for any out-of-range position, and bindItem then hides
        // the row.
        holder.bind(itemList.getOrNull(position))
    }

    class FbiWidgetItemListViewHolder constructor(private val fbiWidgetItemView: FbiWidgetItemView): RecyclerView.ViewHolder(fbiWidgetItemView) {
        fun bind(vo: FbiWidgetItemVO?) {
            fbiWidgetItemView.bindItem(vo)
            // Params are reset to wrap_content on every bind.
            fbiWidgetItemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setItems(itemList: List<FbiWidgetItemVO>, onItemBound: ((View, Int) -> Unit)?) {
        this.itemList = itemList
        this.onItemBound = onItemBound
        // Change notification covers positions 0 up to the new list size.
        notifyItemRangeChanged(0, itemList.size)
    }
}
