/*
 * Sends impression logs for search result rows whose views are on screen, building on the shared
 * exposure controller. Each exposure callback first checks visibility and lets
 * activation-observing views react. It then sends the row's logging data through the callback and
 * the log facade. Double-grid product groups also send each child's logging data. Every send
 * records its result in the exposure handler, under the row position or under -1 when the send
 * fails.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver

class SearchExposureTrackingController(
    fragment: Fragment,
    adapter: CommonListAdapter?,
    private var loggingCallback: ((LoggingVO) -> Unit)?,
) : NewExposureTrackingController(fragment, adapter) {

    override fun onViewExposed(srcView: View, firstVisiblePosition: Int) {
        trackViewActivation(srcView, firstVisiblePosition)
    }

    private fun trackViewActivation(view: View, position: Int) {
        // Views that are not on screen stop here, so nothing is marked or logged for them.
        if (!WidgetUtil.isViewInScreen(null, view, true)) return

        if (view is IViewActivationObserver) {
            // The row is marked exposed before logging, so the handler records this position even
            // when no log is sent.
            exposureHandler.markExposed(position)
            view.onView()
        }

        trackExposureAt(position)
    }

    private fun trackExposureAt(position: Int) {
        val items = items ?: return

        // The upper bound is checked here; the group lookup below uses getOrNull for the same
        // safety.
        if (position < items.size) {
            val item = items[position]
            val loggingVO = item.loggingVO
            // Rows that use the logging manager are skipped, so the same impression is not
            // reported twice.
            if (loggingVO != null && !item.isUsingLoggingManager) {
                loggingCallback?.invoke(loggingVO)
                reportExposure(loggingVO, position)
            }
        }

        // Double-grid groups report exposure for each child entity as well
        val groupItem = items.getOrNull(position) as? MixedProductGroupEntity ?: return
        // A double-grid group sends its own logging data first and then each child's, all under
        // the group's row position. Each child must be a CommonListEntity, or the cast throws.
        if (groupItem.commonViewType == CommonViewType.DOUBLE_GRID) {
            groupItem.entityList
                .filterNot { (it as CommonListEntity).isUsingLoggingManager }
                .mapNotNull { (it as CommonListEntity).loggingVO }
                .forEach { reportExposure(it, position) }
        }
    }

    private fun reportExposure(loggingVO: LoggingVO, position: Int) {
        val success = ComponentLogFacade.sendExposureLogs(loggingVO)
        // For example, a failed send at position 5 calls markExposed(-1) rather than
        // markExposed(5).
        exposureHandler.markExposed(if (success) position else -1)
    }
}
