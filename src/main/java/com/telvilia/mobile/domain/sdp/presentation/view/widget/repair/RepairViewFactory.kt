/*
 * Builds RepairView instances for the list and records how long construction took, including
 * layout inflation.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.repair

import android.content.Context
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime
import com.telvilia.mobile.domain.sdp.dto.RepairInfoEntity
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory

internal class RepairViewFactory : ProductDetailViewHolderFactory<RepairInfoEntity, RepairView>(::createView) {
    companion object {
        private fun createView(context: Context): RepairView {
            val viewCreateTime = ViewCreateTime()
            val start = SystemClockProvider.currentTimeMillis()
            return RepairView(context).apply {
                // The view is handed the timing object before its range is set; since both share
                // it, setData later attaches the finished range.
                this.viewCreateTime = viewCreateTime
                val end = SystemClockProvider.currentTimeMillis()
                viewCreateTime.setRange(start, end)
            }
        }
    }
}
