/*
 * Models one lego piece with the same inner parameter type as PortraitImageLegoPieceVO, namely
 * PortraitImageInnerParamsVO. The two classes have identical constructors and the same supertype,
 * so only a type check tells their instances apart.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * All fourteen arguments pass unchanged and in order to LegoPieceVO. Omitted arguments become
 * null, except enableUIAttribute, which becomes false.
 */
open class PortraitImageQatcLegoPieceVO constructor(
  type: String? = null,
  id: String? = null,
  dataKey: String? = null,
  loggingKey: String? = null,
  enableUIAttribute: Boolean = false,
  onEvent: UEventBinderVO? = null,
  onLogging: ULoggingBinderVO? = null,
  metadataKey: String? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
  innerParams: PortraitImageInnerParamsVO? = null,
  children: List<LegoPieceVO<*>>? = null,
  initialState: String? = null,
  states: Map<String, UStateBindingVO>? = null,
  templateId: String? = null
) :
  LegoPieceVO<PortraitImageInnerParamsVO>(
    type,
    id,
    dataKey,
    loggingKey,
    enableUIAttribute,
    onEvent,
    onLogging,
    metadataKey,
    layoutParams,
    innerParams,
    children,
    initialState,
    states,
    templateId
  ), Serializable
