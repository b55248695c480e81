/*
 * Binds ButtonVO as the data type of LegoWidgetVO, so a button widget is described by the shared
 * widget fields plus its button data, with nothing else added.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import java.io.Serializable

/**
 * Every parameter defaults to null and is handed to LegoWidgetVO in the order it is declared;
 * because the class is open and Serializable, subclasses inherit serializability and must keep
 * their own fields serializable.
 */
open class RdsButtonWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any?>? = null,
    type: String? = null,
    data: ButtonVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null

) : LegoWidgetVO<ButtonVO>(
    children, layout, events, path, metadata, type, data, id, style, exposureStrategy, layoutParams
), Serializable
