/*
 * Fixes the payload of a dynamic component item to FlagBadgeVO and passes all six constructor
 * values unchanged to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO
import java.io.Serializable

/**
 * The arguments are passed by position, and type and id are both String?, so swapping them would
 * still compile but store each value in the other field.
 */
open class FlagBadgeDynamicViewItemVO(
    type: String? = null,
    data: FlagBadgeVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<FlagBadgeVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable
