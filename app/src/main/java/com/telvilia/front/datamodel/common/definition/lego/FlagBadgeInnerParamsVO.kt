/*
 * Holds the optional style used inside a flag badge piece's inner parameters.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class FlagBadgeInnerParamsVO(
  var style: FlagBadgeStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable
