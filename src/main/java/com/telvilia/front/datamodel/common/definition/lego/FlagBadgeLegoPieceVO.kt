/*
 * Binds the generic piece model LegoPieceVO to FlagBadgeInnerParamsVO, so a flag badge piece
 * carries its badge style as typed inner parameters alongside the shared piece fields.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Adds nothing beyond the type binding: every constructor argument is handed unchanged, in the
 * same order, to LegoPieceVO, and children may be pieces of any kind through LegoPieceVO<*>.
 */
open class FlagBadgeLegoPieceVO(
  type: String? = null,
  id: String? = null,
  dataKey: String? = null,
  loggingKey: String? = null,
  enableUIAttribute: Boolean = false,
  onEvent: UEventBinderVO? = null,
  onLogging: ULoggingBinderVO? = null,
  metadataKey: String? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
  innerParams: FlagBadgeInnerParamsVO? = null,
  children: List<LegoPieceVO<*>>? = null,
  initialState: String? = null,
  states: Map<String, UStateBindingVO>? = null,
  templateId: String? = null
) : LegoPieceVO<FlagBadgeInnerParamsVO>(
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
