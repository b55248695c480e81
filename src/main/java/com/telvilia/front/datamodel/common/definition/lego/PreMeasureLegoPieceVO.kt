/*
 * Models one lego piece typed by PreMeasureInnerParamsVO, whose inner parameters carry no
 * settings. The piece keeps no state of its own and relies entirely on what LegoPieceVO stores.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Each argument goes to LegoPieceVO unchanged and in declared order. Omitted arguments are null,
 * except enableUIAttribute, which is false. Java serialization also needs referenced children and
 * states to be serializable.
 */
open class PreMeasureLegoPieceVO constructor(
  type: String? = null,
  id: String? = null,
  dataKey: String? = null,
  loggingKey: String? = null,
  enableUIAttribute: Boolean = false,
  onEvent: UEventBinderVO? = null,
  onLogging: ULoggingBinderVO? = null,
  metadataKey: String? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
  innerParams: PreMeasureInnerParamsVO? = null,
  children: List<LegoPieceVO<*>>? = null,
  initialState: String? = null,
  states: Map<String, UStateBindingVO>? = null,
  templateId: String? = null
) :
  LegoPieceVO<PreMeasureInnerParamsVO>(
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
