/*
 * Wraps an RdsCouponGraphicVO payload in the generic dynamic component envelope, beside the type,
 * id, style, exposure and layout values that the base class takes.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * Every argument defaults to null and is handed to the base unchanged, with the data typed as
 * RdsCouponGraphicVO.
 */
open class RdsCouponGraphicDynamicViewItemVO(
    type: String? = null,
    data: RdsCouponGraphicVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<RdsCouponGraphicVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
