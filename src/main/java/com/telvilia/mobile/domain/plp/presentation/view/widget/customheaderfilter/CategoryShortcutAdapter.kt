/*
 * Shows a row of chips: a root chip, a divider, then one selectable chip per tab. updateChips
 * rebuilds the whole list, and selectChipAt moves the single selected flag between NormalChip
 * entries, rebinding only the two positions it touches. Clicking the root chip calls onChipClick.
 * Clicking an unselected tab chip first updates the selection here, then calls onTabClick with
 * that chip's tab index. selectedColor is read at bind time, and ItemDecoration adds spacing
 * between chips.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setFontWeight

class CategoryShortcutAdapter(
    private val onChipClick: () -> Unit,
    private val onTabClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a NormalChip is bound; 0 keeps the outline colors set when the holder was
     * created. Changing it does not rebind, so it takes effect on the next bind.
     */
    var selectedColor: Int = 0

    /**
     * Always laid out as RootChip, Divider, then the tabs, so tab i sits at adapter position i +
     * 2.
     */
    private var items: MutableList<ShortcutItem> = mutableListOf()

    /**
     * Returns an adapter position, not a tab index, or -1 when no tab is selected; with tab 0
     * selected it returns 2.
     */
    fun findSelectedIndex(): Int {
        return items.indexOfFirst { it is ShortcutItem.NormalChip && it.isSelected }
    }

    /**
     * Each pair is a tab name and its selected flag, and a tab's list position becomes its index;
     * two tabs give four items, and an empty list still gives the root chip and divider.
     */
    fun updateChips(chipText: String, tabNames: List<Pair<String, Boolean>>) {
        items = mutableListOf<ShortcutItem>().apply {
            add(ShortcutItem.RootChip(chipText))
            add(ShortcutItem.Divider)
            tabNames.forEachIndexed { index, pair ->
                add(ShortcutItem.NormalChip(pair.first, index, pair.second))
            }
        }
        // The whole list was replaced, so positions cannot be diffed and everything is rebound.
        notifyDataSetChanged()
    }

    /**
     * Takes a tab index, not a position. Equal lookups, including both -1, mean nothing changes.
     * With tab 0 selected, selectChipAt(1) finds positions 2 and 3, clears the first and marks the
     * second. An unknown index still clears the current selection.
     */
    fun selectChipAt(index: Int) {
        val currentIndex = items.indexOfFirst { it is ShortcutItem.NormalChip && it.isSelected }
        val newIndex = items.indexOfFirst { it is ShortcutItem.NormalChip && it.index == index }
        if (currentIndex == newIndex) {
            return
        }

        if (currentIndex >= 0) {
            val current = items.getOrNull(currentIndex) as? ShortcutItem.NormalChip ?: return
            items[currentIndex] = current.copy(isSelected = false)
            notifyItemChanged(currentIndex)
        }

        if (newIndex >= 0) {
            val target = items.getOrNull(newIndex) as? ShortcutItem.NormalChip ?: return
            items[newIndex] = target.copy(isSelected = true)
            notifyItemChanged(newIndex)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when is exhaustive over the sealed ShortcutItem, so every item maps to one view type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ShortcutItem.RootChip -> VIEW_TYPE_ROOT
        is ShortcutItem.Divider -> VIEW_TYPE_DIVIDER
        is ShortcutItem.NormalChip -> VIEW_TYPE_NORMAL
    }

    /**
     * DividerViewHolder does not implement CategoryShortcutVH, so dividers are created but never
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as? CategoryShortcutVH)?.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ROOT -> RootCategoryViewHolder(parent)
            VIEW_TYPE_DIVIDER -> DividerViewHolder(parent)
            else -> NormalCategoryViewHolder(parent)
        }
    }

    private interface CategoryShortcutVH {
        fun bind(item: ShortcutItem)
    }

    /**
     * Inner so the click handler can reach the adapter's onChipClick; styling is set once when the
     * holder is created.
     */
    private inner class RootCategoryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            Chip(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                style = Chip.Style.TINT_BLUEGRAY_MEDIUM
                endIcon = com.telvilia.mobile.rds.parts.R.drawable.rds_ic_arrow_down_outline
            }
        ),
        CategoryShortcutVH {

        private val chipView: Chip
            get() = itemView as Chip

        override fun bind(item: ShortcutItem) {
            // An item of another type leaves the chip as it was.
            val rootItem = item as? ShortcutItem.RootChip ?: return
            chipView.text = rootItem.text
            // Set on every bind, replacing the listener left from the previous item this holder
            // showed.
            ClickHookDispatcher.setOnClickListener(chipView) {
                onChipClick()
            }
        }
    }

    /**
     * Inner because bind reads selectedColor and calls selectChipAt and onTabClick on the adapter.
     */
    private inner class NormalCategoryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            Chip(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                style = Chip.Style.FILL_BLUEGRAY_MEDIUM
                setColors(
                    this.context.getColor(R.color.rds_bluegray_900),
                    this.context.getColor(R.color.rds_white)
                )
                setOutlineColors(
                    this.context.getColor(R.color.rds_white),
                    this.context.getColor(R.color.rds_bluegray_900)
                )
            }
        ),
        CategoryShortcutVH {

        private val chipView: Chip
            get() = itemView as Chip

        override fun bind(item: ShortcutItem) {
            val normalItem = item as? ShortcutItem.NormalChip ?: return
            // A non-zero selectedColor overrides the default outline colors
            selectedColor.takeIf { it != 0 }?.let {
                chipView.setOutlineColors(chipView.context.getColor(R.color.rds_white), it)
            }
            chipView.isSelected = normalItem.isSelected
            chipView.setFontWeight(if (normalItem.isSelected) RdsFontWeight.BOLD else RdsFontWeight.REGULAR)
            chipView.text = normalItem.name
            // The lambda captures normalItem from this bind, so an already selected chip ignores
            // clicks. selectChipAt runs before onTabClick so the chip shows as selected without
            // waiting for the caller.
            ClickHookDispatcher.setOnClickListener(chipView) {
                if (!normalItem.isSelected) {
                    this@CategoryShortcutAdapter.selectChipAt(normalItem.index)
                    onTabClick(normalItem.index)
                }
            }
        }
    }

    /**
     * Holds a fixed 1dp by 28dp line, vertically centred in a full-height frame; no data is bound.
     */
    private class DividerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
                addView(
                    View(this.context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            this.context.dpToPxRounded(1),
                            this.context.dpToPxRounded(28),
                            Gravity.CENTER_VERTICAL
                        )
                        setBackgroundColor(resources.getColor(R.color.rds_bluegray_200, null))
                    }
                )
            }
        )

    // Adds spacing after every item except the last one
    class ItemDecoration : RecyclerView.ItemDecoration() {
        // With 4 items, positions 0 to 2 get an 8dp right offset and position 3 gets none.
        override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0
            if (adapterPosition < itemCount - 1) {
                outRect.right = view.context.dpToPxRounded(8)
            }
        }
    }

    /**
     * Kept as copies: selection changes use copy() to replace an entry, not to mutate it.
     */
    sealed class ShortcutItem {
        data class RootChip(val text: String) : ShortcutItem()
        object Divider : ShortcutItem()
        data class NormalChip(
            val name: String,
            val index: Int,
            val isSelected: Boolean
        ) : ShortcutItem()
    }

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_ROOT = 0
        private const val VIEW_TYPE_DIVIDER = 1
        private const val VIEW_TYPE_NORMAL = 2
    }
}
