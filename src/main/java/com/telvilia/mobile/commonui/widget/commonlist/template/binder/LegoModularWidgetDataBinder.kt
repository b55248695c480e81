/*
 * Binds a modular widget entity into a row through a ModularWidgetFactory built from the provider
 * and the view's lifecycle owner. When the entity is missing, the problem is reported to the crash
 * logger and nothing is bound. Otherwise logging is bound and the entity is normalized before the
 * factory binds it. Impression logging runs from the callback given to factory.bind.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.LegoModularWidgetDynamicComponentItem
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.normalizeEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoModularWidgetViewHolder
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.platform.rds.openplatform.internal.util.getOrCreateViewLifecycleOwner

class LegoModularWidgetDataBinder(override val dependenciesProvider: DependenciesProvider) :
    LegoDataBinder<LegoModularWidgetDynamicComponentItem, LegoModularWidgetViewHolder>() {

    override fun bindViewContent(data: LegoModularWidgetDynamicComponentItem, viewHolder: LegoModularWidgetViewHolder) {
        val view = viewHolder.view
        val lifecycleOwner = view.getOrCreateViewLifecycleOwner()
        val factory = ModularWidgetFactory(dependenciesProvider, lifecycleOwner)
        val entity = data.data
        // The factory and lifecycle owner are created before this check, so they exist even when
        // the method returns early.
        if (entity == null) {
            dependenciesProvider.crashlyticsWrapper?.logException(IllegalArgumentException("Data is missing for : ModularWidget: $data"))
            return
        }
        // Logging is bound from loggingVO before normalizeEntity runs.
        bindLog(view, entity.loggingVO)
        // Normalizing before factory.bind means the factory only ever sees the normalized entity.
        entity.normalizeEntity()
        factory.bind(view, entity, {
            // The row's view is passed as the ModularWidget, so the holder's view must be one.
            logWidgetEvent(view, entity)
        }, true)
    }

    private fun logWidgetEvent(widget: ModularWidget, entity: ModularWidgetEntity) {
        // The logger is null when no provider is set; it is passed on unchanged.
        val logger = dependenciesProvider.trackingLoggerProvider?.invoke()
        ViewEventLogHelper.logImpressionMarking(logger, widget, entity)
    }
}
