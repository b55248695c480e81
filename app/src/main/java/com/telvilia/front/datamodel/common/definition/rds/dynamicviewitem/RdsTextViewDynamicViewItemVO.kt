/*
 * Fixes the payload of a dynamic component item to RdsTextViewVO and forwards every constructor
 * value positionally to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import java.io.Serializable

/**
 * With no arguments the text view payload is null, so code reading the payload must handle its
 * absence.
 */
open class RdsTextViewDynamicViewItemVO(
    type: String? = null,
    data: RdsTextViewVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<RdsTextViewVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
