/*
 * Models one lego piece typed by PortraitImageInnerParamsVO, so the piece carries the aspect-ratio
 * bounds and image style. It stores nothing beyond what LegoPieceVO receives.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Every argument reaches LegoPieceVO unchanged and in declared order. Any omitted argument is
 * null, except enableUIAttribute, which is false. Java serialization needs referenced children and
 * states to be serializable too.
 */
open class PortraitImageLegoPieceVO constructor(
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
