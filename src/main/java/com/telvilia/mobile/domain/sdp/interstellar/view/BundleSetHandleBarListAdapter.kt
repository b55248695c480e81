/*
 * Backs the handle bar's item list with a private list of bundle items. It creates one full-width
 * product view per row and hands each row's drawing to that view's bindItem.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem

class BundleSetHandleBarListAdapter : RecyclerView.Adapter<BundleSetHandleBarListAdapter.BundleSetHandleBarItemViewHolder>() {

    private val items = mutableListOf<BundleSetListItem.BundleListItemVO>()

    override fun onBindViewHolder(holder: BundleSetHandleBarItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleSetHandleBarItemViewHolder {
        val view = BundleSetHandleBarProductView(parent.context).apply {
            // Rows fill the list's width and size their height to content; there is only one view
            // type.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BundleSetHandleBarItemViewHolder(view)
    }

    /**
     * Replaces the whole list by copying the given elements, so later changes to the caller's list
     * don't appear until the next call, then redraws every row.
     */
    fun setItems(items: List<BundleSetListItem.BundleListItemVO>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class BundleSetHandleBarItemViewHolder(private val handleBarItemView: BundleSetHandleBarProductView) : RecyclerView.ViewHolder(handleBarItemView) {

        fun bind(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
            handleBarItemView.bindItem(bundleListItemVO)
        }
    }
}
