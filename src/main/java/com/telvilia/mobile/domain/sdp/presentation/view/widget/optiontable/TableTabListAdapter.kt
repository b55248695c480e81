/*
 * Supplies option-table tab views to a RecyclerView. Each position gets a view type chosen by
 * getItemViewType; onCreateViewHolder builds the matching item view, and TableTabViewHolder
 * forwards the DTO, count, style and position to it. setItems and setTabStyle only store values
 * and call no notify method.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.dto.OptionTableTabDTO

@Deprecated(message = "please use ToggleHeaderView, TabSelector and TableOptionListView")
class TableTabListAdapter : RecyclerView.Adapter<TableTabViewHolder>() {
    private var items: List<OptionTableTabDTO>? = null
    private var tabStyle: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableTabViewHolder {
        // NO_TAB and any unmatched type both build TableItemViewNoTab. Both image types build the
        // same class, and its bind tells them apart by tabStyle.
        val viewGroup: ViewGroup = if (viewType == TableTabType.SINGLE_LINE.value) {
            TableTabItemViewSingleLine(parent.context)
        } else if (viewType == TableTabType.FLEXIBLE_WIDTH.value) {
            TableTabItemViewFlexibleWidth(parent.context)
        } else if (viewType == TableTabType.NO_TAB.value) {
            TableItemViewNoTab(parent.context)
        } else if (viewType == TableTabType.OPTION_IMAGE.value) {
            TableTabItemViewImageOption(parent.context)
        } else if (viewType == TableTabType.OPTION_IMAGE_TITLE.value) {
            TableTabItemViewImageOption(parent.context)
        } else {
            TableItemViewNoTab(parent.context)
        }

        return TableTabViewHolder(viewGroup)
    }

    override fun onBindViewHolder(holder: TableTabViewHolder, position: Int) {
        // When items is null, itemCount is 0, so this is never reached for a null list.
        holder.bind(items?.get(position), itemCount, this.tabStyle, position)
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    /**
     * Precedence runs adapter tabStyle, then the item's viewType, then the item count. For
     * example, tabStyle "OPTION_IMAGE" gives 6 at every position. With a null tabStyle, an item
     * viewType "NO_TAB" gives 5. With neither matching, one item gives 3 and two or more give 4.
     */
    override fun getItemViewType(position: Int): Int {
        var type: TableTabType? = null
        if (this.tabStyle != null) {
            type = TableTabType.typeLookupTable[this.tabStyle]
        }

        if (type == null && items != null) {
            val viewType = items!![position].viewType
            if (viewType != null) {
                type = TableTabType.typeLookupTable.get(viewType)
            }
        }

        if (type == null) {
            type = if (itemCount == 1) TableTabType.SINGLE_LINE else TableTabType.FLEXIBLE_WIDTH
        }
        return type!!.value
    }

    fun setItems(items: List<OptionTableTabDTO>?) {
        this.items = items
    }

    fun setTabStyle(tabStyle: String?) {
        this.tabStyle = tabStyle
    }

    /**
     * value is the RecyclerView view type id that onCreateViewHolder compares against.
     */
    enum class TableTabType(val value: Int, val tabStyleFromServer: String? = null) {
        SINGLE_LINE(3),
        FLEXIBLE_WIDTH(4),
        NO_TAB(5),
        OPTION_IMAGE(6, "OPTION_IMAGE"),
        OPTION_IMAGE_TITLE(7, "OPTION_IMAGE_TITLE");


        companion object {
            /**
             * Types without a server style are keyed by enum name, and the two image styles equal
             * their names, so every key is an enum name such as "SINGLE_LINE".
             */
            val typeLookupTable: Map<String, TableTabType> = values().associateBy { it.tabStyleFromServer ?: it.name }
        }
    }
}
