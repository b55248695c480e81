/*
 * Binds DynamicComponentItemVO to a TooltipVO payload; the constructor only forwards its
 * arguments, so the instance holds exactly what the superclass stores.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import java.io.Serializable

/**
 * The generic argument TooltipVO fixes the type of data, so changing one here means changing the
 * data parameter's type to match.
 */
open class TooltipDynamicViewItemVO(
    type: String? = null,
    data: TooltipVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<TooltipVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
