/*
 * A RecyclerView adapter for filter chips that allows at most one selected chip at a time.
 * setItems wraps each DTO in a Selectable and scrolls to the preselected chip. Each view holder
 * reports clicks back to this adapter as an OnFilterSelectListener. The adapter then clears any
 * other selection, applies the new state and forwards the event to the outer listener. The query
 * helpers read the same selection state afterwards.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.livestream.databinding.ItemPreviewFilterBinding
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO

internal class FilterAdapter(private val listener: OnFilterSelectListener) : RecyclerView.Adapter<FilterItemViewHolder>(),
    OnFilterSelectListener {

    private val items: MutableList<Selectable> = mutableListOf()
    /**
     * Set only between attach and detach, so setItems skips the scroll while the adapter is not
     * attached.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val view = ItemPreviewFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        return FilterItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        holder.bind(items[position], this)
    }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setItems(data: List<PreviewFilterItemDTO>) {
        items.clear()
        // Defaults to 0. If several DTOs have click == true, the last one wins, and with none
        // marked the list scrolls to the start.
        var selectedIdx = 0
        data.forEachIndexed { i, filterItemDTO ->
            val item = Selectable(filterItemDTO, filterItemDTO.click ?: false)
            items.add(item)
            if (filterItemDTO.click == true) {
                selectedIdx = i
            }
        }
        notifyDataSetChanged()
        recyclerView?.scrollToPosition(selectedIdx)
    }

    /**
     * Passing selected = false deselects the tapped chip, leaving nothing selected. For example,
     * with chip 1 selected, a tap on chip 3 clears chip 1, selects chip 3 and refreshes both.
     */
    override fun onFilterSelected(position: Int, selected: Boolean) {
        items.forEachIndexed { i, selectable ->
            if (selectable.isSelected && i != position) {
                selectable.isSelected = false
                notifyItemChanged(i)
            }
        }
        items[position].isSelected = selected
        notifyItemChanged(position)
        // The outer listener runs after the adapter state is updated, so getSelectedValue already
        // reflects the tap.
        listener.onFilterSelected(position, selected)
    }

    /**
     * Both ends of the range are inclusive and category items are skipped. The two lists are
     * parallel, giving each DTO next to its adapter position. For example, range (2, 4) over six
     * items where item 3 is a category returns the DTOs at 2 and 4 with locations [2, 4].
     */
    fun findItemsInRange(range: Pair<Int, Int>): Pair<List<PreviewFilterItemDTO>, List<Int>> {
        val result = mutableListOf<PreviewFilterItemDTO>()
        val locations = mutableListOf<Int>()
        items.forEachIndexed { i, selectable ->
            if (i <= range.second && range.first <= i) {
                val value = selectable.value as PreviewFilterItemDTO
                if (!value.isCategory) {
                    result.add(selectable.value)
                    locations.add(i)
                }
            }
        }
        return Pair(result, locations)
    }

    /**
     * 获取选中的分类Item
     */
    fun getSelectedItemAt(position: Int): PreviewFilterItemDTO? {
        if (position == RecyclerView.NO_POSITION) {
            // 没有选中分类时，position = -1
            return null
        }
        // A position past the end yields null instead of throwing.
        if (position >= items.size) {
            return null
        }
        if (!items[position].isSelected) {
            return null
        }
        return items[position].value as PreviewFilterItemDTO
    }

    /**
     * 获取选中的tag
     */
    fun getSelectedValue() = (items.firstOrNull { it.isSelected && !(it.value as PreviewFilterItemDTO).isCategory }?.value as PreviewFilterItemDTO?)?.value?.toString()
}
