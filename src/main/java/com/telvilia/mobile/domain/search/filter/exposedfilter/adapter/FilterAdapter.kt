/*
 * Shows one filter group's items in a RecyclerView and picks each row's view holder from the
 * item's type. updateFilterGroup swaps in the group's item list and diffs it against the previous
 * list. The diff updates go to a ListUpdateCallback that the factory builds for this adapter, not
 * to direct notify calls. Each click is checked against the current list, and a chip that is
 * already selected ignores the click before the listener gets the position.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.group.FilterGroupItem
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.FilterItem
import com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder.BrandFilterItemViewHolder
import com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder.ChipTextFilterItemViewHolder
import com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder.ColorFilterItemViewHolder
import com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder.FilterItemViewHolder
import com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder.ModelFilterItemViewHolder
import com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder.TextFilterItemViewHolder
import com.telvilia.mobile.foundation.util.CollectionUtil

class FilterAdapter(
    private val clickListener: FilterItemClickListener,
    private val updateCallbackFactory: FilterUpdateCallbackFactory
) : RecyclerView.Adapter<FilterItemViewHolder>() {
    /**
     * Replaced as a whole by updateFilterGroup; it starts empty, so the count is zero before the
     * first update.
     */
    private var filterItems: List<FilterItem> = emptyList()

    private fun dispatchDiff(oldItemList: List<FilterItem>, newItemList: List<FilterItem>) {
        // Passing false turns off move detection, so reordered items are reported as removals and
        // insertions rather than moves.
        val diff = DiffUtil.calculateDiff(FilterItemListDiffUtilCallback(oldItemList, newItemList), false)
        diff.dispatchUpdatesTo(updateCallbackFactory.create(this))
    }

    fun getFilterItems(): List<FilterItem> {
        return filterItems
    }

    private fun onItemClick(holder: FilterItemViewHolder, view: View?) {
        // The holder's position can be stale or NO_POSITION (-1) while a layout or diff is
        // pending; such clicks are dropped.
        if (CollectionUtil.isInvalidIndex(filterItems, holder.adapterPosition)) {
            return
        }

        // A chip that is already selected swallows the click. Otherwise it is marked selected
        // before the listener runs, so a second tap on it is ignored.
        if (holder is ChipTextFilterItemViewHolder) {
            if (holder.getSelected()) {
                return
            }
            holder.setSelected(true)
        }
        clickListener.onFilterClicked(holder.adapterPosition)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        // getOrNull skips binding when the position is out of range instead of throwing.
        filterItems.getOrNull(position)?.apply {
            holder.itemView.isEnabled = !isDisabled
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        // The view type is the enum ordinal returned by getItemViewType, so indexing values() maps
        // it back to the same constant. The when must cover every constant.
        val type: FilterItem.Type = FilterItem.Type.values()[viewType]
        val holder = when (type) {
            FilterItem.Type.TEXT_LAYOUT -> TextFilterItemViewHolder.create(parent)
            FilterItem.Type.HORIZONTAL_IMAGE_LAYOUT -> BrandFilterItemViewHolder.create(parent)
            FilterItem.Type.VERTICAL_IMAGE_LAYOUT -> ModelFilterItemViewHolder.create(parent)
            FilterItem.Type.HORIZONTAL_COLOR_LAYOUT -> ColorFilterItemViewHolder.create(parent)
            FilterItem.Type.CHIP_TEXT_LAYOUT -> ChipTextFilterItemViewHolder.create(parent)
        }

        // The listener is set once per holder and reads the adapter position at click time, so a
        // recycled holder reports its current row.
        holder.itemView.setOnClickListener { view -> onItemClick(holder, view) }
        return holder
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return filterItems[position].type.ordinal
    }

    fun updateFilterGroup(filterGroup: FilterGroupItem) {
        // The old reference is kept for the diff. The field is swapped before dispatch so the
        // notifications see the new item count.
        val oldItems = filterItems
        filterItems = filterGroup.itemList
        dispatchDiff(oldItems, filterItems)
    }

    interface FilterItemClickListener {
        fun onFilterClicked(filterIndex: Int)
    }

    class FilterItemListDiffUtilCallback(
        private val oldList: List<FilterItem>,
        private val newList: List<FilterItem>
    ) : DiffUtil.Callback() {

        /**
         * Items with the same id that are unequal under equals are reported as changed, and their
         * rows are rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Row identity is the id alone, so an item whose id changes is treated as a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun getNewListSize() = newList.size

        override fun getOldListSize() = oldList.size
    }
}
