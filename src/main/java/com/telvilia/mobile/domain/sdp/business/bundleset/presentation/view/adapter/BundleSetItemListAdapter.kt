/*
 * Feeds a RecyclerView with a mixed list of bundle-set entries and shows each one as a primary
 * entry or a selectable product entry, using one of four row widgets. getItemViewType picks an
 * ordinal of the private ViewType enum from the entry's subtype and fields. onCreateViewHolder
 * turns that ordinal back into a widget and holder, and onBindViewHolder hands the entry to that
 * holder. Product holders take the listener when they are created, but they read the price map on
 * every bind. When a row is checked, the holder writes the new state into the entry before it
 * notifies the listener.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetItemListListener
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetProductView
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetProductViewListener
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetProductViewV2
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetPrimaryProductView
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetPrimaryProductViewV2
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem

class BundleSetItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. addItems appends to it and replaceItems clears it first. Both
     * then call notifyDataSetChanged, so every visible row is rebound.
     */
    private val items: MutableList<BundleSetListItem> = mutableListOf()
    private var listener: BundleSetItemListListener? = null

    /**
     * This map is passed unchanged to product rows at bind time. setPriceMap does not notify, so
     * rows that are already bound keep the old map until they are bound again.
     */
    private var priceMap: Map<*, *>? = null

    /**
     * The ordinals serve as the RecyclerView view-type ints in both directions, so reordering
     * these entries stays consistent.
     */
    private enum class ViewType {
        VIEW_TYPE_PRIMARY,
        VIEW_TYPE_ITEM,
        VIEW_TYPE_PRIMARY_V2,
        VIEW_TYPE_ITEM_V2
    }

    fun addItems(bundleListItems: List<BundleSetListItem>) {
        items.addAll(bundleListItems)
        notifyDataSetChanged()
    }

    fun replaceItems(bundleListItems: List<BundleSetListItem>) {
        items.clear()
        items.addAll(bundleListItems)
        notifyDataSetChanged()
    }

    fun setPriceMap(priceMap:Map<*, *>?) {
        this.priceMap = priceMap
    }

    /**
     * Only holders created after this call receive the new listener, because each product holder
     * keeps the value it was given at creation.
     */
    fun setListener(listener: BundleSetItemListListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when has no else branch, so it depends on these two subtypes covering BundleSetListItem.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BundleSetListItem.BundlePrimaryItemVO -> {
            val t = items[position] as? BundleSetListItem.BundlePrimaryItemVO
            // The value must equal "V2" exactly. A null entry or type, or any other string such as
            // "v2", falls back to the classic primary row.
            if(t?.primaryViewType != "V2"){
                ViewType.VIEW_TYPE_PRIMARY.ordinal
            }else{
                ViewType.VIEW_TYPE_PRIMARY_V2.ordinal
            }
        }
        // productUnitFlexbox의 존재여부에 따라서 구별을 해줘야함
        is BundleSetListItem.BundleListItemVO -> {
            // A null prices also yields null here, so the entry then gets the classic item row.
            val t = (items[position] as? BundleSetListItem.BundleListItemVO)?.prices?.productUnitFlexbox
            if(t == null){
                ViewType.VIEW_TYPE_ITEM.ordinal
            }else{
                ViewType.VIEW_TYPE_ITEM_V2.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose entry is of the other subtype binds nothing. The divider flag is true
        // from the third row on, so positions 0 and 1 get false and position 2 gets true.
        when (holder) {
            is BundleSetPrimaryProductViewHolder -> holder.bind(items[position])
            is BundleSetProductViewHolder -> holder.bind(items[position], position > 1, priceMap)
            is BundleSetPrimaryProductViewHolderV2 -> holder.bind(items[position])
            is BundleSetProductViewHolderV2 -> holder.bind(items[position], position > 1, priceMap)
        }
    }

    /**
     * getOrNull maps an unknown int to null, which lands in the else branch together with
     * VIEW_TYPE_PRIMARY.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (ViewType.entries.getOrNull(viewType)) {
        ViewType.VIEW_TYPE_ITEM -> {
            val view = BundleSetProductView(parent.context)
            // The views are built in code rather than inflated, so each row sets full width and
            // content height itself.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            BundleSetProductViewHolder(view, listener)
        }
        ViewType.VIEW_TYPE_ITEM_V2 ->{
            val view = BundleSetProductViewV2(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            BundleSetProductViewHolderV2(view, listener)
        }
        ViewType.VIEW_TYPE_PRIMARY_V2 -> {
            val view = BundleSetPrimaryProductViewV2(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            BundleSetPrimaryProductViewHolderV2(view)
        }
        else -> {
            val view = BundleSetPrimaryProductView(parent.context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            BundleSetPrimaryProductViewHolder(view)
        }

    }

    /**
     * Primary rows take no listener. bind does nothing if the entry is not a BundlePrimaryItemVO,
     * so the row keeps whatever it showed before.
     */
    class BundleSetPrimaryProductViewHolder(private val view: BundleSetPrimaryProductView) : RecyclerView.ViewHolder(view) {
        fun bind(bundleListItem: BundleSetListItem) {
            val item = bundleListItem as? BundleSetListItem.BundlePrimaryItemVO
            item?.run {
                view.bindPrimaryItem(this)
            }
        }
    }
    class BundleSetPrimaryProductViewHolderV2(private val view: BundleSetPrimaryProductViewV2) : RecyclerView.ViewHolder(view) {
        fun bind(bundleListItem: BundleSetListItem) {
            val item = bundleListItem as? BundleSetListItem.BundlePrimaryItemVO
            item?.run {
                view.bindPrimaryItem(this)
            }
        }
    }

    /**
     * For product rows, the listener is fixed when the holder is built, and the entry is rebound
     * on each bind.
     */
    class BundleSetProductViewHolder(private val view: BundleSetProductView, private val listener: BundleSetItemListListener?) : RecyclerView.ViewHolder(view) {
        fun bind(bundleListItem: BundleSetListItem, showDivider: Boolean, priceMap: Map<*, *>?) {
            val item = bundleListItem as? BundleSetListItem.BundleListItemVO
            item?.run {
                view.bindData(this, showDivider, priceMap)
                // A fresh callback object replaces the previous one on every bind, so a recycled
                // view reports clicks for the entry it currently shows.
                view.setBundleSetProductViewListener(object : BundleSetProductViewListener {
                    override fun onItemCheckedChangeListener(isChecked: Boolean) {
                        // isSelected is written only inside this block, so with a null listener
                        // the checked state is never stored on the entry.
                        listener?.run {
                            (bundleListItem as BundleSetListItem.BundleListItemVO).isSelected = isChecked
                            onBundleSelected(bundleListItem as BundleSetListItem.BundleListItemVO)
                        }
                    }

                    override fun onItemProductInfoClick() {
                        listener?.onBundleProductClick(bundleListItem as BundleSetListItem.BundleListItemVO)
                    }

                    override fun onOptionButtonClick() {
                        listener?.onBundleOptionClick(bundleListItem as BundleSetListItem.BundleListItemVO)
                    }
                })
            }
        }
    }

    /**
     * Behaves like BundleSetProductViewHolder but drives the V2 widget, which is chosen when the
     * entry carries a productUnitFlexbox.
     */
    class BundleSetProductViewHolderV2(private val view: BundleSetProductViewV2, private val listener: BundleSetItemListListener?) : RecyclerView.ViewHolder(view) {
        fun bind(bundleListItem: BundleSetListItem, showDivider: Boolean, priceMap: Map<*, *>?) {
            val item = bundleListItem as? BundleSetListItem.BundleListItemVO
            item?.run {
                view.bindData(this, showDivider, priceMap)
                view.setBundleSetProductViewListener(object : BundleSetProductViewListener {
                    override fun onItemCheckedChangeListener(isChecked: Boolean) {
                        // As in the classic holder, the entry's selection is updated only when a
                        // listener is present, and it is updated before onBundleSelected receives
                        // the entry.
                        listener?.run {
                            (bundleListItem as BundleSetListItem.BundleListItemVO).isSelected = isChecked
                            onBundleSelected(bundleListItem as BundleSetListItem.BundleListItemVO)
                        }
                    }

                    override fun onItemProductInfoClick() {
                        listener?.onBundleProductClick(bundleListItem as BundleSetListItem.BundleListItemVO)
                    }

                    override fun onOptionButtonClick() {
                        listener?.onBundleOptionClick(bundleListItem as BundleSetListItem.BundleListItemVO)
                    }
                })
            }
        }
    }
}
