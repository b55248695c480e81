/*
 * Models one lego piece typed by ProductListInnerParamsVO, so its inner parameters can carry a
 * product-list style. The piece adds no fields and hands everything to LegoPieceVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * All fourteen arguments pass unchanged and in order to LegoPieceVO. Any omitted argument is null,
 * except enableUIAttribute, which is false. Referenced children and states must also be
 * serializable for Java serialization.
 */
open class ProductListLegoPieceVO constructor(
  type: String? = null,
  id: String? = null,
  dataKey: String? = null,
  loggingKey: String? = null,
  enableUIAttribute: Boolean = false,
  onEvent: UEventBinderVO? = null,
  onLogging: ULoggingBinderVO? = null,
  metadataKey: String? = null,
  layoutParams: LegoPieceLayoutParamsVO? = null,
  innerParams: ProductListInnerParamsVO? = null,
  children: List<LegoPieceVO<*>>? = null,
  initialState: String? = null,
  states: Map<String, UStateBindingVO>? = null,
  templateId: String? = null
) :
  LegoPieceVO<ProductListInnerParamsVO>(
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
