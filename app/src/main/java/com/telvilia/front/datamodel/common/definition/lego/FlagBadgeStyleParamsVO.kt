/*
 * Extends the shared style parameters with a text style and a background color string for a flag
 * badge.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * background, alpha and ripple are constructor parameters only, handed to LegoStyleParamsVO; alpha
 * defaults to 1.0f.
 */
open class FlagBadgeStyleParamsVO(
  var textStyle: TextStyleParamsVO? = null,
  var backgroundColor: String? = null,
  background: BackgroundVO? = null,
  alpha: Float = 1.0f,
  ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
