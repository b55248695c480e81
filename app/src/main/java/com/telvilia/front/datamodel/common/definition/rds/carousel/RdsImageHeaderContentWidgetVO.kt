/*
 * Types a LegoWidgetVO with RdsImageHeaderContentVO as its data, so the generic widget base
 * carries header text content. Every argument defaults to null and goes unchanged to the base
 * constructor, and the class adds no fields or logic of its own.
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
 * Base arguments are passed by position, so their order must match LegoWidgetVO's parameters;
 * swapping same-typed ones such as path and id would still compile.
 */
open class RdsImageHeaderContentWidgetVO(
  children: List<LegoWidgetVO<*>>? = null,
  layout: LegoPieceVO<*>? = null,
  events: List<LegoEventVO>? = null,
  path: String? = null,
  metadata: Map<String, Any>? = null,
  type: String? = null,
  data: RdsImageHeaderContentVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
) : LegoWidgetVO<RdsImageHeaderContentVO>(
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
),
  Serializable
