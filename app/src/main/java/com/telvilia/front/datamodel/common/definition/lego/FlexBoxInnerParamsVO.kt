/*
 * Carries flexbox layout settings for a flex box piece: direction, wrapping and alignment as
 * nullable strings, plus integer gaps, style and padding.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import java.io.Serializable

/**
 * Both gaps default to 0 and every other field defaults to null.
 */
open class FlexBoxInnerParamsVO(
  var flexDirection: String? = null,
  var flexWrap: String? = null,
  var alignItems: String? = null,
  var justifyContent: String? = null,
  var alignContent: String? = null,
  var rowGap: Int = 0,
  var columnGap: Int = 0,
  var style: LegoStyleParamsVO? = null,
  var padding: PaddingVO? = null
) : LegoInnerParamsVO(), Serializable
