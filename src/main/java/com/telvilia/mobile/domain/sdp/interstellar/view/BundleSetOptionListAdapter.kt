/*
 * Displays bundle option items in a RecyclerView, using one BundleSetOptionItemView per row,
 * created in code. Each holder binds its item together with the selected item id, and sends row
 * taps and restock-button taps to an OnBundleOptionItemClickListener. setItems replaces the whole
 * list and redraws every row.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem

/**
 * currentItemId is fixed at construction and passed to every row bind, so showing a different
 * selection needs a new adapter.
 */
class BundleSetOptionListAdapter(
        private val currentItemId: Long,
        private val bundleSetOptionClickListener: OnBundleOptionItemClickListener
) : RecyclerView.Adapter<BundleSetOptionListAdapter.BundleSetOptionViewHolder>() {
    /**
     * Filled only through setItems, so it starts empty and getItemCount returns 0 until the first
     * call.
     */
    private val items = mutableListOf<BundleSetListItem.BundleListItemVO>()

    class BundleSetOptionViewHolder(private val bundleSetOptionItemView: BundleSetOptionItemView) : RecyclerView.ViewHolder(bundleSetOptionItemView) {

        // Runs for every bind, including recycled holders, so both listeners are replaced each
        // time; otherwise a reused view would report the item it showed before.
        fun bind(
            bundleListItemVO: BundleSetListItem.BundleListItemVO,
            currentItemId: Long,
            bundleSetOptionClickListener: OnBundleOptionItemClickListener
        ) {
            bundleSetOptionItemView.bind(bundleListItemVO, currentItemId)
            bundleSetOptionItemView.setOnClickListener { handleItemClick(bundleListItemVO, bundleSetOptionClickListener, it) }
            bundleSetOptionItemView.restockButton.setOnClickListener { handleRestockClick(bundleSetOptionClickListener, bundleListItemVO, it) }
        }

        private fun handleRestockClick(
            bundleSetOptionClickListener: OnBundleOptionItemClickListener,
            bundleListItemVO: BundleSetListItem.BundleListItemVO,
            view: View
        ) {
            // A restock tap always reaches onBundleItemSelected, whether or not the item is sold
            // out.
            bundleSetOptionClickListener.onBundleItemSelected(bundleListItemVO)
        }

        private fun handleItemClick(
            bundleListItemVO: BundleSetListItem.BundleListItemVO,
            bundleSetOptionClickListener: OnBundleOptionItemClickListener,
            view: View
        ) {
            // A row tap on a sold-out item does nothing, so on such rows only the restock button
            // acts.
            if (!bundleListItemVO.soldOut) {
                bundleSetOptionClickListener.onBundleItemDetailClick(bundleListItemVO)
            }
        }
    }

    override fun onBindViewHolder(holder: BundleSetOptionViewHolder, position: Int) {
        holder.bind(items[position], currentItemId, bundleSetOptionClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleSetOptionViewHolder {
        val optionView = BundleSetOptionItemView(parent.context).apply {
            // The width fills the list and the height wraps the content, because a view built in
            // code has no layout params of its own.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BundleSetOptionViewHolder(optionView)
    }

    fun setItems(bundleListItems: List<BundleSetListItem.BundleListItemVO>) {
        // The whole list is replaced and notifyDataSetChanged rebinds every row; an empty list or
        // duplicate entries are shown exactly as given.
        items.clear()
        items.addAll(bundleListItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
