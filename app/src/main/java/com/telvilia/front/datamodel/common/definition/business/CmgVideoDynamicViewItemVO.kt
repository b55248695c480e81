/*
 * Pairs CmgVideoVO with the generic dynamic view item, so video data travels in the same item
 * structure as the other components, with its id, style, exposure strategy and layout params
 * alongside.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * All defaults are null, and no field is added beyond the parent's.
 */
open class CmgVideoDynamicViewItemVO(
    type: String? = null,
    /**
     * 아이템데이터
     */
    data: CmgVideoVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : Serializable, DynamicComponentItemVO<CmgVideoVO>(type, data, id, style, exposureStrategy, layoutParams)
