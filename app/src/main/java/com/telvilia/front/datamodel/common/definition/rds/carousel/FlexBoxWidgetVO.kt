/*
 * Declares a widget node whose payload is a FlexBoxVO from the dynamic layout package, forwarding
 * every constructor argument to LegoWidgetVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO

import java.io.Serializable

/**
 * Children are typed LegoWidgetVO<*>, so a flex box can hold widgets of any payload type, such as
 * a HeaderWidgetVO next to a DividerWidgetVO, while its own data stays FlexBoxVO.
 */
open class FlexBoxWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any>? = null,
    type: String? = null,
    data: FlexBoxVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : LegoWidgetVO<FlexBoxVO>(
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
