/*
 * Binds ExpandableWowMemberBenefitsDetailsVO as the payload type of the generic dynamic component
 * item, so benefit details share the container used by the other dynamic view items.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO

import java.io.Serializable

/**
 * The generic argument, not the class name, fixes what data may hold. Each of the six arguments
 * passes to the superclass constructor unchanged and in order.
 */
open class ExpandableBenefitsDetailsDynamicViewItemVO(
  type: String? = null,
  data: ExpandableWowMemberBenefitsDetailsVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null
) : DynamicComponentItemVO<ExpandableWowMemberBenefitsDetailsVO>(type, data, id, style, exposureStrategy, layoutParams),
  Serializable {}
