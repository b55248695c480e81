/*
 * Supplies holders for entities that have no visible UI. Each holder wraps an MlpNoneView that is
 * set gone at creation, and binding only records impression marking.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.rds.parts.util.setGone

class MlpHeadLessWidgetVHFactory : CommonViewHolderFactory<CommonListEntity?> {
    inner class VH(view: View) : CommonViewHolder<CommonListEntity?>(view) {
        private val trackingLogger by lazyInject<TrackingLogger>()
        /**
         * No data is bound; a null item is passed through to the impression logger unchanged.
         */
        override fun bindItem(item: CommonListEntity?) {
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity?> {
        val context = parent.context
        val view = MlpNoneView(context)
        // The view is hidden once at creation; bindItem never changes its visibility.
        view.setGone()
        return VH(view)
    }
}
