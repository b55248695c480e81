/*
 * Displays bundle options as a vertical set of ProductBundleOptionItemView rows, one per item.
 * setItems replaces the backing list. Each bind draws the row against the selectedVendorItemId
 * fixed at construction and installs click handlers through ClickHookDispatcher. Row taps reach
 * the listener only for items that are not sold out, while restock button taps always do.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.option

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem.BundleListItemVO

class ProductBundleOptionListAdapter(
    private val selectedVendorItemId: Long,
    private val clickListener: OnBundleOptionItemClickListener
) : RecyclerView.Adapter<ProductBundleOptionListAdapter.BundleSetOptionViewHolder>() {

    private val items: MutableList<BundleListItemVO> = mutableListOf()

    /**
     * The list is cleared first, so a null argument leaves it empty.
     */
    fun setItems(newItems: MutableList<BundleListItemVO>?) {
        items.clear()
        newItems?.let {
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleSetOptionViewHolder {
        // Rows are built in code rather than inflated, so explicit layout params give each row
        // full width and a content-fit height.
        val productBundleOptionItemView =ProductBundleOptionItemView(parent.context)
        productBundleOptionItemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BundleSetOptionViewHolder(productBundleOptionItemView)
    }

    override fun onBindViewHolder(holder: BundleSetOptionViewHolder, position: Int) {
        // Selection cannot change after construction because the adapter has no setter for
        // selectedVendorItemId.
        holder.bind(items[position], selectedVendorItemId, clickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BundleSetOptionViewHolder(productBundleOptionItemView: ProductBundleOptionItemView) :
        RecyclerView.ViewHolder(productBundleOptionItemView) {
        private val optionView = productBundleOptionItemView

        fun bind(
            bundleListItemVO: BundleListItemVO,
            selectedVendorItemId: Long,
            bundleSetOptionClickListener: OnBundleOptionItemClickListener
        ) {
            optionView.bindListItem(bundleListItemVO, selectedVendorItemId)
            // Both listeners are reinstalled on every bind so they capture this position's item,
            // not one from an earlier binding of the recycled view.
            ClickHookDispatcher.setOnClickListener(optionView) { handleItemClick(bundleListItemVO, bundleSetOptionClickListener) }
            ClickHookDispatcher.setOnClickListener(optionView.getRestockButton()) { handleRestockClick(bundleSetOptionClickListener, bundleListItemVO) }
        }

        private fun handleItemClick(
            bundleListItemVO: BundleListItemVO,
            onBundleListItemClickListener: OnBundleOptionItemClickListener
        ) {
            // Taps on sold-out rows are dropped, so onClickItem is never called for them.
            if (!bundleListItemVO.soldOut) {
                onBundleListItemClickListener.onClickItem(bundleListItemVO)
            }
        }

        private fun handleRestockClick(
            onBundleListItemClickListener: OnBundleOptionItemClickListener,
            bundleListItemVO: BundleListItemVO
        ) {
            // No stock check is needed here, since the item view shows this button only on
            // sold-out rows that have notice text.
            onBundleListItemClickListener.onClickRestockAlert(bundleListItemVO)
        }
    }
}
