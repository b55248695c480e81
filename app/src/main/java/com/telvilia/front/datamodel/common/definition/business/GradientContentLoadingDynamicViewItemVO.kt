/*
 * Binds GradientContentLoadingVO as the payload type of a dynamic component item, adding no state
 * or behaviour of its own and forwarding each constructor argument by name to
 * DynamicComponentItemVO.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import java.io.Serializable

/**
 * The parameters are not declared val or var, so they are only passed upward and nothing is stored
 * here; every argument defaults to null.
 */
open class GradientContentLoadingDynamicViewItemVO(
  type: String? = null,
  data: GradientContentLoadingVO? = null,
  id: String? = null,
  style: DynamicViewItemStyleVO? = null,
  exposureStrategy: CommonExposureVO? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
) : DynamicComponentItemVO<GradientContentLoadingVO>(
  type = type,
  data = data,
  id = id,
  style = style,
  exposureStrategy = exposureStrategy,
  layoutParams = layoutParams,
), Serializable
