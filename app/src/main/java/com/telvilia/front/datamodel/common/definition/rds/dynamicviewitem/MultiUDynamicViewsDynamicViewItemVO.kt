/*
 * Fixes the payload of a dynamic component item to MultiUDynamicViewsVO and passes the six
 * constructor values positionally to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.protocol.MultiUDynamicViewsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import java.io.Serializable

/**
 * The superclass call lists the arguments one per line in the same order as this constructor's
 * parameters, and that order must stay aligned.
 */
open class MultiUDynamicViewsDynamicViewItemVO(
    type: String? = null,
    data: MultiUDynamicViewsVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<MultiUDynamicViewsVO>(
    type,
    data,
    id,
    style,
    exposureStrategy,
    layoutParams
), Serializable
