/*
 * Feeds a RecyclerView with bundle-set rows: a primary product row and selectable product rows,
 * each with its own view and holder. Items sit in one mutable list that addItems and replaceItems
 * change with a full refresh; the product map and listener are stored apart and read when holders
 * bind or are created. Taps, check changes and remove requests on product rows go out through
 * BundleSetItemListListener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem

class BundleSetItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ints are the ordinals, 0 for primary and 1 for item; fromViewType maps any value
     * other than 0 to VIEW_TYPE_ITEM.
     */
    private enum class ViewType {
        VIEW_TYPE_PRIMARY, VIEW_TYPE_ITEM;

        companion object {
            fun fromViewType(viewType: Int): ViewType = when (viewType) {
                VIEW_TYPE_PRIMARY.ordinal -> VIEW_TYPE_PRIMARY
                else -> VIEW_TYPE_ITEM
            }
        }
    }

    private val items: MutableList<BundleSetListItem> = mutableListOf()

    @Suppress("MemberVisibilityCanBePrivate")
    fun addItems(bundleListItems: List<BundleSetListItem>) {
        items.addAll(bundleListItems)
        notifyDataSetChanged()
    }

    fun replaceItems(bundleListItems: List<BundleSetListItem>) {
        items.clear()
        items.addAll(bundleListItems)
        notifyDataSetChanged()
    }

    private var listener: BundleSetItemListListener? = null
    /**
     * Setting the map does not notify the adapter, so a new map shows only when rows bind next.
     */
    private var productMap: Map<Long, BundleProductVO>? = null

    fun setBundleProducts(bundleProductMap: Map<Long, BundleProductVO>?) {
        productMap = bundleProductMap
    }

    /**
     * Each product holder gets the listener when it is created, so holders built before this call
     * keep their old listener.
     */
    fun setListener(listener: BundleSetItemListListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so these two cases must cover every BundleSetListItem
        // subtype for it to compile.
        return when (items[position]) {
            is BundleSetListItem.BundlePrimaryItemVO -> ViewType.VIEW_TYPE_PRIMARY.ordinal
            is BundleSetListItem.BundleListItemVO -> ViewType.VIEW_TYPE_ITEM.ordinal
        }
    }

    /**
     * isRemoveDividerIcon is false for positions 0 and 1 and true from position 2 on, for example
     * position 1 gets false and position 2 true.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BundleSetPrimaryProductViewHolder -> holder.bindItem(items[position])
            is BundleSetProductViewHolder -> holder.bindItem(
                items[position],
                position > 1,
                productMap,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.fromViewType(viewType)) {
            ViewType.VIEW_TYPE_PRIMARY -> BundleSetPrimaryProductViewHolder(
                BundleSetPrimaryProductView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                },
            )

            ViewType.VIEW_TYPE_ITEM ->  BundleSetProductViewHolder(
                BundleSetProductView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                },
                listener
            )
        }
    }

    class BundleSetPrimaryProductViewHolder(
        private val bundleSetPrimaryProductView: BundleSetPrimaryProductView,
    ) : RecyclerView.ViewHolder(bundleSetPrimaryProductView) {
        /**
         * An item of the other subtype is ignored, leaving the view showing what it showed before.
         */
        fun bindItem(bundleListItem: BundleSetListItem) {
            if (bundleListItem is BundleSetListItem.BundlePrimaryItemVO) {
                bundleSetPrimaryProductView.bindBundlePrimaryItem(bundleListItem)
            }
        }
    }

    class BundleSetProductViewHolder(
        private val bundleSetProductView: BundleSetProductView,
        private val bundleSetItemListListener: BundleSetItemListListener?,
    ) : RecyclerView.ViewHolder(bundleSetProductView) {
        fun bindItem(
            bundleListItem: BundleSetListItem,
            isRemoveDividerIcon: Boolean,
            bundleProducts: Map<Long, BundleProductVO>?,
        ) {
            if (bundleListItem is BundleSetListItem.BundleListItemVO) {
                bundleSetProductView.bindBundleListItem(
                    bundleListItemVO = bundleListItem,
                    isRemoveDividerIcon = isRemoveDividerIcon,
                    bundleProducts = bundleProducts
                )

                // A new listener is set on each bind, so callbacks refer to the item now shown,
                // not one bound earlier to this recycled view.
                bundleSetProductView.setBundleSetProductViewListener(object : BundleSetProductViewListener {
                    override fun onProductClicked() {
                        bundleSetItemListListener?.let {
                            it.onItemClicked(bundleListItem)
                        }
                    }

                    // isSelected is updated only when a listener exists, so without one a check
                    // change is not recorded on the item.
                    override fun onCheckedChanged(isChecked: Boolean) {
                        bundleSetItemListListener?.let {
                            bundleListItem.isSelected = isChecked
                            it.onItemSelectionChanged(bundleListItem)
                        }
                    }

                    override fun onRemoveClicked() {
                        bundleSetItemListListener?.let {
                            it.onItemRemoveRequested(bundleListItem)
                        }
                    }
                })
            }
        }
    }
}
