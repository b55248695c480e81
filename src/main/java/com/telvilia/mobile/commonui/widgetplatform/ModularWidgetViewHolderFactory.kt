/*
 * Builds view holders for modular widget list items by inflating a container layout and wrapping
 * its root FrameLayout in VH. VH hands that container to ModularWidgetBaseViewHolder and overrides
 * its onSectionsBound hook for logging. The hook marks an impression through ViewEventLogHelper.
 * When the DEAL_WIDGET_TC test is in variant B, it also sends the entity's ghost logging exposure.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.databinding.LayoutModularWidgetContainerBinding
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

internal class ModularWidgetViewHolderFactory : CommonViewHolderFactory<CommonListEntity> {

    internal class VH(
        private val containerView: FrameLayout
    ) : ModularWidgetBaseViewHolder(containerView) {

        /**
         * The TrackingLogger is resolved through injection only on first access, which happens
         * inside onSectionsBound.
         */
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()

        override fun onSectionsBound(item: ModularWidgetEntity) {
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, itemView, item)
            if (CommonABTestMap.DEAL_WIDGET_TC.isB) {
                // ghostLogging is passed on as is, even when the resource or its ghost logging is
                // absent.
                ComponentLogFacade.sendExposureLogs(item.resource?.ghostLogging)
            }
        }

        override fun getContainerView(): FrameLayout {
            return containerView
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val itemBinding = LayoutModularWidgetContainerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val containerView = itemBinding.root
        return VH(containerView)
    }
}
