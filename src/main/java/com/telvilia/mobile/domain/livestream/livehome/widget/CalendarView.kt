/*
 * A FrameLayout around a horizontal RecyclerView of calendar entries. Every selection path ends in
 * onCalendarSelected: a data load, selectDay from outside, or an item click routed through the
 * adapter. That method records the position, updates the adapter, scrolls the entry to the centre
 * and reports the previous, current and next entries to the callback. selectedPosition persists
 * across setCalendarData calls, so reloading the data reselects the same index.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.CenterLayoutManager
import com.telvilia.mobile.domain.livestream.databinding.ViewCalendarBinding
import com.telvilia.mobile.domain.livestream.dto.CalendarItemDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class CalendarView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val callback: Callback
) :
    FrameLayout(context, attrs, defStyleAttr), OnCalendarSelectListener {
    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup -> ViewCalendarBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup) }
    private val binding by bindingProperty
    private val adapter = CalendarAdapter(this)
    /**
     * A list index, not a day number; it starts at 0, so the first data load selects the first
     * entry.
     */
    private var selectedPosition = 0

    init {
        binding.previewCalendarList.adapter = adapter
        binding.previewCalendarList.layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false, false)
    }

    /**
     * Maps a day number to its index and selects it with the "bottom" source; an unknown day
     * causes no selection and no callback.
     */
    fun selectDay(day: Int) {
        val position = adapter.findPositionByDay(day)
        if (position >= 0) {
            dispatchSelection(position, CalendarView.Callback.CHANGE_BY_CHANGE_BUTTON)
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        binding.previewCalendarList.layoutManager?.smoothScrollToPosition(binding.previewCalendarList, null, position)
    }

    /**
     * Dispatches only when the position holds an entry, so a stored index beyond a shorter new
     * list yields no selection and no callback.
     */
    private fun dispatchSelection(position: Int, changeBy: String) {
        if (adapter.getItemAt(position) != null) {
            onCalendarSelected(position, changeBy)
        }
    }

    /**
     * An empty list is ignored and the previous entries remain; otherwise the stored index is
     * reapplied with an empty changeBy.
     */
    fun setCalendarData(calendarData: List<CalendarItemDTO>) {
        if (calendarData.isNotEmpty()) {

            adapter.setItems(calendarData, selectedPosition)
            dispatchSelection(selectedPosition, "")
        }
    }

    /**
     * Accepted only inside the current item count, so it must follow a setCalendarData that loaded
     * enough entries; other values are silently dropped.
     */
    fun setSelectedPosition(position: Int) {
        if (position >= 0 && position < adapter.itemCount) selectedPosition = position
    }

    /**
     * At position 0 the previous entry is null because getItemAt(-1) returns null; at the last
     * position the next entry is null.
     */
    override fun onCalendarSelected(position: Int, changeBy: String) {
        selectedPosition = position
        adapter.selectItem(position)
        smoothScrollToPosition(position)
        callback.onCalendarDateChanged(
            adapter.getItemAt(position - 1),
            adapter.getItemAt(position),
            adapter.getItemAt(position + 1),
            changeBy
        )
    }

    interface Callback {
        /**
         * The values passed as changeBy: "top" for item clicks and "bottom" for selectDay.
         */
        companion object {
            const val CHANGE_BY_CALENDAR_CLICK = "top"
            const val CHANGE_BY_CHANGE_BUTTON = "bottom"
        }

        fun onCalendarDateChanged(prev: CalendarItemDTO?, curr: CalendarItemDTO?, next: CalendarItemDTO?, changeBy: String)
    }
}
