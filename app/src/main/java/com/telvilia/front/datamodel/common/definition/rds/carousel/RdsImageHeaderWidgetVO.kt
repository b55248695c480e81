/*
 * Types a LegoWidgetVO with RdsImageHeaderVO as its data, so the widget tree can carry a
 * background image, action and logging payload. All eleven parameters default to null and go
 * straight to the base constructor.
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
 * Only data is typed to this class; children stays List<LegoWidgetVO<*>>, so nested widgets may
 * hold any payload type.
 */
open class RdsImageHeaderWidgetVO(
  children: List<LegoWidgetVO<*>>? = null,
  layout: LegoPieceVO<*>? = null,
  events: List<LegoEventVO>? = null,
  path: String? = null,
  metadata: Map<String, Any>? = null,
  type: String? = null,
  data: RdsImageHeaderVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null
) : LegoWidgetVO<RdsImageHeaderVO>(children, layout, events, path, metadata, type, data, id, style, exposureStrategy, layoutParams),
      Serializable
