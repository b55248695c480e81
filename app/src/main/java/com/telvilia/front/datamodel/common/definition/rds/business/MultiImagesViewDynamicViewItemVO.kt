/*
 * Binds DynamicComponentItemVO to a MultiImagesViewVO payload, so the multi-image view travels as
 * a dynamic view item with its style, exposure strategy and layout params.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * Every constructor argument defaults to null and is passed positionally to
 * DynamicComponentItemVO, so this order must match that constructor's parameters.
 */
open class MultiImagesViewDynamicViewItemVO(
    type: String? = null,
    data: MultiImagesViewVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<MultiImagesViewVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
