/*
 * Wraps BusinessColorChipVO as the typed data of a dynamic component item. The item carries an id,
 * a style, an exposure strategy and layout parameters.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * Every parameter defaults to null. All six go to DynamicComponentItemVO in the same order, with
 * BusinessColorChipVO as the type argument, so this class adds no fields.
 */
open class BusinessColorChipDynamicViewItemVO constructor(
    type: String? = null,
    data: BusinessColorChipVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<BusinessColorChipVO>(
    type,
    data,
    id,
    style,
    exposureStrategy,
    layoutParams
), Serializable {
}
