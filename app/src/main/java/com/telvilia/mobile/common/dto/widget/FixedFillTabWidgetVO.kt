/*
 * Defines a widget value parameterised by FillTabVO. It forwards every constructor argument
 * unchanged and in the same order to LegoWidgetVO, and adds no state or behaviour of its own
 * beyond fixing the type argument and marking the class Serializable and a VO.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * The class is open so it can be subclassed. Its parameters declare no properties here and exist
 * only to feed the parent constructor, so their order must match the parent's.
 */
open class FixedFillTabWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    piece: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    id: String? = null,
    extras: Map<String, Any>? = null,
    label: String? = null,
    tab: FillTabVO? = null,
    cssClass: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposure: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : LegoWidgetVO<FillTabVO>(
    children,
    piece,
    events,
    id,
    extras,
    label,
    tab,
    cssClass,
    style,
    exposure,
    layoutParams,
), Serializable, VO
