/*
 * Types a dynamic view item with a TagVO payload by passing all six constructor arguments, in
 * order, to DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import java.io.Serializable

/**
 * Plain parameters add no properties here; all default to null, so an empty instance can be built.
 */
open class TagDynamicViewItemVO(
    type: String? = null,
    data: TagVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<TagVO>(type, data, id, style, exposureStrategy, layoutParams), Serializable
