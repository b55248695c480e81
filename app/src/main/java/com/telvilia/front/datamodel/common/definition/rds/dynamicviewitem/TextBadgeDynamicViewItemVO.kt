/*
 * Types a dynamic view item with a TextBadgeVO payload; the six arguments go to
 * DynamicComponentItemVO in the same order they are declared.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import java.io.Serializable

/**
 * Adds no fields or behaviour, so any change to item state belongs in the superclass; open lets
 * further types extend it.
 */
open class TextBadgeDynamicViewItemVO(
    type: String? = null,
    data: TextBadgeVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<TextBadgeVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
