/*
 * Rebuilds event listener registration from the current widget list. Handlers are cleared first,
 * then every threshold banner registers, and image buttons register only when the event observer
 * config is on. Widgets that are not MlpEventObserverWidgetEntity reach registerListeners as null
 * and register nothing.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.widget.MlpEventObserverWidgetEntity
import com.telvilia.mobile.common.dto.widget.MlpThresholdBannerEntity
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpImageButtonEntity

class EventObserverWidgetOperator(private val manager: MlpEventObserverManager)
    : WidgetOperatorV2 {

    companion object {
        const val TAG = "EventObserverWidgetOperator"
    }

    override fun run(widgetListOperator: WidgetListOperator) {
        manager.clear()

        widgetListOperator.getWidgetListByClass(MlpThresholdBannerEntity::class.java)?.forEach {
            manager.registerListeners(it as? MlpEventObserverWidgetEntity)
        }

        // Image buttons register after banners, so for a shared event name the image button's
        // non-null handler replaces the banner's.
        if (MlpConfig.isEventObserverEnabled()) {
            widgetListOperator.getWidgetListByClass(MlpImageButtonEntity::class.java)?.forEach {
                manager.registerListeners(it as? MlpEventObserverWidgetEntity)
            }
        }
    }

    override fun clear() {
    }
}
