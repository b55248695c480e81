/*
 * Shows a horizontal list of FilterItem values in a RecyclerView, with one view holder class for
 * each FilterItem.Type. updateItems replaces the whole list and diffs old against new, matching
 * items by id and comparing contents with equals. The diff result goes to a ListUpdateCallback
 * built by FilterUpdateCallbackFactory, which also moves the scroll position. The view type is the
 * enum ordinal, which onCreateViewHolder turns back into a holder. Clicks pass the adapter
 * position to FilterItemClickListener, except for positions outside the list and for chip-text
 * holders that are already selected.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.ChipFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.ChipTextFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.ColorFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.FilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.HorizontalImageFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.StyledTextFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.TextFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.ThemeChipTextFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.VerticalImageFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.VerticalImageWithTextCenterCropFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.VerticalImageWithTextFilterItemViewHolder
import com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder.VerticalImageWithTextWrapFilterItemViewHolder
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.foundation.util.CollectionUtil

internal class FilterAdapter(
    private val filterClickListener: FilterItemClickListener,
    private val filterUpdateCallbackFactory: FilterUpdateCallbackFactory,
    private val tooltipManager: TooltipManager
) : RecyclerView.Adapter<FilterItemViewHolder>() {
    /**
     * The list is replaced as a whole and never changed in place, so updateItems can keep the old
     * reference for the diff. It starts empty, so the item count starts at 0.
     */
    private var filterItems = listOf<FilterItem>()

    /**
     * FilterItemDecoration reads this current list to look up each item's type when it sets
     * margins.
     */
    val itemList: List<FilterItem>
        get() {
            return filterItems
        }

    /**
     * With move detection turned off, DiffUtil never calls onMoved. A reordered item is reported
     * as a removal plus an insertion instead.
     */
    private fun dispatchDiff(oldList: List<FilterItem>, newList: List<FilterItem>) {
        val diffResult =
            DiffUtil.calculateDiff(FilterItemListDiffUtilCallback(oldList, newList), false)
        // A new callback bound to this adapter is created for every diff.
        diffResult.dispatchUpdatesTo(filterUpdateCallbackFactory.create(this))
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        // A position beyond the current list leaves the holder unchanged instead of throwing.
        val item = filterItems.getOrNull(position) ?: return
        // Holders are recycled, so enabled is set on every bind. Without this, a holder that last
        // showed a disabled item would stay disabled.
        holder.itemView.isEnabled = !item.isDisabled
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        // viewType comes from getItemViewType as an enum ordinal, so indexing values() returns the
        // same Type. For example, ordinal 0 gives the first declared constant.
        val type = FilterItem.Type.values()[viewType]

        // This when is an expression with no else branch. A new FilterItem.Type constant will not
        // compile until it is mapped to a holder here.
        val holder = when (type) {
            // Only the text holder receives the TooltipManager.
            FilterItem.Type.TEXT_LAYOUT ->
                TextFilterItemViewHolder.create(parent, tooltipManager)

            FilterItem.Type.HORIZONTAL_IMAGE_LAYOUT ->
                HorizontalImageFilterItemViewHolder.create(parent)

            FilterItem.Type.VERTICAL_IMAGE_LAYOUT ->
                VerticalImageFilterItemViewHolder.create(parent)

            FilterItem.Type.HORIZONTAL_COLOR_LAYOUT ->
                ColorFilterItemViewHolder.create(parent)

            FilterItem.Type.CHIP_TEXT_LAYOUT ->
                ChipTextFilterItemViewHolder.create(parent)

            FilterItem.Type.THEME_CHIP_TEXT_LAYOUT ->
                ThemeChipTextFilterItemViewHolder.create(parent)

            FilterItem.Type.VERTICAL_IMAGE_TEXT_LAYOUT ->
                VerticalImageWithTextFilterItemViewHolder.create(parent)

            FilterItem.Type.VERTICAL_IMAGE_TEXT_WRAP_LAYOUT ->
                VerticalImageWithTextWrapFilterItemViewHolder.create(parent)

            FilterItem.Type.VERTICAL_IMAGE_TEXT_CENTER_CROP_LAYOUT ->
                VerticalImageWithTextCenterCropFilterItemViewHolder.create(parent)

            FilterItem.Type.CHIP_LAYOUT ->
                ChipFilterItemViewHolder.create(parent)

            FilterItem.Type.STYLED_TEXT_LAYOUT ->
                StyledTextFilterItemViewHolder.create(parent)
        }

        // The listener is attached once, when the holder is created. It reads
        // bindingAdapterPosition at click time, so it follows whatever item the holder is bound
        // to. Positions outside filterItems are dropped without notifying, for example -1 while an
        // update is still pending.
        ClickHookDispatcher.setOnClickListener(holder.itemView) { view: View ->
            if (CollectionUtil.isIndexOutOfRange(filterItems, holder.bindingAdapterPosition)) {
                return@setOnClickListener
            }
            // A chip that is already selected ignores further clicks
            if (holder is ChipTextFilterItemViewHolder) {
                if (holder.selected) {
                    return@setOnClickListener
                }
                // The holder is marked selected before the listener runs, so later clicks return
                // early until something else clears selected.
                holder.selected = true
            }
            // Only the position is passed. The receiver can resolve the item through itemList.
            filterClickListener.onItemClick(holder.bindingAdapterPosition)
        }

        return holder
    }

    /**
     * The new list is assigned before the diff is dispatched. Binds triggered by the notify calls
     * then read the new items.
     */
    fun updateItems(newItems: List<FilterItem>) {
        val oldItems = filterItems
        filterItems = newItems
        dispatchDiff(oldItems, newItems)
    }

    override fun getItemCount() = filterItems.size

    /**
     * The ordinal is decoded back into a Type in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = filterItems[position].type.ordinal

    class FilterItemListDiffUtilCallback(private val oldList: List<FilterItem>, private val newList: List<FilterItem>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Identity is the id alone. For example, an item with the same id but a changed
            // selection is reported as a change, not as a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This is only asked for pairs that share an id. A false result makes the callback's
            // onChanged fire for that position.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    internal interface FilterItemClickListener {
        fun onItemClick(position: Int)
    }
}
