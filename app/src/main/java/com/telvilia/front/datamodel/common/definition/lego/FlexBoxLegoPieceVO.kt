/*
 * Binds the generic piece model LegoPieceVO to FlexBoxInnerParamsVO, so a flex box piece's
 * innerParams is typed as flexbox settings while every other field keeps the shared piece shape.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Forwards each constructor argument unchanged and in order to LegoPieceVO and adds no properties
 * of its own; children are typed LegoPieceVO<*>, so pieces of any kind can be nested inside.
 */
open class FlexBoxLegoPieceVO(
  type: String? = null,
  id: String? = null,
  dataKey: String? = null,
  loggingKey: String? = null,
  enableUIAttribute: Boolean = false,
  onEvent: UEventBinderVO? = null,
  onLogging: ULoggingBinderVO? = null,
  metadataKey: String? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
  innerParams: FlexBoxInnerParamsVO? = null,
  children: List<LegoPieceVO<*>>? = null,
  initialState: String? = null,
  states: Map<String, UStateBindingVO>? = null,
  templateId: String? = null
) : LegoPieceVO<FlexBoxInnerParamsVO>(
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
