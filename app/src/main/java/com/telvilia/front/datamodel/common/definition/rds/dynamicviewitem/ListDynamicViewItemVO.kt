/*
 * Fixes the payload of a dynamic component item to CommonListVO and hands all six constructor
 * values unchanged to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.container.CommonListVO
import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * changing this class can make older stored instances unreadable.
 */
open class ListDynamicViewItemVO(
    type: String? = null,
    data: CommonListVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<CommonListVO>(type, data, id, style, exposureStrategy, layoutParams),
    Serializable
