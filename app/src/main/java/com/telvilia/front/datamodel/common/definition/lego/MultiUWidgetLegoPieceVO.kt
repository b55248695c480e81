/*
 * Models one lego piece whose inner parameters are MultiUWidgetInnerParamsVO. It keeps no fields
 * of its own and passes every constructor argument straight to LegoPieceVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * All fourteen parameters have defaults (null, or false for enableUIAttribute), so a caller can
 * name any subset. Java serialization of an instance also needs the children, states and binders
 * it refers to to be serializable.
 */
open class MultiUWidgetLegoPieceVO constructor(
  type: String? = null,
  id: String? = null,
  dataKey: String? = null,
  loggingKey: String? = null,
  enableUIAttribute: Boolean = false,
  onEvent: UEventBinderVO? = null,
  onLogging: ULoggingBinderVO? = null,
  metadataKey: String? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
  innerParams: MultiUWidgetInnerParamsVO? = null,
  children: List<LegoPieceVO<*>>? = null,
  initialState: String? = null,
  states: Map<String, UStateBindingVO>? = null,
  templateId: String? = null
) :
  LegoPieceVO<MultiUWidgetInnerParamsVO>(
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
