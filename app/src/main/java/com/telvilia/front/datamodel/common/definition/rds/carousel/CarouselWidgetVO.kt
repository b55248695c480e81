/*
 * Declares the carousel node of the widget tree: a LegoWidgetVO whose payload type is
 * CarouselDataVO, with all eleven constructor arguments handed to LegoWidgetVO in the order they
 * are declared.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO

import java.io.Serializable

/**
 * The last six parameters share names and types with the six that PillBadgeDynamicViewItemVO
 * passes to DynamicComponentItemVO, while the first five, led by children, appear only on the
 * widget classes.
 */
open class CarouselWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any>? = null,
    type: String? = null,
    data: CarouselDataVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : LegoWidgetVO<CarouselDataVO>(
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
