/*
 * Fixes the payload of a dynamic component item to StarRatingVO and passes the six constructor
 * values unchanged to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import java.io.Serializable

/**
 * Writing an instance with Java serialization fails unless the star rating payload and the other
 * non-null objects it references are serializable.
 */
open class StarRatingDynamicViewItemVO(
    type: String? = null,
    data: StarRatingVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<StarRatingVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable
