/*
 * Fires a pagination callback when a rightward scroll brings the last visible item within
 * threshold items of the adapter's end. The item count that last fired is kept in the shared
 * clientData map under "pagingTriggeredForCount", so the callback fires at most once per item
 * count.
 */
package com.telvilia.mobile.commonui.rds.renderengine.view.list

import java.io.Serializable
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.findLastVisiblePosition

class ScrollToEndScrollListener(
    private val clientData: MutableMap<String, Serializable>,
    /**
     * Pagination is triggered once no more than [threshold] items remain after the last visible item.
     * Each item count triggers at most once.
     */
    private val threshold: Int,
    private val onScrolledToNearEnd: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        if (dx <= 0) return

        val lastVisible = recyclerView.findLastVisiblePosition() ?: return
        val current = lastVisible + 1
        val total = recyclerView.adapter?.itemCount ?: return

        val lastTriggeredCount = clientData["pagingTriggeredForCount"] as? Int ?: -1

        // With total 20 and threshold 3, this fires once current reaches 17, and fires again only
        // after total changes from 20.
        if (current >= total - threshold && lastTriggeredCount != total) {
            clientData["pagingTriggeredForCount"] = total
            onScrolledToNearEnd()
        }
    }

    companion object {
        @IdRes
        val scrollToEndListenerId: Int = R.id.lego_list_scroll_to_end_listener
    }
}
