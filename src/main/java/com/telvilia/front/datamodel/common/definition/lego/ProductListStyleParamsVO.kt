/*
 * Style parameters for a product list, with ten mutable layout settings of its own. Background,
 * alpha and ripple are handed to LegoStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 * With no arguments, rowCount is 1, alpha is 1.0f and every other Int and Float setting is 0.
 * Every String, the padding, background and ripple are null.
 */
open class ProductListStyleParamsVO constructor(
  var rowCount: Int = 1,
  var divider: String? = null,
  var itemWidthStyle: String? = null,
  var itemGridThreshold: Int = 0,
  var padding: PaddingVO? = null,
  var columnGap: Int = 0,
  var rowGap: Int = 0,
  var itemWidthByHorizontalAmount: Float = 0.0f,
  var itemWidthByFixedValue: Int = 0,
  var itemHeightStyle: String? = null,
  background: BackgroundVO? = null,
  alpha: Float = 1.0f,
  ripple: RippleVO? = null
) : LegoStyleParamsVO(background, alpha, ripple), Serializable
