/*
 * Wraps ExpandableCircularButtonVO in the generic dynamic component item. This fixes its payload
 * type, so code that takes a DynamicComponentItemVO can carry a circular button's data.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * Keeps no fields itself. Type, data, id, style, exposure strategy and layout params pass through
 * to the superclass constructor unchanged and in order.
 */
open class ExpandableCircularButtonDynamicViewItemVO(
  type: String? = null,
  data: ExpandableCircularButtonVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<ExpandableCircularButtonVO>(type, data, id, style, exposureStrategy, layoutParams),
  Serializable {}
