/*
 * Ties a ConditionalDisplayViewVO payload to the shared dynamic view item fields; unlike the other
 * item classes here, its data type comes from the dynamiclayout package rather than parts.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.ConditionalDisplayViewVO

import java.io.Serializable

/**
 * All arguments default to null and are forwarded unchanged to DynamicComponentItemVO, so no
 * properties are added here.
 */
open class ConditionalDisplayDynamicViewItemVO(
    type: String? = null,
    data: ConditionalDisplayViewVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<ConditionalDisplayViewVO>(
    type = type,
    data = data,
    id = id,
    style = style,
    exposureStrategy = exposureStrategy,
    layoutParams = layoutParams
), Serializable
