/*
 * Fixes the payload of a dynamic component item to FlexBoxVO and passes the six constructor
 * values, in order, to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import java.io.Serializable

/**
 * The annotation uses the default warning level, so existing uses still compile but are flagged,
 * and its message points to alternative solutions.
 */
@Deprecated(
    message = "Flexbox is deprecated. Please consult https://wiki.example/x/PlMTlg for alternative solutions."
)
/**
 * With every argument omitted, all six values reach the superclass as null.
 */
open class FlexBoxDynamicViewItemVO(
    type: String? = null,
    data: FlexBoxVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<FlexBoxVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable
