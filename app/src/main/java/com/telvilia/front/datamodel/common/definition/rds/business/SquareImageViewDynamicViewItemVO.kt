/*
 * Wraps a SquareImageViewVO payload in the generic dynamic component envelope together with its
 * type, id, style, exposure and layout values.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * All six parameters default to null, so the class can be built with no arguments, and each is
 * passed to the base unchanged.
 */
open class SquareImageViewDynamicViewItemVO(
    type: String? = null,
    data: SquareImageViewVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<SquareImageViewVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
