/*
 * Declares a widget node carrying a MessageBoxVO payload from the parts package, with every
 * constructor argument forwarded to LegoWidgetVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO

import java.io.Serializable

/**
 * The class adds no fields or logic of its own; its role is to bind the LegoWidgetVO type argument
 * and the data parameter to MessageBoxVO, so only a MessageBoxVO or a subtype of it is accepted as
 * data.
 */
open class MessageBoxWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any>? = null,
    type: String? = null,
    data: MessageBoxVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : LegoWidgetVO<MessageBoxVO>(
    children,
    layout,
    events,
    path,
    metadata,
    type,
    data,
    id,
    style,
    exposureStrategy,
    layoutParams
), Serializable
