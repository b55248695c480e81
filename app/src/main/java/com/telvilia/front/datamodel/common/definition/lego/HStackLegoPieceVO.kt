/*
 * Binds the generic piece model LegoPieceVO to HStackInnerParamsVO, giving a horizontal stack
 * piece typed inner parameters while keeping the shared identity, event, logging, layout and state
 * fields.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Passes every argument straight through to LegoPieceVO in declaration order with no added state;
 * the children list accepts any piece type through LegoPieceVO<*>.
 */
open class HStackLegoPieceVO(
  type: String? = null,
  id: String? = null,
  dataKey: String? = null,
  loggingKey: String? = null,
  enableUIAttribute: Boolean = false,
  onEvent: UEventBinderVO? = null,
  onLogging: ULoggingBinderVO? = null,
  metadataKey: String? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
  innerParams: HStackInnerParamsVO? = null,
  children: List<LegoPieceVO<*>>? = null,
  initialState: String? = null,
  states: Map<String, UStateBindingVO>? = null,
  templateId: String? = null
) : LegoPieceVO<HStackInnerParamsVO>(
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
