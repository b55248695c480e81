/*
 * Binds the gravity component's data model to the generic dynamic view item, so a list of dynamic
 * items can carry a BusinessInfiniteGravityVO as its typed data payload.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * Every argument defaults to null and is forwarded unchanged, in the same order, to the parent
 * constructor.
 */
open class BusinessInfiniteGravityDynamicViewItemVO(
    type: String? = null,
    data: BusinessInfiniteGravityVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
): Serializable, DynamicComponentItemVO<BusinessInfiniteGravityVO>(type, data, id, style, exposureStrategy, layoutParams)
