/*
 * Builds list rows that show a LinkGroupEntity in a ContinueShoppingWidgetView. On every bind, the
 * holder first records an impression marking through ViewEventLogHelper with the injected tracking
 * logger, and then passes the entity to the view.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.ContinueShoppingWidgetView

class ContinueShoppingWidgetVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        return VH(ContinueShoppingWidgetView(parent.context))
    }

    class VH(private val widgetView: ContinueShoppingWidgetView) : CommonViewHolder<LinkGroupEntity>(widgetView) {

        private val trackingLogger by lazyInject<TrackingLogger>()

        /**
         * Null is not filtered out here: both the impression call and bindData receive the entity
         * as it is, so each must cope with null. The logger is read through value on every bind.
         */
        override fun bindItem(entity: LinkGroupEntity?) {
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, widgetView, entity)
            widgetView.bindData(entity)
        }
    }
}
