/*
 * Serializable holder of a format string, an extra count defaulting to 0, an action of any type
 * argument, and untyped logging data.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import java.io.Serializable

open class InvisibleChildrenCounterVO(
  var remainCountFormat: String? = null,
  var extraRemainCount: Int = 0,
  var action: ActionVO<*>? = null,
  var logging: Any? = null,
) : Serializable
