/*
 * Ties a BadgeVO payload to the shared dynamic view item fields by fixing the generic type of
 * DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO

import java.io.Serializable

/**
 * Every argument defaults to null and goes to the superclass unchanged; the parameters are plain,
 * not val or var, so this class adds no properties of its own.
 */
open class BadgeDynamicViewItemVO(
    type: String? = null,
    data: BadgeVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<BadgeVO>(
    type = type,
    data = data,
    id = id,
    style = style,
    exposureStrategy = exposureStrategy,
    layoutParams = layoutParams
), Serializable
