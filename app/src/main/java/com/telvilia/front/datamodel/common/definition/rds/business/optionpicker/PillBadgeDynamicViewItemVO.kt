/*
 * Declares a serializable dynamic view item whose payload is a PillBadgeVO, forwarding its six
 * constructor arguments unchanged and in order to DynamicComponentItemVO with the type argument
 * fixed to PillBadgeVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.business.optionpicker

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * Every parameter defaults to null, so the class can be built with no arguments, and it is open
 * for subclassing.
 */
open class PillBadgeDynamicViewItemVO(
    type: String? = null,
    data: PillBadgeVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<PillBadgeVO>(
    type,
    data,
    id,
    style,
    exposureStrategy,
    layoutParams
), Serializable
