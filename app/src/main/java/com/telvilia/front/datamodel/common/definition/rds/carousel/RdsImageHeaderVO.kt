/*
 * Describes an image header's background image, tap action and logging payload.
 */
package com.telvilia.front.datamodel.common.definition.rds.carousel

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO

import java.io.Serializable

/**
 * Only bottomGradientHeight is non-nullable; it defaults to -1.
 */
open class RdsImageHeaderVO(
  var backgroundImage: ImageVO? = null,
  var bottomGradientHeight: Int = -1,
  var action: ActionVO<*>? = null,
  var logging: Any? = null
) : Serializable
