/*
 * Shows a list of image tabs, keeps one of them selected and reports taps and binds to an
 * ImageTabAdapterCallback. The init block registers three view-holder factories, and
 * onCreateViewHolder falls back to a default holder when a view type has no factory. Each bind
 * passes in the current colors, binds the item, notes which item is selected and attaches a click
 * listener. A tap either reselects the current tab or moves the selection, then calls back.
 * setItems, setColors and setMaxLine all redraw every row.
 */
package com.telvilia.mobile.rds.units.imagetab

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.units.commonlist.RdsBaseAdapter
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolder

class ImageTabAdapter(
    private val tabMode: Int,
    imageTabColors: ImageTabColors,
    imageTabAdapterCallback: ImageTabAdapterCallback
): RdsBaseAdapter() {
    companion object {
        const val TYPE_DEFAULT = "IMAGETAB_DEFAULT_TYPE"
        const val TYPE_FIT = "IMAGETAB_FIT_TYPE"
    }

    /**
     * Set by taps and also during bind from an item's isSelected flag, so a preselected item in
     * the data becomes the selection once it is drawn.
     */
    private var selectedItem: ImageTabItem? = null
    private var colors = imageTabColors
    private val callback = imageTabAdapterCallback
    private var items: MutableList<Any> = mutableListOf()
    /**
     * The same instance goes to the multi-line factory, so setMaxLine changes what that factory
     * sees.
     */
    private val tabInfo = TabInfo(tabMode, 1)

    init {
        registerViewHolderFactory(TYPE_DEFAULT, ImageTabItemDefaultViewHolderFactory(tabMode))
        registerViewHolderFactory(TYPE_FIT, ImageTabItemFitViewHolderFactory())
        registerViewHolderFactory("IMAGETAB_TYPE_MULTI_LINE", ImageTabMultiLineViewHolderFactory(tabInfo))
    }

    private fun onTabClick(item: ImageTabItem, position: Int, view: View) {
        // Compared with equals; a tap on the current tab only fires reselectTab.
        if (selectedItem == item) {
            reselectItem(item, position)
        } else {
            selectItem(item, position)
        }
    }

    private fun reselectItem(item: ImageTabItem, position: Int) {
        callback.reselectTab(item, position)
    }

    private fun selectItem(item: ImageTabItem, position: Int) {
        val oldItem = selectedItem
        var oldPosition: Int? = null
        if (oldItem != null) {
            // The old position is looked up in the current list at tap time, not stored.
            oldPosition = items.indexOf(oldItem)
            oldItem.isSelected = false
            notifyItemChanged(oldPosition)
        }

        item.isSelected = true
        selectedItem = item
        notifyItemChanged(position)

        // previousItem and previousPosition are null on the first selection.
        callback.selectTab(item, oldItem, position, oldPosition)
    }

    /**
     * Returns a copy, so the caller's edits leave the adapter's list unchanged.
     */
    fun getItems(): MutableList<Any> = items.toMutableList()

    override fun onBindViewHolder(holder: RdsBaseViewHolder<*>, position: Int) {
        // Entries that are not ImageTabItem are left unbound, with no listener.
        val item = items[position] as? ImageTabItem
        if (item != null) {
            (holder as? ImageTabColorInterface)?.imageTabColors = colors
            holder.bind(item)
            if (item.isSelected) selectedItem = item
            // The listener captures the position from this bind.
            ClickHookDispatcher.setOnClickListener(holder.itemView, View.OnClickListener { view -> onTabClick(item, position, view) })
            callback.dispatchBindTab(item, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every entry must be an RdsBaseListEntry, or the cast throws.
     */
    override fun getItemViewType(position: Int) = viewTypeManager.getViewTypeId((items[position] as RdsBaseListEntry).viewType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RdsBaseViewHolder<*> {
        var holder = viewHolderFactories[viewType]?.createViewHolder(parent)
        if (holder != null) return holder

        holder = ImageTabItemDefaultViewHolderFactory(tabMode).createViewHolder(parent)
        return holder
    }

    /**
     * Passing null empties the list.
     */
    fun setItems(items: List<Any>?) {
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    fun setColors(imageTabColors: ImageTabColors) {
        colors = imageTabColors
        notifyDataSetChanged()
    }

    internal fun setMaxLine(maxLine: Int) {
        // Values of zero or below are ignored.
        if (maxLine > 0) {
            tabInfo.maxLine = maxLine
            notifyDataSetChanged()
        }
    }


    interface ImageTabAdapterCallback {
        fun selectTab(item: ImageTabItem, previousItem: ImageTabItem?, position: Int, previousPosition: Int?)
        fun reselectTab(item: ImageTabItem, position: Int)
        fun dispatchBindTab(item: ImageTabItem, position: Int)
    }
}
