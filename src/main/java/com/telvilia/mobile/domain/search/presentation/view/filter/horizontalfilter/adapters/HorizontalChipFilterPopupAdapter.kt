/*
 * Shows the child shortcuts of one filter shortcut as rows and reports taps to itemClickListener
 * with the tapped item and its position. setShortcut fills the list, ordering the children through
 * getSortedChildShortcuts when filter data is given. viewMode, set through setViewMode, picks one
 * layout for every row: the popup item layout when above zero, otherwise an RDS chip. The nested
 * chip holder sets each chip's text, selection style and width.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.databinding.HorizontalChipFilterItemRdsBinding
import com.telvilia.mobile.domain.search.databinding.HorizontalExposedPopUpFilterItemBinding
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.BaseHorizontalExposedFilterPopupViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.HorizontalExposedFilterPopupViewHolder
import com.telvilia.mobile.domain.search.util.getSortedChildShortcuts
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.setFontWeight

class HorizontalChipFilterPopupAdapter(
    private val itemClickListener: (FilterShortcut, Int) -> Unit
) : RecyclerView.Adapter<BaseHorizontalExposedFilterPopupViewHolder>() {
    private var items: MutableList<FilterShortcut> = mutableListOf()
    /**
     * Above zero selects layout type 1 for all rows; setViewMode itself triggers no redraw.
     */
    private var viewMode = 0

    fun clearItems() {
        val size = items.size
        // Notifies only when there was something to remove.
        if (size > 0) {
            items.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseHorizontalExposedFilterPopupViewHolder, position: Int) {
        items.getOrNull(position)?.let {
            viewHolder.bind(it)
            // The listener captures the position at bind time, and onItemClick checks it against
            // the current list before calling back.
            ClickHookDispatcher.setOnClickListener(viewHolder.itemView) { v -> onItemClick(position, v) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseHorizontalExposedFilterPopupViewHolder {
        if (viewType == 1) {
            val binding = HorizontalExposedPopUpFilterItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return HorizontalExposedFilterPopupViewHolder(binding)
        }
        val binding = HorizontalChipFilterItemRdsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return HorizontalChipFilterPopupViewHolder(binding.chip)
    }

    fun setShortcut(filterData: FilterData?, shortcut: FilterShortcut?, isStoreCategoryAll: Boolean) {
        if (shortcut == null) {
            clearItems()
        } else {
            // With filter data the order comes from getSortedChildShortcuts using
            // isStoreCategoryAll; without it the children are used as given, or an empty list when
            // they are null.
            val chilren = if (filterData != null) {
                shortcut.children ?: emptyList()
                shortcut.getSortedChildShortcuts(filterData, isStoreCategoryAll)
            } else {
                shortcut.children ?: emptyList()
            }
            // Elements are copied into the adapter's own list, so the list built above is not
            // kept.
            items.clear()
            items.addAll(chilren)
            notifyDataSetChanged()
        }
    }

    fun setViewMode(viewMode: Int) {
        this.viewMode = viewMode
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = if (viewMode > 0) 1 else 0

    private fun onItemClick(position: Int, v: View?) {
        if (items.getOrNull(position) != null) {
            itemClickListener(items[position], position)
        }
    }

    companion object

    /**
     * Chip row that takes its label and look from the left contents of the shortcut's layout, and
     * sets nothing when layout or lefts is null.
     */
    class HorizontalChipFilterPopupViewHolder(private val chip: Chip): BaseHorizontalExposedFilterPopupViewHolder(chip) {
        override fun bind(filter: FilterShortcut) {
            filter.layout?.let { layout ->
                layout.lefts?.let {
                    // Each text or attributed text entry overwrites the label, so the last such
                    // entry in lefts is the one shown.
                    it.forEach { filterContent ->
                        if (filterContent.type == FilterContent.Type.TEXT || filterContent.type == FilterContent.Type.ATTRIBUTED_TEXT) {
                            chip.text = filterContent.value
                        }
                    }

                    // Selected chips use the blue outline and tint their icon with the text color;
                    // unselected ones use the blue-gray outline without that tint.
                    if (filter.isSelected) {
                        chip.style = Chip.Style.OUTLINE_BLUE_MEDIUM
                        chip.useTextColorAsIconTintColor = true
                    } else {
                        chip.style = Chip.Style.OUTLINE_BLUEGRAY_MEDIUM
                        chip.useTextColorAsIconTintColor = false
                    }
                    chip.setFontWeight(RdsFontWeight.REGULAR)
                    // Int.MAX_VALUE lifts the width cap, so long labels are not limited by
                    // maxWidth.
                    chip.maxWidth = Int.MAX_VALUE
                }
            }
        }
    }
}
