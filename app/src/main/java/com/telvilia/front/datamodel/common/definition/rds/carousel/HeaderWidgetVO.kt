/*
 * Declares a widget node carrying a HeaderVO payload, passing all constructor arguments through to
 * LegoWidgetVO unchanged.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO

import java.io.Serializable

/**
 * Since every parameter defaults to null, named arguments can set any subset, for example
 * HeaderWidgetVO(data = header, id = "top") leaves the other nine null; the class stays open so
 * subclasses may add fields.
 */
open class HeaderWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any>? = null,
    type: String? = null,
    data: HeaderVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : LegoWidgetVO<HeaderVO>(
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
