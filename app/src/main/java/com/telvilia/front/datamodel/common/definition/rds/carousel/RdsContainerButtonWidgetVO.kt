/*
 * Binds ContainerButtonVO as the data type of LegoWidgetVO, mirroring RdsButtonWidgetVO for a
 * container button, so the data type is the only difference between the two.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import java.io.Serializable

/**
 * The eleven constructor parameters map one to one, by position, onto LegoWidgetVO's, so adding or
 * reordering a base parameter means changing this list too; with all of them defaulted, an empty
 * call passes null for every argument.
 */
open class RdsContainerButtonWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any?>? = null,
    type: String? = null,
    data: ContainerButtonVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null

) : LegoWidgetVO<ContainerButtonVO>(
    children, layout, events, path, metadata, type, data, id, style, exposureStrategy, layoutParams
), Serializable
