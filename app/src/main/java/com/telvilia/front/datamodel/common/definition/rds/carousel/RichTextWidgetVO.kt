/*
 * Types a LegoWidgetVO with RdsTextViewVO as its data, so a rich-text view sits in the widget tree
 * like the other carousel widgets. It declares nothing of its own, and each of its eleven
 * nullable, null-default parameters is handed in order to the base constructor.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.widget.LegoEventVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO

import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin also emits a no-argument JVM constructor, and
 * callers may pass only the named fields they need.
 */
open class RichTextWidgetVO(
  children: List<LegoWidgetVO<*>>? = null,
  layout: LegoPieceVO<*>? = null,
  events: List<LegoEventVO>? = null,
  path: String? = null,
  metadata: Map<String, Any>? = null,
  type: String? = null,
  data: RdsTextViewVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
) : LegoWidgetVO<RdsTextViewVO>(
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
