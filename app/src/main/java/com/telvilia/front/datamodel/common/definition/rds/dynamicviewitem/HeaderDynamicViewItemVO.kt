/*
 * Fixes the payload of a dynamic component item to HeaderVO and forwards every constructor value
 * in its declared order to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import java.io.Serializable

/**
 * Because it is open, further subclasses may narrow it, and with no arguments the item carries a
 * null header payload.
 */
open class HeaderDynamicViewItemVO(
    type: String? = null,
    data: HeaderVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<HeaderVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable
