/*
 * Declares a Lego widget whose data is a ProductUnitDataVO, adding no fields or behaviour; its
 * constructor forwards each argument by name to LegoWidgetVO, which receives the widget tree parts
 * (children, layout, events, path, metadata) alongside the item fields (type, data, id, style,
 * exposure strategy, layout params).
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitDataVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import java.io.Serializable

/**
 * All eleven parameters default to null, so callers name only those they set; none is declared val
 * or var, so this subclass stores nothing itself.
 */
open class FbiAlternativeRecommendationWidgetVO(
  children: List<LegoWidgetVO<*>>? = null,
  layout: LegoPieceVO<*>? = null,
  events: List<LegoEventVO>? = null,
  path: String? = null,
  metadata: Map<String, *>? = null,
  type: String? = null,
  data: ProductUnitDataVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
) : LegoWidgetVO<ProductUnitDataVO>(
  children = children,
  layout = layout,
  events = events,
  path = path,
  metadata = metadata,
  type = type,
  data = data,
  id = id,
  style = style,
  exposureStrategy = exposureStrategy,
  layoutParams = layoutParams,
), Serializable
