/*
 * Binds ProductListVO as the data type of the generic LegoWidgetVO, so a product list widget
 * carries the shared widget fields plus the list settings without adding members of its own.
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
 * All eleven parameters pass straight through, by position, to LegoWidgetVO, so their order must
 * match the base constructor's; because each defaults to null, Kotlin also generates a no-argument
 * constructor.
 */
open class ProductListWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any?>? = null,
    type: String? = null,
    data: ProductListVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null

) : LegoWidgetVO<ProductListVO>(
    children,
    layout,
    events,
    path,
    metadata,
    type,
    data,
    id,
    style,
    exposureStrategy,
    layoutParams
), Serializable
