/*
 * Adds a width-to-height ratio, kept as a string, to the shared style parameters.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * background, alpha (default 1f) and ripple are passed straight to LegoStyleParamsVO.
 */
open class HStackLegoStyleParamsVO(
  var widthHeightRatio: String? = null,
  background: BackgroundVO? = null,
  alpha: Float = 1f,
  ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
