/*
 * Ties a ButtonVO payload to the shared dynamic view item fields by fixing the generic type of
 * DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO

import java.io.Serializable

/**
 * All six arguments are optional and nullable, so it can be built with no arguments; they are
 * forwarded unchanged, and no fields are declared here.
 */
open class ButtonDynamicViewItemVO(
    type: String? = null,
    data: ButtonVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<ButtonVO>(
    type = type,
    data = data,
    id = id,
    style = style,
    exposureStrategy = exposureStrategy,
    layoutParams = layoutParams
), Serializable
