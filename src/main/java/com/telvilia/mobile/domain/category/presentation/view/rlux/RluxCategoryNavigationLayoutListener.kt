/*
 * Waits for a layout pass in which the category list shows enough items, then scans its image
 * views for the time-to-interactive logger and sends the log.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil

class RluxCategoryNavigationLayoutListener(
    private val recyclerView: RecyclerView,
    private val fragment: RluxCategoryNavigationFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Only a LinearLayoutManager can report the last visible position, so other layout
        // managers end the callback early.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Log TTI once the list has laid out its items, then stop listening
        if (layoutManager.findLastVisibleItemPosition() > 1 && recyclerView.childCount > 0) {
            // The last visible index must exceed 1, so at least three items are shown; the
            // listener is removed first so later layout passes never send the log again.
            CompatUtils.removeLayoutListener(recyclerView, this)
            ListViewSupportUtil.scanImageViews(fragment.getViewModel().latencyInteractor.ttiLogger, recyclerView)
            fragment.getViewModel().sendSummitTTILog()
        }
    }
}
