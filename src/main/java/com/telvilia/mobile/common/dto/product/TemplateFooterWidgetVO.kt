/*
 * Fixes the data type of the generic lego widget to TemplateFooterVO, so a footer widget carries
 * typed template-footer data while keeping the usual widget fields.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every parameter is optional and is handed on positionally to the LegoWidgetVO constructor, so
 * the order here must match that constructor's order. As a plain class it declares no equals or
 * copy of its own, and it also implements Serializable and VO.
 */
class TemplateFooterWidgetVO(
        widgets: List<LegoWidgetVO<*>>? = null,
        piece: LegoPieceVO<*>? = null,
        events: List<LegoEventVO>? = null,
        widgetId: String? = null,
        attributes: Map<String, Any>? = null,
        widgetType: String? = null,
        data: TemplateFooterVO? = null,
        trackingId: String? = null,
        style: DynamicViewItemStyleVO? = null
) : LegoWidgetVO<TemplateFooterVO>(widgets, piece, events, widgetId, attributes, widgetType, data, trackingId, style), Serializable, VO
