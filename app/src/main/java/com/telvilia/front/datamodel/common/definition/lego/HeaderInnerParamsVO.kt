/*
 * Holds a header piece's style and the event binding for its end button, both optional.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import java.io.Serializable

open class HeaderInnerParamsVO(
  var style: HeaderStyleParamsVO? = null,
  var onEndButtonEvent: UEventBinderVO? = null
) : LegoInnerParamsVO(), Serializable
