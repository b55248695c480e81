/*
 * Binds ProductViewPagerVO as the data type of LegoWidgetVO, giving a pager widget the shared
 * widget fields; it adds no members, and its empty class body has no effect.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import java.io.Serializable

/**
 * Arguments are forwarded by position, so this list must stay in the base constructor's order; the
 * type argument makes the compiler accept only a ProductViewPagerVO as data.
 */
open class ProductViewPagerWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any?>? = null,
    type: String? = null,
    data: ProductViewPagerVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null

) : LegoWidgetVO<ProductViewPagerVO>(
    children, layout, events, path, metadata, type, data, id, style, exposureStrategy, layoutParams
), Serializable {
}
