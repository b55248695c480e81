/*
 * Binds DynamicAssortedComponentsVO as the payload type of the generic dynamic component item, so
 * a grouped component can be handled wherever a DynamicComponentItemVO is expected.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * Adds no state of its own. All six arguments go to the superclass constructor in the same order,
 * and each defaults to null.
 */
open class DynamicAssortedComponentsViewItemVO(
  type: String? = null,
  data: DynamicAssortedComponentsVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<DynamicAssortedComponentsVO>(type, data, id, style, exposureStrategy, layoutParams),
  Serializable {}
