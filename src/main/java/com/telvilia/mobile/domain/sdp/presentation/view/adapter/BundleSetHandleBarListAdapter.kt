/*
 * Shows bundle items in a RecyclerView, each row drawn by a BundleSetHandleBarProductView built in
 * code rather than inflated. Callers push data through updateItems, which replaces the whole
 * backing list and redraws every row. onBindViewHolder then hands each item to its holder, which
 * passes it to the view's bindData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetHandleBarProductView
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem

class BundleSetHandleBarListAdapter : RecyclerView.Adapter<BundleSetHandleBarListAdapter.BundleSetHandleBarItemViewHolder>() {
    /**
     * The adapter owns this list: updateItems copies the caller's elements into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private val items = mutableListOf<BundleSetListItem.BundleListItemVO>()

    class BundleSetHandleBarItemViewHolder(handleBarItemView : BundleSetHandleBarProductView) : RecyclerView.ViewHolder(handleBarItemView) {
        private val productView : BundleSetHandleBarProductView = handleBarItemView
        fun bind(bundleListItemVO : BundleSetListItem.BundleListItemVO) {
            productView.bindData(bundleListItemVO)
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : BundleSetHandleBarItemViewHolder {
        val context = parent.context
        // Rows fill the list's width, and each row's height follows its bound content.
        return BundleSetHandleBarItemViewHolder(BundleSetHandleBarProductView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun getItemCount() : Int = items.size

    override fun onBindViewHolder(holder : BundleSetHandleBarItemViewHolder, position : Int) {
        holder.bind(items[position])
    }

    fun updateItems(bundleListItems : List<BundleSetListItem.BundleListItemVO>) {
        items.clear()
        items.addAll(bundleListItems)
        // Every visible row is rebound after an update, even rows whose item did not change.
        notifyDataSetChanged()
    }
}
