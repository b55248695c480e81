/*
 * Binds ExpandableTooltipVO as the payload of the generic dynamic component item, so tooltip data
 * travels in the same container shape as the other dynamic view items.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * Has no body. Its six optional arguments, all null unless given, are forwarded positionally to
 * the superclass constructor.
 */
open class ExpandableTooltipDynamicViewItemVO(
  type: String? = null,
  data: ExpandableTooltipVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<ExpandableTooltipVO>(type, data, id, style, exposureStrategy, layoutParams),
  Serializable {}
