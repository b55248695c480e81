/*
 * Fixes the payload of a dynamic component item to ImageVO and passes all six constructor values
 * in order to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import java.io.Serializable

/**
 * Since type and id share the type String?, a swapped positional argument in the superclass call
 * would still compile, so the order must match.
 */
open class RdsImageDynamicViewItemVO(
    type: String? = null,
    data: ImageVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<ImageVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable
