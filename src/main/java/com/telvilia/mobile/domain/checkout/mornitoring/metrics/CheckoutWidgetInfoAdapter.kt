/*
 * Adapts a checkout widget Data entity into a WidgetInfo carrying its templateId and sectionId, in
 * that order.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.metrics

import com.telvilia.mobile.commonui.rds.metrics.WidgetInfo
import com.telvilia.mobile.commonui.rds.metrics.WidgetInfoAdapter
import com.telvilia.mobile.domain.checkout.dto.Data

class CheckoutWidgetInfoAdapter : WidgetInfoAdapter<Data> {
    override fun getWidgetInfo(widgetEntity: Data): WidgetInfo {
        return WidgetInfo(widgetEntity.templateId, widgetEntity.sectionId)
    }
}
