/*
 * Watches RecyclerView scrolling and reports which checkout widgets with a template location id
 * are on screen. It keeps the first and last visible positions from the previous scroll and
 * notifies only when either one moves. Notification also needs a LinearLayoutManager and a
 * ListDelegatingRecylerViewAdapter that has data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.WidgetVisibilityChangeInfo
import com.telvilia.mobile.domain.checkout.dto.WidgetVisibilityData
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter

class CheckoutWidgetVisibilityChangeListener(private val listener: WidgetLocationChangeListener?) : RecyclerView.OnScrollListener() {

    /**
     * Both positions start at -1, so the first scroll that shows any items counts as a change.
     */
    private var lastFirstVisible: Int = -1
    private var lastLastVisible: Int = -1

    interface WidgetLocationChangeListener {
        fun onWidgetLocationChange(data: WidgetVisibilityChangeInfo)
    }

    private fun notifyVisibilityChange(recyclerView: RecyclerView, dy: Int) {
        // For any other layout manager the method returns before the stored positions are updated.
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? ListDelegatingRecylerViewAdapter

        val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
        val firstVisibleChanged = firstVisible != lastFirstVisible
        val lastVisibleChanged = lastVisible != lastLastVisible
        val data = adapter?.data

        // When the adapter is missing or its data is null, nothing is sent, but the positions
        // below are still recorded.
        if ((firstVisibleChanged || lastVisibleChanged) && data != null) {
            val widgetDataInfos = ArrayList<WidgetVisibilityData>()
            val dataManager = data.filterIsInstance<Data>()
            // When the list is empty, both positions are -1; the loop then visits only -1,
            // getOrNull returns null, and an empty list is reported.
            if (firstVisible <= lastVisible) {
                for (i in firstVisible..lastVisible) {
                    val widgetData = dataManager.getOrNull(i)
                    if (widgetData?.templateLocationId != null
                            && linearLayoutManager.findViewByPosition(i) != null) {
                        widgetData.templateLocationId?.let {
                            // For example, with first 2 and last 4, items 2, 3 and 4 are checked,
                            // and only item 4 is marked as the last visible one; dy records the
                            // scroll direction.
                            widgetDataInfos.add(WidgetVisibilityData(it, i == lastVisible, dy))
                        }
                    }
                }
            }
            listener?.onWidgetLocationChange(WidgetVisibilityChangeInfo(widgetDataInfos))
        }

        lastFirstVisible = firstVisible
        lastLastVisible = lastVisible
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        notifyVisibilityChange(recyclerView, dy)
    }
}
