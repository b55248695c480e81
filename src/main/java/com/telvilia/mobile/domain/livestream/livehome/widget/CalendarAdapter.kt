/*
 * Holds calendar entries wrapped in Selectable and keeps at most one of them selected. setItems
 * rebuilds the list with one preselected index. selectItem clears every other selected entry and
 * marks the new one, reporting each change with notifyItemChanged so that only those rows rebind.
 * The adapter passes itself to each view holder as the listener, so a click rebinds the clicked
 * row and is forwarded to the outer listener, which then calls selectItem.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.databinding.ItemPreviewCalendarBinding
import com.telvilia.mobile.domain.livestream.dto.CalendarItemDTO

internal class CalendarAdapter(
    private val listener: OnCalendarSelectListener,
) :
    RecyclerView.Adapter<CalendarItemViewHolder>(), OnCalendarSelectListener {

    private val items: MutableList<Selectable> = ArrayList()

    override fun onBindViewHolder(holder: CalendarItemViewHolder, position: Int) {
        holder.bind(items[position], this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarItemViewHolder {
        val binding = ItemPreviewCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalendarItemViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null for -1 or any index past the end so callers can ask for the neighbours of the
     * first or last entry; with 7 items both getItemAt(-1) and getItemAt(7) give null.
     */
    fun getItemAt(position: Int): CalendarItemDTO? {
        if (position == -1 || position >= items.size) {
            return null
        }
        return items[position].value as CalendarItemDTO
    }

    /**
     * Clearing runs before marking; an out-of-range index such as -1 leaves every entry
     * unselected.
     */
    fun selectItem(index: Int) {
        for ((i, item) in items.withIndex()) {
            if (i != index && item.selected) {
                items[i].selected = false
                notifyItemChanged(i)
            }
        }

        if (index >= 0 && index < items.size) {
            items[index].selected = true
            notifyItemChanged(index)
        }
    }

    /**
     * selectedDay is a list index, not a day number: with 2 the third entry starts selected, and
     * an out-of-range value leaves none selected.
     */
    fun setItems(data: List<CalendarItemDTO>, selectedDay: Int) {
        items.clear()
        for ((index, item) in data.withIndex()) {
            items.add(Selectable(item, index == selectedDay))
        }
        notifyDataSetChanged()
    }

    /**
     * Linear search in which the first entry with a matching day wins; -1 is returned when none
     * match.
     */
    fun findPositionByDay(day: Int): Int {
        var index = 0
        for (item in items) {
            if ((item.value as CalendarItemDTO).day == day) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Called by a view holder on click; the row is rebound before the outer listener decides the
     * selection.
     */
    override fun onCalendarSelected(position: Int, changeBy: String) {
        notifyItemChanged(position)
        listener.onCalendarSelected(position, changeBy)
    }
}
