/*
 * Holds a horizontal stack piece's vertical spacing, its stack-specific style and its padding.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import java.io.Serializable

/**
 * verticalSpacing is a Float defaulting to 0f.
 */
open class HStackInnerParamsVO(
  var verticalSpacing: Float = 0f,
  var style: HStackLegoStyleParamsVO? = null,
  var padding: PaddingVO? = null
) : LegoInnerParamsVO(), Serializable
