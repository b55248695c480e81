/*
 * Binds one calendar entry to its row. The row shows the description and the day number, or, for
 * day -1, an icon in place of the number with a selected and a normal variant. The background and
 * text colours follow the selected flag. A click on an unselected entry reports the holder's
 * current adapter position to the listener with the calendar-click source, and a click on the
 * selected entry does nothing.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ItemPreviewCalendarBinding
import com.telvilia.mobile.domain.livestream.dto.CalendarItemDTO
import com.telvilia.mobile.foundation.util.view.setVisible

internal class CalendarItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Views are looked up again on every bind, and the click listener is replaced each time so
     * that it captures the entry bound now rather than one from an earlier bind.
     */
    fun bind(calendarItem: Selectable, listener: OnCalendarSelectListener) = ItemPreviewCalendarBinding.bind(itemView).let { binding ->
        binding.dateDesc.text = (calendarItem.value as CalendarItemDTO).desc
        binding.date.text = (calendarItem.value as CalendarItemDTO).day.toString()

        ClickHookDispatcher.setOnClickListener(binding.root) {
            onItemClick(calendarItem, listener, this)
        }
        updateStyle(calendarItem.selected, binding)
        // Day -1 marks an entry that has no date number; its icon shows instead, chosen by the
        // selected flag.
        if ((calendarItem.value as CalendarItemDTO).day == -1) {
            binding.date.setVisible(false)
            binding.dateIcon.setVisible(true)
            updateAllIcon(calendarItem.selected, binding)
        } else {
            binding.date.setVisible(true)
            binding.dateIcon.setVisible(false)
        }
    }

    private fun updateAllIcon(selected: Boolean, binding: ItemPreviewCalendarBinding) {
        if (selected) {
            binding.dateIcon.setImageResource(R.drawable.ic_calendar_all_selected)
        } else {
            binding.dateIcon.setImageResource(R.drawable.ic_calendar_all_normal)
        }
    }

    /**
     * absoluteAdapterPosition is read when the click happens, not when the row is bound, so the
     * position stays right even if rows have moved since binding.
     */
    private fun onItemClick(calendarItem: Selectable, listener: OnCalendarSelectListener, holder: CalendarItemViewHolder) {
        if (!calendarItem.selected) {
            listener.onCalendarSelected(holder.absoluteAdapterPosition, CalendarView.Callback.CHANGE_BY_CALENDAR_CLICK)
        }
    }

    /**
     * A selected entry gets the selected background and red date and description text; otherwise
     * the plain background and two blue-gray shades are used.
     */
    private fun updateStyle(selected: Boolean, binding: ItemPreviewCalendarBinding) = binding.root.context.let { context ->
        binding.dateWrapper.background = ResourcesCompat.getDrawable(context.resources, if (selected) R.drawable.bg_calendar_selected else R.drawable.bg_calendar, null)
        binding.date.setTextColor(ColorStateList.valueOf(WidgetUtil.getColorCompat(context.resources, if (selected) R.color.rds_red_600 else R.color.rds_bluegray_900)))
        binding.dateDesc.setTextColor(ColorStateList.valueOf(WidgetUtil.getColorCompat(context.resources, if (selected) R.color.rds_red_600 else R.color.rds_bluegray_800)))
    }
}
