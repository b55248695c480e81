/*
 * Supplies a calendar header for a common list and passes selection and data updates to the
 * calendar view it created last. It keeps the latest data so a view created later is filled at
 * creation, while updateCalendarData also pushes the data to a live view. selectDay,
 * setSelectedPosition and updateCalendarData do nothing before createViewHolder runs or after
 * detach.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.livehome.widget.CalendarView
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx

class CalendarVHFactory(
    private val callback: CalendarView.Callback
) : CommonViewHolderFactory<CommonListEntity> {

    /**
     * Holds only the most recently created view; creating another holder replaces the reference.
     */
    private var calendarView: CalendarView? = null
    private var calendarData: List<Any>? = null

    fun selectDay(position: Int) {
        calendarView?.selectDay(position)
    }

    fun detach(adapter: CommonListAdapter) {
        adapter.removeHeaderViewFactory(this, true)
        // Cleared after removal so later selection and data calls become no-ops.
        calendarView = null
    }

    fun updateCalendarData(calendarData: List<Any>) {
        this.calendarData = calendarData
        calendarView?.setCalendarData(calendarData)
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val calendarView =
            CalendarView(context, null, 0, callback)
        this.calendarView = calendarView
        // Width fills the list; height is the value 101 converted to pixels by numberToPx for this
        // context.
        calendarView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            numberToPx(
                101,
                parent.context
            )
        )
        // A null or empty stored list is skipped here, leaving the view's defaults, whereas
        // updateCalendarData forwards whatever list it gets.
        calendarData?.takeIf(List<Any>::isNotEmpty)?.run {
            calendarView.setCalendarData(this)
        }
        return DefaultCommonViewHolder.create(calendarView)
    }

    fun setSelectedPosition(position: Int) {
        calendarView?.setSelectedPosition(position)
    }
}
