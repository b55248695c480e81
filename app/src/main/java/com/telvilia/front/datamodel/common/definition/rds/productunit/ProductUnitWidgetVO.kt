/*
 * Specializes the generic widget type so that its data payload is a ProductUnitDataVO. The class
 * declares no properties of its own.
 */
package com.telvilia.front.datamodel.common.definition.rds.productunit

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import java.io.Serializable

/**
 * Every constructor argument is handed on unchanged, in the same order, to the LegoWidgetVO
 * constructor, so how these values are stored and used is decided there. The type argument fixes
 * the type of data at compile time.
 */
open class  ProductUnitWidgetVO(
    children: List<LegoWidgetVO<*>>? = null,
    layout: LegoPieceVO<*>? = null,
    events: List<LegoEventVO>? = null,
    path: String? = null,
    metadata: Map<String, Any>? = null,
    type: String? = null,
    data: ProductUnitDataVO? = null,
    id: String? = null,
    style: DynamicViewItemStyleVO? = null,
    exposureStrategy: CommonExposureVO? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null
): LegoWidgetVO<ProductUnitDataVO>(children, layout, events, path, metadata, type, data, id, style, exposureStrategy, layoutParams), Serializable
